/*
 * Custom title bar that inflates its layout through data binding and configures it from XML
 * attributes in the constructor. The mBinding field is set before the constructor body runs, so
 * setupBackClick and the attribute lambda can already reach its views. The status bar gap is
 * covered in one of two ways: a separately sized background view, or top padding on the whole bar.
 * A click on the left icon goes to onBackCallBack when one is set, and otherwise to back
 * navigation through the hosting activity. Callers can later replace the title text and the
 * right-hand view.
 */
package com.ralrarel.server.ctshost.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseActivity;
import com.ralrarel.server.ctshost.databinding.FreLayoutCommonTitleBarBinding;

import lib.core.app.base.ext.TypedArrayHelper;
import app.signal2.ViewUtils;
import lib.sdk.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreCommonTitleBar extends FrameLayout {
    /**
     * Optional back handler; while it is null, clicks on the left icon fall back to navigateBack.
     */
    public Function0<Unit> onBackCallBack;
    /**
     * Inflated with this view as parent and attachToRoot true, so the layout becomes the bar's
     * child. Field initializers run after super(), before the constructor body uses the binding.
     */
    public FreLayoutCommonTitleBarBinding mBinding = (FreLayoutCommonTitleBarBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fre_layout_common_title_bar, this, true);

    public FreCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The click listener is set before the attributes are read; in edit mode it is not
        // installed at all.
        setupBackClick();
        int[] iArr = R.styleable.FreCommonTitleBar;
        Intrinsics.checkNotNullExpressionValue(iArr, "FreCommonTitleBar");
        // The lambda receives the attribute values read for the FreCommonTitleBar styleable; each
        // resource attribute has a default, so a bar declared without attributes still gets colors
        // and a back icon.
        TypedArrayHelper.applyTo(context, attrs, iArr, (TypedArray applyTo) -> {
            // With fre_fits_status_bar true, stausBarBg is shown and its height is set to the
            // status bar height. Otherwise, which is the default, that view is hidden and the same
            // height is applied as top padding instead.
            if (applyTo.getBoolean(R.styleable.FreCommonTitleBar_fre_fits_status_bar, false)) {
                FrameLayout frameLayout = FreCommonTitleBar.this.mBinding.stausBarBg;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.stausBarBg");
                ViewUtils.show(frameLayout);
                ViewGroup.LayoutParams layoutParams = FreCommonTitleBar.this.mBinding.stausBarBg.getLayoutParams();
                layoutParams.height = DisplayUtils.getStatusBarHeight(FreCommonTitleBar.this.getContext());
                FreCommonTitleBar.this.mBinding.stausBarBg.setLayoutParams(layoutParams);
            } else {
                FreCommonTitleBar.this.applyStatusBarPadding();
            }
            // A missing caption attribute yields null, which leaves the title empty.
            String string = applyTo.getString(R.styleable.FreCommonTitleBar_fre_caption_text);
            FreCommonTitleBar.this.mBinding.tvTitle.setText(string);
            ColorStateList colorStateList = applyTo.getColorStateList(R.styleable.FreCommonTitleBar_fre_caption_color);
            // The text color is only replaced when the attribute is present, so the layout's own
            // color stays otherwise.
            if (colorStateList != null) {
                FreCommonTitleBar.this.mBinding.tvTitle.setTextColor(colorStateList);
            }
            int resourceId = applyTo.getResourceId(R.styleable.FreCommonTitleBar_fre_status_bar_bg, R.color.fre_title_bar_status_bg);
            FreCommonTitleBar.this.mBinding.stausBarBg.setBackgroundResource(resourceId);
            int resourceId2 = applyTo.getResourceId(R.styleable.FreCommonTitleBar_fre_line_color, R.color.fre_title_bar_line);
            FreCommonTitleBar.this.mBinding.line.setBackgroundResource(resourceId2);
            int resourceId3 = applyTo.getResourceId(R.styleable.FreCommonTitleBar_fre_left_icon, R.drawable.fre_title_bar_back);
            FreCommonTitleBar.this.mBinding.ivLeft.setImageResource(resourceId3);
            // The left icon is always shown, even without fre_left_icon, because it then uses the
            // default back drawable.
            ViewUtils.show(FreCommonTitleBar.this.mBinding.ivLeft);
            return Unit.INSTANCE;
        });
    }

    /**
     * Routes a left-icon click. A set onBackCallBack takes priority and the default navigation is
     * skipped; with no callback, navigateBack uses the clicked view's context.
     */
    public static final void onBackClicked(FreCommonTitleBar this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.getOnBackCallBack() == null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            this$0.navigateBack(it);
            return;
        }
        Function0<Unit> onBackCallBack = this$0.getOnBackCallBack();
        Intrinsics.checkNotNull(onBackCallBack);
        onBackCallBack.invoke();
    }

    public final void setupBackClick() {
        if (isInEditMode()) {
            return;
        }
        this.mBinding.ivLeft.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * Used when fre_fits_status_bar is false: hides the background view and moves the content down
     * by the status bar height. Left, right and bottom padding are reset to 0.
     */
    public final void applyStatusBarPadding() {
        FrameLayout frameLayout = this.mBinding.stausBarBg;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.stausBarBg");
        ViewUtils.hide(frameLayout);
        setPadding(0, DisplayUtils.getStatusBarHeight(getContext()), 0, 0);
    }

    /**
     * Calls FreBaseActivity.back() in preference to a plain finish(). A context that is not an
     * Activity, such as a wrapping context, makes the click do nothing.
     */
    public final void navigateBack(View $this$navigateBack) {
        Context context = $this$navigateBack.getContext();
        if (context instanceof FreBaseActivity) {
            ((FreBaseActivity) context).back();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public final Function0<Unit> getOnBackCallBack() {
        return this.onBackCallBack;
    }

    public final void setOnBackCallBack(Function0<Unit> onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }

    /**
     * Removes any earlier right view first, so the group holds only the given view.
     */
    public final void setRightView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.mBinding.flRightGroup.removeAllViews();
        this.mBinding.flRightGroup.addView(view);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.mBinding.tvTitle.setText(title);
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    public final void setTitle(int titleRes) {
        this.mBinding.tvTitle.setText(titleRes);
    }
}
