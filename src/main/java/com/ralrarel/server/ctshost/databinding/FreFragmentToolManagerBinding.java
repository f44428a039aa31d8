/*
 * Declares the typed view holder for the fre_fragment_tool_manager layout. It exposes dozens of
 * that layout's views as public final fields, so callers reach them directly instead of searching
 * the tree. The constructor receives every view already resolved, in alphabetical order of field
 * name, and stores each one once; nothing here reads or changes a view. The static inflate and
 * bind overloads all end in ViewDataBinding, keyed by this layout's id, so the binding class
 * registered for that id builds the view array and calls this constructor. The views mix platform
 * widgets, AndroidX layouts and helpers, Lottie animations and app-specific view classes.
 */
package com.ralrarel.server.ctshost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.main.FreCutOffImageView;
import com.ralrarel.server.ctshost.function.main.FreFileCleanOutsideItemView;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

public abstract class FreFragmentToolManagerBinding extends ViewDataBinding {

    /**
     * cardCamera through cardWifiList all share the ConstraintLayout type. Their position in the
     * constructor call is the only thing tying each field to its view, and a reordered call
     * compiles.
     */
    @NonNull
    public final ConstraintLayout cardCamera;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ConstraintLayout cardNetworkBottomFun;

    @NonNull
    public final ConstraintLayout cardSpeedBottomFun;

    @NonNull
    public final ConstraintLayout cardSpeedFileClean;

    @NonNull
    public final ConstraintLayout cardWifiList;

    /**
     * The five fileClean fields share the type FreFileCleanOutsideItemView. They are passed in the
     * order BigFile, Doc, Img, Repeat, Video, and only that order keeps them matched to their
     * views.
     */
    @NonNull
    public final FreFileCleanOutsideItemView fileCleanBigFile;

    @NonNull
    public final FreFileCleanOutsideItemView fileCleanDoc;

    @NonNull
    public final FreFileCleanOutsideItemView fileCleanImg;

    @NonNull
    public final FreFileCleanOutsideItemView fileCleanRepeat;

    @NonNull
    public final FreFileCleanOutsideItemView fileCleanVideo;

    @NonNull
    public final FrameLayout flHeaderContent;

    /**
     * Guideline is an invisible positioning helper inside a ConstraintLayout. Holding the six
     * guides lets code move every view constrained to a guide by changing the guide's position
     * rather than each view's margins.
     */
    @NonNull
    public final Guideline guideHorizontalCenter;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final Guideline guideTopOffsetBottom;

    @NonNull
    public final Guideline guideTopOffsetSmallTop;

    @NonNull
    public final Guideline guideTopOffsetTop;

    @NonNull
    public final FreCutOffImageView headerCutView;

    @NonNull
    public final ImageView ivArrowsPlaceholder;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Four progress fields are LottieAnimationView, so animation calls such as playAnimation are
     * available on them.
     */
    @NonNull
    public final LottieAnimationView lottieNetworkMobileProgress;

    /**
     * Typed ImageView despite its lottie prefix, so LottieAnimationView methods cannot be called
     * on it without a compile error. By name it pairs with lottieNetworkMobileProgress above.
     */
    @NonNull
    public final ImageView lottieNetworkMobileProgressDef;

    @NonNull
    public final LottieAnimationView lottieNetworkWifiProgress;

    /**
     * Also a plain ImageView, the counterpart by name of lottieNetworkWifiProgress.
     */
    @NonNull
    public final ImageView lottieNetworkWifiProgressDef;

    /**
     * Unlike the two network animations, the memory and store animations have no ImageView
     * counterpart.
     */
    @NonNull
    public final LottieAnimationView lottieSpeedMemoryProgress;

    @NonNull
    public final LottieAnimationView lottieSpeedStoreProgress;

    /**
     * A NestedScrollView takes a single direct child. Scroll position changes made in code go
     * through this reference.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final ImageView tips;

    @NonNull
    public final ConstraintLayout titleSpeedContainer;

    @NonNull
    public final ConstraintLayout titleToolContainer;

    /**
     * A RecyclerView displays nothing until a caller sets a layout manager and an adapter, and
     * this class sets neither.
     */
    @NonNull
    public final RecyclerView toolBottomFun;

    /**
     * tvCameraButton and the other FreMediumBoldTextView fields are declared with that class, not
     * TextView. A caller gets that class's own methods without casting.
     */
    @NonNull
    public final FreMediumBoldTextView tvCameraButton;

    @NonNull
    public final FreMediumBoldTextView tvCameraTop;

    @NonNull
    public final FreMediumBoldTextView tvHeaderBottom;

    @NonNull
    public final TextView tvMobileFistBubble;

    @NonNull
    public final TextView tvNetworkMobileHeader;

    @NonNull
    public final TextView tvNetworkWifiHeader;

    @NonNull
    public final FreMediumBoldTextView tvSpeedFunBatterySaving;

    @NonNull
    public final FreMediumBoldTextView tvSpeedFunDeashing;

    @NonNull
    public final FreMediumBoldTextView tvSpeedFunDeepSpeed;

    @NonNull
    public final TextView tvSpeedMemoryHeader;

    @NonNull
    public final TextView tvSpeedStoreHeader;

    @NonNull
    public final TextView tvToolBottomHeader;

    @NonNull
    public final TextView tvToolSpeedBottomHeader;

    @NonNull
    public final TextView tvToolTitleSpeed;

    @NonNull
    public final TextView tvToolTitleTool;

    @NonNull
    public final FreMediumBoldTextView tvWifiListButton;

    @NonNull
    public final FreMediumBoldTextView tvWifiListTop;

    /**
     * The v-prefixed fields are typed as plain View, so only View methods such as setVisibility or
     * setBackground apply without a cast.
     */
    @NonNull
    public final View vCameraBg;

    @NonNull
    public final View vLevel0;

    @NonNull
    public final View vNetworkIndicator;

    @NonNull
    public final View vSpeedIndicator;

    @NonNull
    public final View vWifiListBg;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it
     * tracks. The view arguments follow in alphabetical field order, from cardCamera to
     * vWifiListBg. Many neighbours share a type, such as the ConstraintLayout cards, Guidelines
     * and TextViews, so a reordered argument list can compile and bind views to the wrong fields.
     */
    public FreFragmentToolManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cardCamera, ConstraintLayout cardContainer, ConstraintLayout cardNetworkBottomFun,
            ConstraintLayout cardSpeedBottomFun, ConstraintLayout cardSpeedFileClean,
            ConstraintLayout cardWifiList, FreFileCleanOutsideItemView fileCleanBigFile,
            FreFileCleanOutsideItemView fileCleanDoc, FreFileCleanOutsideItemView fileCleanImg,
            FreFileCleanOutsideItemView fileCleanRepeat, FreFileCleanOutsideItemView fileCleanVideo,
            FrameLayout flHeaderContent, Guideline guideHorizontalCenter, Guideline guideLeft, Guideline guideRight,
            Guideline guideTopOffsetBottom, Guideline guideTopOffsetSmallTop, Guideline guideTopOffsetTop,
            FreCutOffImageView headerCutView, ImageView ivArrowsPlaceholder, LinearLayout llContent,
            LottieAnimationView lottieNetworkMobileProgress, ImageView lottieNetworkMobileProgressDef,
            LottieAnimationView lottieNetworkWifiProgress, ImageView lottieNetworkWifiProgressDef,
            LottieAnimationView lottieSpeedMemoryProgress, LottieAnimationView lottieSpeedStoreProgress,
            NestedScrollView scrollView, ImageView setting, ImageView tips, ConstraintLayout titleSpeedContainer,
            ConstraintLayout titleToolContainer, RecyclerView toolBottomFun, FreMediumBoldTextView tvCameraButton,
            FreMediumBoldTextView tvCameraTop, FreMediumBoldTextView tvHeaderBottom, TextView tvMobileFistBubble,
            TextView tvNetworkMobileHeader, TextView tvNetworkWifiHeader, FreMediumBoldTextView tvSpeedFunBatterySaving,
            FreMediumBoldTextView tvSpeedFunDeashing, FreMediumBoldTextView tvSpeedFunDeepSpeed,
            TextView tvSpeedMemoryHeader, TextView tvSpeedStoreHeader, TextView tvToolBottomHeader,
            TextView tvToolSpeedBottomHeader, TextView tvToolTitleSpeed, TextView tvToolTitleTool,
            FreMediumBoldTextView tvWifiListButton, FreMediumBoldTextView tvWifiListTop, View vCameraBg, View vLevel0,
            View vNetworkIndicator, View vSpeedIndicator, View vWifiListBg) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and gets its only value in the following assignments. Nothing checks
        // for null, and the @NonNull annotations are not enforced at runtime, so they hold only if
        // the caller passes real views.
        this.cardCamera = cardCamera;
        this.cardContainer = cardContainer;
        this.cardNetworkBottomFun = cardNetworkBottomFun;
        this.cardSpeedBottomFun = cardSpeedBottomFun;
        this.cardSpeedFileClean = cardSpeedFileClean;
        this.cardWifiList = cardWifiList;
        this.fileCleanBigFile = fileCleanBigFile;
        this.fileCleanDoc = fileCleanDoc;
        this.fileCleanImg = fileCleanImg;
        this.fileCleanRepeat = fileCleanRepeat;
        this.fileCleanVideo = fileCleanVideo;
        this.flHeaderContent = flHeaderContent;
        this.guideHorizontalCenter = guideHorizontalCenter;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTopOffsetBottom = guideTopOffsetBottom;
        this.guideTopOffsetSmallTop = guideTopOffsetSmallTop;
        this.guideTopOffsetTop = guideTopOffsetTop;
        this.headerCutView = headerCutView;
        this.ivArrowsPlaceholder = ivArrowsPlaceholder;
        this.llContent = llContent;
        this.lottieNetworkMobileProgress = lottieNetworkMobileProgress;
        this.lottieNetworkMobileProgressDef = lottieNetworkMobileProgressDef;
        this.lottieNetworkWifiProgress = lottieNetworkWifiProgress;
        this.lottieNetworkWifiProgressDef = lottieNetworkWifiProgressDef;
        this.lottieSpeedMemoryProgress = lottieSpeedMemoryProgress;
        this.lottieSpeedStoreProgress = lottieSpeedStoreProgress;
        this.scrollView = scrollView;
        this.setting = setting;
        this.tips = tips;
        this.titleSpeedContainer = titleSpeedContainer;
        this.titleToolContainer = titleToolContainer;
        this.toolBottomFun = toolBottomFun;
        this.tvCameraButton = tvCameraButton;
        this.tvCameraTop = tvCameraTop;
        this.tvHeaderBottom = tvHeaderBottom;
        this.tvMobileFistBubble = tvMobileFistBubble;
        this.tvNetworkMobileHeader = tvNetworkMobileHeader;
        this.tvNetworkWifiHeader = tvNetworkWifiHeader;
        this.tvSpeedFunBatterySaving = tvSpeedFunBatterySaving;
        this.tvSpeedFunDeashing = tvSpeedFunDeashing;
        this.tvSpeedFunDeepSpeed = tvSpeedFunDeepSpeed;
        this.tvSpeedMemoryHeader = tvSpeedMemoryHeader;
        this.tvSpeedStoreHeader = tvSpeedStoreHeader;
        this.tvToolBottomHeader = tvToolBottomHeader;
        this.tvToolSpeedBottomHeader = tvToolSpeedBottomHeader;
        this.tvToolTitleSpeed = tvToolTitleSpeed;
        this.tvToolTitleTool = tvToolTitleTool;
        this.tvWifiListButton = tvWifiListButton;
        this.tvWifiListTop = tvWifiListTop;
        this.vCameraBg = vCameraBg;
        this.vLevel0 = vLevel0;
        this.vNetworkIndicator = vNetworkIndicator;
        this.vSpeedIndicator = vSpeedIndicator;
        this.vWifiListBg = vWifiListBg;
    }

    @NonNull
    public static FreFragmentToolManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // is null unless one was registered with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FreFragmentToolManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the top view gets no parent layout params and is not attached.
        // The caller adds it to a container afterwards.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreFragmentToolManagerBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FreFragmentToolManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fre_fragment_tool_manager and returns the binding built for it,
        // cast to this type. With attachToRoot true, the top view is also added to root.
        return ViewDataBinding.<FreFragmentToolManagerBinding>inflateInternal(inflater, R.layout.fre_fragment_tool_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FreFragmentToolManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, matching the one-argument overload above.
        return ViewDataBinding.<FreFragmentToolManagerBinding>inflateInternal(inflater, R.layout.fre_fragment_tool_manager, null, false, component);
    }

    @Deprecated
    public static FreFragmentToolManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind picks the binding class registered for this layout id
        // and builds it over the given view. The cast narrows the result to this abstract type.
        return (FreFragmentToolManagerBinding)bind(component, view, R.layout.fre_fragment_tool_manager);
    }
}
