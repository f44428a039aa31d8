/*
 * Supplies the link span used in the agreement text. Its color is resolved from a resource on
 * every draw, its underline can be switched on or off, and clicks keep the URL behavior it
 * inherits from URLSpan.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.core.content.ContextCompat;

import com.ralrarel.server.ctshost.App;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/** URL span drawn with the given color resource and optional underline. */
@Metadata
public final class AgreementLinkSpan extends URLSpan {
    public final int colorRes;
    public final boolean underline;

    public AgreementLinkSpan(int colorRes, boolean underline, String url) {
        super(url);
        this.colorRes = colorRes;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Super applies the default link color and underline first, and the two setters below
        // overwrite both, so the order matters.
        super.updateDrawState(ds);
        App app = App.Companion.getInstance();
        int color = colorRes;
        boolean underlined = underline;
        // The color resource is resolved through the application instance, not through the view's
        // context.
        ds.setColor(ContextCompat.getColor(app, color));
        ds.setUnderlineText(underlined);
    }
}
