/*
 * Data binding adapters that set a view's layout width and bottom margin in pixels by editing its
 * existing LayoutParams.
 */
package app.verify.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 有关 View 的各种 binding 方法属性
 *
 */
@Metadata
public final class ViewBindingAdapter2 {

    @BindingAdapter("layout_width")
    public static final void setLayoutWidth(View view, int width) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view that has no LayoutParams yet is skipped; setting them again makes the view
        // request a new layout.
        if (layoutParams != null) {
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("android:layout_marginBottom")
    public static final void setLayoutMarginBottom(View view, int bottomMargin) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only MarginLayoutParams carry a bottom margin. Any other type, or none, makes the call a
        // no-op, and the margin is set in place without calling setLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (
                layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams
                        : null);
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = bottomMargin;
        }
    }
}
