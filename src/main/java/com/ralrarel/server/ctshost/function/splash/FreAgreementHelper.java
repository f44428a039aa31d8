/*
 * Builds the consent text for the splash agreement screen. Two URL strings are inserted into an
 * HTML template and parsed into spans. Every resulting URLSpan is then swapped for an
 * AgreementLinkSpan with the app's link color and no underline. The shared instance keeps no
 * state.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import androidx.annotation.ColorRes;
import androidx.core.text.HtmlCompat;

import com.ralrarel.server.ctshost.R;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreAgreementHelper {
    public static final FreAgreementHelper instance = new FreAgreementHelper();

    public final void makeLinksClickable(SpannableStringBuilder spannableStringBuilder) {
        // getSpans returns an array snapshot, so replacing spans inside the loop does not disturb
        // the iteration; with no links the array is empty and nothing changes.
        URLSpan[] spans = (URLSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        Intrinsics.checkNotNullExpressionValue(spans, "spans");
        int length = spans.length;
        int index = 0;
        while (index < length) {
            URLSpan span = spans[index];
            index++;
            Intrinsics.checkNotNullExpressionValue(span, "span");
            setLinkClickable(spannableStringBuilder, span, R.color.fre_link_text_color, false);
        }
    }

    public final void setLinkClickable(SpannableStringBuilder spannableStringBuilder, URLSpan urlSpan, @ColorRes int colorRes, boolean underline) {
        // Start, end and flags are read before removeSpan, because a span that is no longer
        // attached reports -1 positions.
        int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
        int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
        int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
        AgreementLinkSpan linkSpan = new AgreementLinkSpan(colorRes, underline, urlSpan.getURL());
        spannableStringBuilder.removeSpan(urlSpan);
        // The replacement covers the same character range with the same flags and keeps the
        // original URL, so only the link's drawing and span type change.
        spannableStringBuilder.setSpan(linkSpan, spanStart, spanEnd, spanFlags);
    }

    public final CharSequence getAgreementText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String servicePolicy = context.getString(R.string.fre_url_service_policy);
        Intrinsics.checkNotNullExpressionValue(servicePolicy, "context.getString(SERVICE_POLICY_RES_ID)");
        String privacyPolicy = context.getString(R.string.fre_url_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "context.getString(PRIVACY_POLICY_RES_ID)");
        // The service policy URL fills the template's first format argument and the privacy policy
        // URL fills the second.
        String content = context.getResources().getString(R.string.fre_agreement_content, servicePolicy, privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(content, "context.resources.getStr…nt, privacyPolicyContent)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(HtmlCompat.fromHtml(content, 63));
        makeLinksClickable(spannableStringBuilder);
        return spannableStringBuilder;
    }
}
