/*
 * Builds styled text for memory and storage usage lines and for WiFi and mobile signal labels. The
 * public wrappers fix a Chinese label (for example "WiFi信号：", "WiFi signal:") and hand off to a
 * shared builder, which appends runs whose colours and sizes come from the static colour constants
 * and the R.dimen.sp11 and R.dimen.sp10 resources. The colours are parsed once in the static
 * initializer, while span objects and pixel sizes are created anew on each call.
 */
package app.signal.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.ralrarel.server.ctshost.R;

import app.core.util.StorageUtils;
import app.signal2.DrawableSpan;
import lib.module.app.main.util.text.SpanUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless span builders shared through the single instance; every appended run uses
 * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
 */
@Metadata
public final class SignalSpans {
    public static final SignalSpans instance;
    public static final int colorBlue;
    public static final int colorDark;
    public static final int colorDim;
    public static final int colorGreen;

    static {
        instance = new SignalSpans();
        // Strings are in #AARRGGBB form: alpha 0xCC is 204/255, about 80% opaque black, used for
        // the bold prefixes; 0x80 on the next line is 128/255, about half-opaque black, used for
        // labels and secondary text.
        colorDark = Color.parseColor("#CC000000");
        colorDim = Color.parseColor("#80000000");
        colorBlue = Color.parseColor("#FF434DFF");
        colorGreen = Color.parseColor("#FF00CA87");
    }

    /**
     * Output is the label, then the used size in bold blue, then "/" and the total in the dim
     * colour, with no spaces between them. Note the parameter order is (used, total).
     */
    public final CharSequence buildUsageText(String label, long usedBytes, long totalBytes) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The label gets only the dim colour, with no size or weight span.
        sb.append(label, new ForegroundColorSpan(colorDim), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover only the formatted used size.
        SpanUtils.appendWithSpans(sb, StorageUtils.INSTANCE.formatSizeBinary(usedBytes, false), new Object[]{new ForegroundColorSpan(colorBlue), new StyleSpan(Typeface.BOLD)}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(colorDim);
        // The slash belongs to the dim run, so it takes the total's colour, not the used size's
        // blue.
        sb.append("/" + StorageUtils.INSTANCE.formatSizeBinary(totalBytes, false), fcs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Produces a bold dark prefix at the R.dimen.sp11 size, followed by a dim suffix at the
     * smaller R.dimen.sp10 size. Both sizes are read as pixels from the context's resources on
     * each call.
     */
    public final CharSequence buildStatusText(String prefix, String suffix, Context context) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp11));
        ForegroundColorSpan darkFcs = new ForegroundColorSpan(colorDark);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp10));
        ForegroundColorSpan dimFcs = new ForegroundColorSpan(colorDim);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpanUtils.appendWithSpans(sb, prefix, new Object[]{sizeSpan, darkFcs, boldStyle}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils.appendWithSpans(sb, suffix, new Object[]{smallSizeSpan, dimFcs}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Uses the same prefix style as buildStatusText, but the second run is the fixed prompt "查看强度"
     * ("view strength") in green. It ends with two spaces that carry the wifi icon span, for
     * mobile labels too.
     */
    public final CharSequence buildQueryText(String prefix, Context context) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp11));
        ForegroundColorSpan darkFcs = new ForegroundColorSpan(colorDark);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp10));
        ForegroundColorSpan greenFcs = new ForegroundColorSpan(colorGreen);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpanUtils.appendWithSpans(sb, prefix, new Object[]{sizeSpan, darkFcs, boldStyle}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils.appendWithSpans(sb, "查看强度", new Object[]{smallSizeSpan, greenFcs}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Here the span comes from DrawableSpan.Companion.create. buildSignalText instead loads
        // and bounds the drawable itself.
        sb.append("  ", DrawableSpan.Companion.create(R.drawable.wifi_icon, context), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public final CharSequence buildSignalText(String prefix, int dbm, Context context) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp11));
        ForegroundColorSpan darkFcs = new ForegroundColorSpan(colorDark);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp10));
        ForegroundColorSpan greenFcs = new ForegroundColorSpan(colorGreen);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpanUtils.appendWithSpans(sb, prefix, new Object[]{sizeSpan, darkFcs, boldStyle}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For example, dbm = -67 gives "-67dbm", green at the smaller size.
        SpanUtils.appendWithSpans(sb, "" + dbm + "dbm", new Object[]{smallSizeSpan, greenFcs}, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getDrawable can return null. In that case the icon run is skipped and the text ends
        // right after the value.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.wifi_icon);
        if (drawable != null) {
            // Bounds are set to the intrinsic size because a Drawable's bounds start out empty,
            // which would leave nothing to draw.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            sb.append("  ", new DrawableSpan(drawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * The wrapper takes (total, used) but passes them on swapped, matching buildUsageText's (used,
     * total) order.
     */
    public final CharSequence memoryUsage(long totalBytes, long usedBytes) {
        return buildUsageText("内存已使用", usedBytes, totalBytes);
    }

    public final CharSequence storageUsage(long totalBytes, long usedBytes) {
        return buildUsageText("存储已使用", usedBytes, totalBytes);
    }

    public final CharSequence getWifiQueryText(Context context) {
        // Fails fast with an exception naming the parameter when context is null. The builders do
        // not check it themselves.
        Intrinsics.checkNotNullParameter(context, "context");
        return buildQueryText("WiFi信号：", context);
    }

    public final CharSequence getWifiDisconnectedText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildStatusText("WiFi信号：", "未连接WiFi", context);
    }

    public final CharSequence getMobileQueryText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildQueryText("移动信号：", context);
    }

    public final CharSequence getMobileNoSimText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildStatusText("移动信号：", "未插卡", context);
    }

    /**
     * level is passed on as the dbm argument and printed unchanged, so level -55 shows as
     * "-55dbm".
     */
    public final CharSequence getWifiSignalText(Context context, int level) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildSignalText("WiFi信号：", level, context);
    }

    public final CharSequence getMobileSignalText(Context context, int dbm) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildSignalText("移动信号：", dbm, context);
    }
}
