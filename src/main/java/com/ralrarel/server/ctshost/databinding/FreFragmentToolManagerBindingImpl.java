/*
 * Builds the binding for a large layout rooted at a FrameLayout, with 55 id-tagged views such as
 * cards, guidelines, Lottie animations, text labels and a RecyclerView, all handed to the parent
 * constructor. The public constructor maps the inflated tree into a 56-element array; the private
 * constructor casts each element to its expected view class, passes them to the parent, keeps
 * element 0 as the root and schedules a rebind. There are no variables or observed fields, so
 * executeBindings only clears the dirty flag.
 */
package com.ralrarel.server.ctshost.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarel.server.ctshost.R;

public class FreFragmentToolManagerBindingImpl extends FreFragmentToolManagerBinding  {

    /**
     * Null: the layout pulls in no included binding layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are handed out from 1 because slot 0 is the root; the 55 ids here fill slots 1
        // through 55, so the array passed to mapBindings needs 56 entries. Giving a new id slot 56
        // without raising that count would put its index past the end of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_header_content, 1);
        sViewsWithIds.put(R.id.v_level_0, 2);
        sViewsWithIds.put(R.id.header_cut_view, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.card_container, 6);
        sViewsWithIds.put(R.id.guide_left, 7);
        sViewsWithIds.put(R.id.guide_right, 8);
        sViewsWithIds.put(R.id.guide_horizontal_center, 9);
        sViewsWithIds.put(R.id.guide_top_offset_top, 10);
        sViewsWithIds.put(R.id.guide_top_offset_small_top, 11);
        sViewsWithIds.put(R.id.guide_top_offset_bottom, 12);
        sViewsWithIds.put(R.id.title_tool_container, 13);
        sViewsWithIds.put(R.id.tv_tool_title_tool, 14);
        sViewsWithIds.put(R.id.v_network_indicator, 15);
        sViewsWithIds.put(R.id.title_speed_container, 16);
        sViewsWithIds.put(R.id.tv_tool_title_speed, 17);
        sViewsWithIds.put(R.id.v_speed_indicator, 18);
        sViewsWithIds.put(R.id.tips, 19);
        sViewsWithIds.put(R.id.setting, 20);
        // Slots 21, 23, 27 and 29 are cast to Lottie views, while the _def entries at 22 and 28
        // are cast to plain ImageView in the constructor.
        sViewsWithIds.put(R.id.lottie_network_mobile_progress, 21);
        sViewsWithIds.put(R.id.lottie_network_mobile_progress_def, 22);
        sViewsWithIds.put(R.id.lottie_speed_memory_progress, 23);
        sViewsWithIds.put(R.id.tv_network_mobile_header, 24);
        sViewsWithIds.put(R.id.tv_speed_memory_header, 25);
        sViewsWithIds.put(R.id.iv_arrows_placeholder, 26);
        sViewsWithIds.put(R.id.lottie_network_wifi_progress, 27);
        sViewsWithIds.put(R.id.lottie_network_wifi_progress_def, 28);
        sViewsWithIds.put(R.id.lottie_speed_store_progress, 29);
        sViewsWithIds.put(R.id.tv_network_wifi_header, 30);
        sViewsWithIds.put(R.id.tv_speed_store_header, 31);
        sViewsWithIds.put(R.id.tv_mobile_fist_bubble, 32);
        sViewsWithIds.put(R.id.tv_header_bottom, 33);
        sViewsWithIds.put(R.id.card_wifi_list, 34);
        sViewsWithIds.put(R.id.v_wifi_list_bg, 35);
        sViewsWithIds.put(R.id.tv_wifi_list_top, 36);
        sViewsWithIds.put(R.id.tv_wifi_list_button, 37);
        sViewsWithIds.put(R.id.card_camera, 38);
        sViewsWithIds.put(R.id.v_camera_bg, 39);
        sViewsWithIds.put(R.id.tv_camera_top, 40);
        sViewsWithIds.put(R.id.tv_camera_button, 41);
        sViewsWithIds.put(R.id.card_network_bottom_fun, 42);
        sViewsWithIds.put(R.id.tv_tool_bottom_header, 43);
        sViewsWithIds.put(R.id.tool_bottom_fun, 44);
        sViewsWithIds.put(R.id.card_speed_bottom_fun, 45);
        sViewsWithIds.put(R.id.tv_tool_speed_bottom_header, 46);
        sViewsWithIds.put(R.id.tv_speed_fun_deep_speed, 47);
        sViewsWithIds.put(R.id.tv_speed_fun_deashing, 48);
        sViewsWithIds.put(R.id.tv_speed_fun_battery_saving, 49);
        sViewsWithIds.put(R.id.card_speed_file_clean, 50);
        // The five file_clean slots, 51 to 55, are all cast to FreFileCleanOutsideItemView.
        sViewsWithIds.put(R.id.file_clean_img, 51);
        sViewsWithIds.put(R.id.file_clean_video, 52);
        sViewsWithIds.put(R.id.file_clean_doc, 53);
        sViewsWithIds.put(R.id.file_clean_big_file, 54);
        sViewsWithIds.put(R.id.file_clean_repeat, 55);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FreFragmentToolManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length: one root slot plus the 55 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FreFragmentToolManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 38 (card_camera), then slot 6 (card_container), then 42 (card_network_bottom_fun).
        // Swapping two of them, or casting a slot to a class that differs from the view in the
        // layout, throws ClassCastException or hands the parent the wrong view. The 0 is the local
        // field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView) bindings[54]
            , (com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView) bindings[53]
            , (com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView) bindings[51]
            , (com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView) bindings[55]
            , (com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView) bindings[52]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.ralrarel.server.ctshost.function.main.FreCutOffImageView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[41]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[40]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[49]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[48]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[37]
            , (com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView) bindings[36]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[35]
            );
        // Only the root stays private to this class; every other slot went to the parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag now that mapping is done; the binding is attached to
        // the root separately.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field is declared with all 64 bits set; this call overwrites it with 0x1 and
        // calls requestRebind, which schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock because hasPendingBindings and executeBindings
                // read and reset the same field inside that lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true comes back for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to any view, so running the bindings amounts to clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
