/*
 * Runs a home screen with two tabs, network and cleaner/speed: it switches between them, fills
 * their progress animations and headers, and wires the shared bottom button and the detail taps.
 * The host creates the helper with a view binding and a tab callback, then calls bindFragment.
 * That call stores a weak fragment reference, reads the persisted bubble flag, attaches the click
 * listeners, fills the card lists and shows the network tab. The state setters store
 * ToolProgressBean data and redraw only when currentTab matches. Each tab switch redraws its own
 * progress from the stored data and hides the other tab's views. Taps on the mobile or WiFi header
 * or progress views pass location and phone-state permission checks before the signal detail
 * opens, and opening the mobile detail dismisses the bubble for good through SharedPreferences.
 */
package app.signal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreFragmentToolManagerBinding;
import com.ralrarel.server.ctshost.function.accspeed.FreAccSpeedActivity;
import com.ralrarel.server.ctshost.function.main.FreToolManagerFragment;
import com.ralrarel.server.ctshost.function.signal.FreSignalActivity;
import com.ralrarel.server.ctshost.function.signal.FreSignalOptingActivity;
import com.ralrarel.server.ctshost.weiget.FreMediumBoldTextView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.signal.SignalOptOutRecord;
import app.signal2.CameraSupportUtil;
import app.signal2.LocationPermissionHelper;
import app.core.util.PermissionChecker;
import app.util.network.WifiController;
import app.signal2.TextViewUtils;
import app.signal2.ViewUtils;
import shared.sdk.stats.AnalyticsTracker;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能：首页工具管理页的 Tab、按钮与进度辅助逻辑。
 * <p>
 * 功能详细描述：收口 Tab 切换、底部动作按钮和进度刷新，供 Fragment 以较轻方式绑定。
 */
@Metadata
public final class ToolManagerHomeHelper {
    /**
     * Half-transparent black (alpha 0x80), used for whichever tab title is not selected; the green
     * and blue below colour the selected network title and the selected speed title.
     */
    public static final int COLOR_GRAY = Color.parseColor("#80000000");
    public static final int COLOR_GREEN = Color.parseColor("#FF00CA87");
    public static final int COLOR_BLUE = Color.parseColor("#FF434DFF");

    public final FreFragmentToolManagerBinding binding;

    /**
     * Invoked only from the two title-container clicks, after showNetworkTab or showSpeedTab has
     * already redrawn the views, and never from the initial showNetworkTab(false) inside
     * bindFragment.
     */
    public final Function1<Integer, Unit> onTabChangeListener;

    /**
     * Assigned only in bindFragment; until then it is null and every listener that reads it throws
     * an uninitialized-property exception named "mFragment". Because the reference is weak, once
     * it is cleared those listeners do nothing.
     */
    public WeakReference<FreToolManagerFragment> fragmentRef;

    /** 网络 Tab 下显示的卡片组。 */
    public final LinkedList<View> wifiCards = new LinkedList<>();

    /** 清理 Tab 下显示的卡片组。 */
    public final LinkedList<View> speedCards = new LinkedList<>();

    /** 手机信号气泡是否已被关闭过（持久化于 `mobile_bubble`）。 */
    public final AtomicBoolean mobileBubbleShown = new AtomicBoolean(false);

    /**
     * Latest beans passed to setNetworkState and setSpeedState; both stay null until first set,
     * and each refresh or detail-open method returns early while its field is null.
     */
    public ToolProgressBean networkState;
    public ToolProgressBean speedState;

    /**
     * Holds either "network" or "speed". The gated refresh methods compare against these exact
     * strings, so any other value would make all of them skip their redraw.
     */
    public String currentTab = "network";

    /**
     * 功能：打开连接 WiFi 入口。
     */
    public final View.OnClickListener onConnectWifiClick;
    /**
     * 功能：执行「提升信号强度」按钮点击逻辑，跳到 `FreSignalOptingActivity`。
     */
    public final View.OnClickListener onSpeedBoostClick;

    /**
     * 功能：打开当前网络评测。
     */
    public final View.OnClickListener onEvaluateClick;

    /**
     * 功能：打开一键加速页。
     */
    public final View.OnClickListener onAccelerateClick;

    /**
     * 功能：初始化对象并保存依赖。
     *
     * @param binding 页面绑定
     * @param onTabChangeListener Tab 切换回调，0 为网络 Tab，1 为清理 Tab
     */
    public ToolManagerHomeHelper(FreFragmentToolManagerBinding binding, Function1<? super Integer, Unit> onTabChangeListener) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onTabChangeListener, "onTabChangeListener");
        this.binding = binding;
        // A listener that accepts a supertype of Integer also accepts Integer, so narrowing the
        // wildcard type here holds for every later invoke call.
        this.onTabChangeListener = (Function1<Integer, Unit>) onTabChangeListener;
        // Hands off to the fragment's top WiFi-connect action; updateNetworkBottomButton installs
        // it on the bottom button when there is no active WiFi connection.
        this.onConnectWifiClick = view -> {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.onTopConnectWifi();
            }
        };
        // Starts the opting screen from the clicked view's own context, so unlike the other
        // network listeners it never reads fragmentRef; the analytics event tags the source as
        // "home".
        this.onSpeedBoostClick = view -> {
            AnalyticsTracker.logEventWithParams("event_signal_boost_click", "location", "home");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            FreSignalOptingActivity.Companion.start(context);
        };
        // Same null and cleared-reference handling as the WiFi-connect listener;
        // updateNetworkBottomButton chooses it whenever WiFi is connected and the boost branch is
        // not taken.
        this.onEvaluateClick = view -> {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.onTopEvaluateClick();
            }
        };
        // Bottom-button action for the speed tab, installed by updateSpeedBottomButton; it
        // launches the accelerate screen with "cleaner" as the source.
        this.onAccelerateClick = view -> {
            android.content.Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // 第三个参数取默认值（掩码 4）
            FreAccSpeedActivity.Companion.launchWithDefaults(FreAccSpeedActivity.Companion, context, "cleaner", null, 4, null);
        };
    }

    /**
     * 功能：绑定对应页面。
     *
     * @param fragment 宿主 Fragment
     */
    public final void bindFragment(FreToolManagerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context context = fragment.getContext();
        // Without a context nothing gets bound: no listeners, no fragmentRef, no initial tab, and
        // the persisted bubble flag is not read.
        if (context == null) {
            return;
        }
        // Restores the persisted dismissal so that a bubble closed in an earlier session stays
        // hidden; this must come before showNetworkTab below, which checks the flag.
        this.mobileBubbleShown.set(getPrefs(context).getBoolean("mobile_bubble", false));
        // Set before the first showNetworkTab call installs the bottom-button listeners, so that a
        // click on them finds the fragment instead of throwing.
        this.fragmentRef = new WeakReference<>(fragment);

        // Title taps switch the views with analytics enabled (true), then report the tab index to
        // the host.
        this.binding.titleToolContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            showNetworkTab(true);
            this.onTabChangeListener.invoke(0);
        });
        this.binding.titleSpeedContainer.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            showSpeedTab(true);
            this.onTabChangeListener.invoke(1);
        });
        // Appends instead of replacing, so each further bindFragment call adds the same views
        // again; setListVisible then just sets their visibility more than once.
        CollectionsKt.addAll(this.wifiCards, new ConstraintLayout[]{this.binding.cardWifiList, this.binding.cardCamera, this.binding.cardNetworkBottomFun});
        CollectionsKt.addAll(this.speedCards, new ConstraintLayout[]{this.binding.cardSpeedBottomFun, this.binding.cardSpeedFileClean});
        // Initial tab with no analytics events. currentTab is already "network", but this call
        // still applies the layout, colours, cards, progress and bottom button.
        showNetworkTab(false);

        // The header text and both mobile progress views, the animated one and the default image,
        // open the same mobile detail, so whichever of them is visible responds to a tap.
        this.binding.tvNetworkMobileHeader.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
            openSignalDetail(viewContext);
        });
        this.binding.lottieNetworkMobileProgress.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
            openSignalDetail(viewContext);
        });
        this.binding.lottieNetworkMobileProgressDef.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
            openSignalDetail(viewContext);
        });
        // The WiFi header and the WiFi animation both lead to openWifiDetail, which runs the same
        // permission gates with WiFi tags.
        this.binding.tvNetworkWifiHeader.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
            openWifiDetail(viewContext);
        });
        this.binding.lottieNetworkWifiProgress.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Context viewContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "it.context");
            openWifiDetail(viewContext);
        });
        refreshCameraCard();
    }

    /**
     * 功能：切到网络 Tab。
     * <p>
     * 功能详细描述：选中态按钮、底部按钮、卡片可见性和进度视图一起切换。
     *
     * @param trackEvent 是否上报埋点
     */
    public final void showNetworkTab(boolean trackEvent) {
        // Set before anything is redrawn; setNetworkState, setSpeedState and
        // refreshBottomButtonIfNetwork read it to decide whether to redraw right away.
        this.currentTab = "network";
        if (trackEvent) {
            AnalyticsTracker.logEvent("event_network_tab_click");
        }
        TextView textView = this.binding.tvToolTitleTool;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvToolTitleTool");
        TextViewUtils.setBold(textView);
        View view = this.binding.vNetworkIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vNetworkIndicator");
        ViewUtils.show(view);
        this.binding.tvToolTitleTool.setTextColor(COLOR_GREEN);

        ConstraintLayout constraintLayout = this.binding.titleToolContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.titleToolContainer");
        Guideline guideline = this.binding.guideTopOffsetTop;
        Intrinsics.checkNotNullExpressionValue(guideline, "binding.guideTopOffsetTop");
        // Anchors the selected tool title to guideTopOffsetTop and the speed title to
        // guideTopOffsetSmallTop; showSpeedTab swaps the two guidelines.
        bindTitleConstraint(constraintLayout, guideline);
        TextView textView2 = this.binding.tvToolTitleSpeed;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvToolTitleSpeed");
        TextViewUtils.setNormal(textView2);
        View view2 = this.binding.vSpeedIndicator;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.vSpeedIndicator");
        ViewUtils.gone(view2);
        ConstraintLayout constraintLayout2 = this.binding.titleSpeedContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.titleSpeedContainer");
        Guideline guideline2 = this.binding.guideTopOffsetSmallTop;
        Intrinsics.checkNotNullExpressionValue(guideline2, "binding.guideTopOffsetSmallTop");
        bindTitleConstraint(constraintLayout2, guideline2);
        this.binding.tvToolTitleSpeed.setTextColor(COLOR_GRAY);
        // The card container background, the header background and the header cut image all switch
        // to the network drawables together.
        this.binding.cardContainer.setBackgroundResource(R.drawable.fre_tool_card_container_network);
        this.binding.vLevel0.setBackgroundResource(R.drawable.fre_tool_header_network);
        this.binding.headerCutView.setImageRes(R.drawable.fre_tool_header_network);

        // Making every wifi card visible also makes cardCamera visible, so refreshCameraCard has
        // to run right after to remove it again when CameraSupportUtil reports support.
        setListVisible(this.wifiCards, true);
        refreshCameraCard();
        setListVisible(this.speedCards, false);
        // Scrolls back to the top so the newly shown cards start just below the header.
        this.binding.scrollView.scrollTo(0, 0);
        // Redraws from the stored networkState (nothing happens if it is null), then hides the
        // speed views, so only one tab's progress is on screen.
        refreshNetworkProgress();
        hideSpeedProgress();
        // Both tabs share the bottom button, so its text, background and click action are
        // reinstalled on every switch.
        updateNetworkBottomButton();
        // The bubble is shown only here and in refreshNetworkProgress, and hidden only by
        // showSpeedTab and dismissMobileBubble.
        if (shouldShowMobileBubble()) {
            TextView textView3 = this.binding.tvMobileFistBubble;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMobileFistBubble");
            ViewUtils.show(textView3);
        }
        if (trackEvent) {
            AnalyticsTracker.logEvent("event_network_page_show");
        }
    }

    /**
     * 功能：切到清理加速 Tab。
     * <p>
     * 功能详细描述：选中态按钮、底部按钮、卡片可见性和进度视图一起切换。
     *
     * @param trackEvent 是否上报埋点
     */
    public final void showSpeedTab(boolean trackEvent) {
        this.currentTab = "speed";
        if (trackEvent) {
            AnalyticsTracker.logEvent("event_cleaner_tab_click");
        }
        TextView textView = this.binding.tvToolTitleTool;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvToolTitleTool");
        TextViewUtils.setNormal(textView);
        View view = this.binding.vNetworkIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vNetworkIndicator");
        ViewUtils.gone(view);
        this.binding.tvToolTitleTool.setTextColor(COLOR_GRAY);

        ConstraintLayout constraintLayout = this.binding.titleToolContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.titleToolContainer");
        Guideline guideline = this.binding.guideTopOffsetSmallTop;
        Intrinsics.checkNotNullExpressionValue(guideline, "binding.guideTopOffsetSmallTop");
        // Mirror of showNetworkTab: the tool title moves to the small-top guideline and the speed
        // title takes the top guideline.
        bindTitleConstraint(constraintLayout, guideline);
        TextView textView2 = this.binding.tvToolTitleSpeed;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvToolTitleSpeed");
        TextViewUtils.setBold(textView2);
        View view2 = this.binding.vSpeedIndicator;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.vSpeedIndicator");
        ViewUtils.show(view2);
        ConstraintLayout constraintLayout2 = this.binding.titleSpeedContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.titleSpeedContainer");
        Guideline guideline2 = this.binding.guideTopOffsetTop;
        Intrinsics.checkNotNullExpressionValue(guideline2, "binding.guideTopOffsetTop");
        bindTitleConstraint(constraintLayout2, guideline2);
        this.binding.tvToolTitleSpeed.setTextColor(COLOR_BLUE);
        this.binding.cardContainer.setBackgroundResource(R.drawable.fre_tool_card_container_speed);
        this.binding.vLevel0.setBackgroundResource(R.drawable.fre_tool_header_speed);
        this.binding.headerCutView.setImageRes(R.drawable.fre_tool_header_speed);

        // cardCamera belongs to wifiCards, so it is gone on this tab whatever CameraSupportUtil
        // reports.
        setListVisible(this.wifiCards, false);
        setListVisible(this.speedCards, true);
        this.binding.scrollView.scrollTo(0, 0);
        refreshSpeedProgress();
        hideNetworkProgress();
        updateSpeedBottomButton();
        // The mobile bubble belongs to the network tab, so it is hidden here with no condition.
        TextView textView3 = this.binding.tvMobileFistBubble;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMobileFistBubble");
        ViewUtils.gone(textView3);
        if (trackEvent) {
            AnalyticsTracker.logEvent("event_cleaner_page_show");
        }
    }

    /**
     * 功能：设置对应数据。
     * <p>
     * 功能详细描述：按当前 Tab 决定是否需要立即刷新 UI。
     *
     * @param bean 网络 Tab 的进度数据
     */
    public final void setNetworkState(ToolProgressBean bean) {
        this.networkState = bean;
        // refreshSpeedIfActive redraws network progress, and only while currentTab is "network".
        // On the speed tab the bean just waits until showNetworkTab draws from it.
        refreshSpeedIfActive();
    }

    /**
     * 功能：设置对应数据。
     * <p>
     * 功能详细描述：按当前 Tab 决定是否需要立即刷新 UI。
     *
     * @param bean 清理 Tab 的进度数据
     */
    public final void setSpeedState(ToolProgressBean bean) {
        this.speedState = bean;
        // Redraws only while the speed tab is showing; otherwise showSpeedTab draws this bean
        // later.
        refreshSpeedIfActiveSpeed();
    }

    /**
     * 功能：刷新网络 Tab 的进度、标题和文案。
     * <p>
     * 功能详细描述：手机与 WiFi 两路进度/标题的展示规则统一收口。
     */
    public final void refreshNetworkProgress() {
        ToolProgressBean networkState = this.networkState;
        // With no data the views keep whatever state they had, for example hidden after
        // hideNetworkProgress.
        if (networkState == null) return;

        ToolProgressBean.ProgressNode top = networkState.getTop();
        // A node flagged for the default look hides the animation and shows the static image.
        // Otherwise the animation is shown at the node's progress; Lottie's setProgress takes a
        // fraction from 0 to 1, so a progress of 0.6 shows the animation 60% through.
        if (top.isShowDefault()) {
            LottieAnimationView lottieAnimationView = this.binding.lottieNetworkMobileProgress;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieNetworkMobileProgress");
            ViewUtils.hide(lottieAnimationView);
            ImageView imageView = this.binding.lottieNetworkMobileProgressDef;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.lottieNetworkMobileProgressDef");
            ViewUtils.show(imageView);
        } else {
            LottieAnimationView lottieAnimationView2 = this.binding.lottieNetworkMobileProgress;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieNetworkMobileProgress");
            ViewUtils.show(lottieAnimationView2);
            ImageView imageView2 = this.binding.lottieNetworkMobileProgressDef;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.lottieNetworkMobileProgressDef");
            ViewUtils.gone(imageView2);
            this.binding.lottieNetworkMobileProgress.setProgress(top.getProgress());
        }
        TextView textView = this.binding.tvNetworkMobileHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNetworkMobileHeader");
        ViewUtils.show(textView);

        // The header text is shown and set in both branches, including the default-image case.
        this.binding.tvNetworkMobileHeader.setText(top.getContent());

        ToolProgressBean.ProgressNode bottom = networkState.getBottom();
        if (bottom.isShowDefault()) {
            LottieAnimationView lottieAnimationView3 = this.binding.lottieNetworkWifiProgress;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, "binding.lottieNetworkWifiProgress");
            ViewUtils.hide(lottieAnimationView3);
            ImageView imageView3 = this.binding.lottieNetworkWifiProgressDef;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.lottieNetworkWifiProgressDef");
            ViewUtils.show(imageView3);
        } else {
            LottieAnimationView lottieAnimationView4 = this.binding.lottieNetworkWifiProgress;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView4, "binding.lottieNetworkWifiProgress");
            ViewUtils.show(lottieAnimationView4);
            ImageView imageView4 = this.binding.lottieNetworkWifiProgressDef;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.lottieNetworkWifiProgressDef");
            ViewUtils.gone(imageView4);
            this.binding.lottieNetworkWifiProgress.setProgress(bottom.getProgress());
        }
        TextView textView2 = this.binding.tvNetworkWifiHeader;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNetworkWifiHeader");
        ViewUtils.show(textView2);

        this.binding.tvNetworkWifiHeader.setText(bottom.getContent());
        // Shows the bubble when its rule holds, but never hides it when the rule fails.
        if (shouldShowMobileBubble()) {
            TextView textView3 = this.binding.tvMobileFistBubble;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvMobileFistBubble");
            ViewUtils.show(textView3);
        }
    }

    /**
     * 功能：仅在网络 Tab 当前可见时才刷新进度。
     */
    public final void refreshSpeedIfActive() {
        if (Intrinsics.areEqual(this.currentTab, "network")) {
            refreshNetworkProgress();
        }
    }

    /**
     * 功能：刷新网络 Tab 中相机卡片的显示状态。
     * <p>
     * 功能详细描述：CameraSupportUtil 判定为真时隐藏相机卡片，否则显示。
     */
    public final void refreshCameraCard() {
        // Support reported as true removes the camera card, false shows it; the callers run this
        // after wifiCards are made visible, so this choice wins.
        if (CameraSupportUtil.INSTANCE.isSupported()) {
            ConstraintLayout constraintLayout = this.binding.cardCamera;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.cardCamera");
            ViewUtils.gone(constraintLayout);
        } else {
            ConstraintLayout constraintLayout2 = this.binding.cardCamera;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.cardCamera");
            ViewUtils.show(constraintLayout2);
        }
    }

    /**
     * 功能：刷新清理 Tab 的进度、标题和文案。
     * <p>
     * 功能详细描述：两路清理进度在这里统一处理。
     */
    public final void refreshSpeedProgress() {
        ToolProgressBean speedState = this.speedState;
        if (speedState == null) return;

        // There is no default-image branch on this tab: both animations and both headers are
        // always shown and set from their nodes.
        ToolProgressBean.ProgressNode top = speedState.getTop();
        LottieAnimationView lottieAnimationView = this.binding.lottieSpeedMemoryProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieSpeedMemoryProgress");
        ViewUtils.show(lottieAnimationView);

        this.binding.lottieSpeedMemoryProgress.setProgress(top.getProgress());
        TextView textView = this.binding.tvSpeedMemoryHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSpeedMemoryHeader");
        ViewUtils.show(textView);

        this.binding.tvSpeedMemoryHeader.setText(top.getContent());
        ToolProgressBean.ProgressNode bottom = speedState.getBottom();
        LottieAnimationView lottieAnimationView2 = this.binding.lottieSpeedStoreProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieSpeedStoreProgress");
        ViewUtils.show(lottieAnimationView2);

        this.binding.lottieSpeedStoreProgress.setProgress(bottom.getProgress());
        TextView textView2 = this.binding.tvSpeedStoreHeader;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSpeedStoreHeader");
        ViewUtils.show(textView2);

        this.binding.tvSpeedStoreHeader.setText(bottom.getContent());
    }

    /**
     * 功能：仅在清理 Tab 当前可见时才刷新进度。
     */
    public final void refreshSpeedIfActiveSpeed() {
        if (Intrinsics.areEqual(this.currentTab, "speed")) {
            refreshSpeedProgress();
        }
    }

    /**
     * 功能：绑定标题约束。
     * <p>
     * 功能详细描述：切 Tab 时把标题容器的顶部挂到对应引导线的顶部上。
     *
     * @param group 标题容器
     * @param guide 目标引导线
     */
    public final void bindTitleConstraint(View group, Guideline guide) {
        // Only a title laid out with ConstraintLayout params is re-anchored; under any other
        // parent the title stays where it is.
        if (group.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintSet cs = new ConstraintSet();
            // Cloning copies the container's current constraints, so applyTo changes only this
            // TOP-to-TOP link (3 is ConstraintSet.TOP) and keeps every other constraint.
            cs.clone(this.binding.cardContainer);
            cs.connect(group.getId(), 3, guide.getId(), 3);
            cs.applyTo(this.binding.cardContainer);
        }
    }

    /**
     * 功能：仅在网络 Tab 当前可见时才刷新底部按钮。
     */
    public final void refreshBottomButtonIfNetwork() {
        // Lets callers refresh the button without overwriting the speed tab's accelerate action
        // while that tab is open.
        if (Intrinsics.areEqual(this.currentTab, "network")) {
            updateNetworkBottomButton();
        }
    }

    /**
     * 功能：更新网络 Tab 底部按钮的文案与点击行为。
     * <p>
     * 功能详细描述：未连 WiFi 时导向连接入口；已连时按 isRestricted 与 CameraSupportUtil 决定走信号提升还是评测。
     */
    public final void updateNetworkBottomButton() {
        FreMediumBoldTextView headerBottom = this.binding.tvHeaderBottom;
        // The network background is set first, in every branch.
        headerBottom.setBackgroundResource(R.drawable.fre_tool_header_bottom_network);
        // Worked cases: no active connection gives "一键连WiFi". Connected with isRestricted false
        // gives evaluate. Connected, restricted and camera supported also gives evaluate. Only
        // connected, restricted and not supported gives the signal boost.
        if (WifiController.Companion.getInstance().getActiveConnection() == null) {
            headerBottom.setOnClickListener(this.onConnectWifiClick);
            headerBottom.setText("一键连WiFi");
        } else {
            Context context = headerBottom.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            if (isRestricted(context)) {
                if (CameraSupportUtil.INSTANCE.isSupported()) {
                    headerBottom.setOnClickListener(this.onEvaluateClick);
                    headerBottom.setText("评测当前网络");
                } else {
                    headerBottom.setOnClickListener(this.onSpeedBoostClick);
                    headerBottom.setText("提升信号强度");
                }
            } else {
                headerBottom.setOnClickListener(this.onEvaluateClick);
                headerBottom.setText("评测当前网络");
            }
        }

    }

    /**
     * 功能：更新清理 Tab 底部按钮。
     * <p>
     * 功能详细描述：清理 Tab 下统一展示一键加速入口。
     */
    public final void updateSpeedBottomButton() {
        FreMediumBoldTextView headerBottom = this.binding.tvHeaderBottom;
        // On the speed tab the text and action never vary: the button always runs the accelerate
        // listener.
        headerBottom.setOnClickListener(this.onAccelerateClick);
        headerBottom.setBackgroundResource(R.drawable.fre_tool_header_bottom_speed);
        headerBottom.setText("一键加速");
    }

    /**
     * 功能：统一设置一组卡片的显示状态。
     *
     * @param cards 卡片列表
     * @param show 为 true 时显示，否则设为 GONE
     */
    public final void setListVisible(List<? extends View> cards, boolean show) {
        // Hidden cards take no layout space. An empty list changes nothing.
        int visibility = show ? View.VISIBLE : View.GONE;
        Iterator<? extends View> it = cards.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(visibility);
        }
    }

    /**
     * 功能：判断 shouldShowMobileBubble 当前条件是否成立。
     * <p>
     * 功能详细描述：气泡未被关闭过且手机信号节点状态为 3 时才展示。
     *
     * @return 是否展示手机信号气泡
     */
    public final boolean shouldShowMobileBubble() {
        // Worked cases: already dismissed gives false; no networkState gives false; top flag 6
        // gives false, even though openSignalDetail still opens the detail for 6; top flag 3 gives
        // true.
        if (this.mobileBubbleShown.get()) {
            return false;
        }
        ToolProgressBean networkState = this.networkState;
        ToolProgressBean.ProgressNode top = networkState == null ? null : networkState.getTop();
        if (top == null) {
            return false;
        }
        return top.getFlag() == 3;
    }

    public final Function1<Integer, Unit> getTabChangeListener() {
        return this.onTabChangeListener;
    }

    /**
     * 功能：返回 `getPrefs` 对应数据。
     * <p>
     * 功能详细描述：目前仅服务于气泡只展示一次。
     *
     * @return 首页的 SharedPreferences
     */
    public final SharedPreferences getPrefs(Context context) {
        // Private "fre_home" file that holds the "mobile_bubble" key, read in bindFragment and
        // written in dismissMobileBubble.
        SharedPreferences sharedPreferences = context.getSharedPreferences("fre_home", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    /**
     * 功能：隐藏网络 Tab 的手机与 WiFi 进度和标题。
     */
    public final void hideNetworkProgress() {
        // Removes both the animated view and the default image, whichever one
        // refreshNetworkProgress had chosen; refreshNetworkProgress brings them back from
        // networkState.
        LottieAnimationView lottieAnimationView = this.binding.lottieNetworkMobileProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieNetworkMobileProgress");
        ViewUtils.gone(lottieAnimationView);
        ImageView imageView = this.binding.lottieNetworkMobileProgressDef;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.lottieNetworkMobileProgressDef");
        ViewUtils.gone(imageView);
        TextView textView = this.binding.tvNetworkMobileHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNetworkMobileHeader");
        ViewUtils.gone(textView);
        LottieAnimationView lottieAnimationView2 = this.binding.lottieNetworkWifiProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieNetworkWifiProgress");
        ViewUtils.gone(lottieAnimationView2);
        ImageView imageView2 = this.binding.lottieNetworkWifiProgressDef;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.lottieNetworkWifiProgressDef");
        ViewUtils.gone(imageView2);
        TextView textView2 = this.binding.tvNetworkWifiHeader;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvNetworkWifiHeader");
        ViewUtils.gone(textView2);
    }

    /**
     * 功能：隐藏清理 Tab 的两组进度和说明文案。
     */
    public final void hideSpeedProgress() {
        // Counterpart of hideNetworkProgress for the speed tab's two animations and headers;
        // refreshSpeedProgress shows them again.
        LottieAnimationView lottieAnimationView = this.binding.lottieSpeedMemoryProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.lottieSpeedMemoryProgress");
        ViewUtils.gone(lottieAnimationView);
        TextView textView = this.binding.tvSpeedMemoryHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSpeedMemoryHeader");
        ViewUtils.gone(textView);
        LottieAnimationView lottieAnimationView2 = this.binding.lottieSpeedStoreProgress;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "binding.lottieSpeedStoreProgress");
        ViewUtils.gone(lottieAnimationView2);
        TextView textView2 = this.binding.tvSpeedStoreHeader;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSpeedStoreHeader");
        ViewUtils.gone(textView2);
    }

    public final boolean isRestricted(Context context) {
        // True when SignalOptOutRecord reports no recent opting; only then, and only when camera
        // support is false, does the network button offer the boost action.
        return !SignalOptOutRecord.INSTANCE.isOptingRecent();
    }

    /** 打开手机信号详情。 */
    @SuppressLint("ApplySharedPref")
    public final void openSignalDetail(Context context) {
        ToolProgressBean networkState = this.networkState;
        ToolProgressBean.ProgressNode top = networkState == null ? null : networkState.getTop();
        // Without network data a tap does nothing and logs no event.
        if (top == null) {
            return;
        }
        // The event is logged before any permission check, so taps that end in a dialog are
        // counted as well.
        AnalyticsTracker.logEventWithParams("event_signal_info_click", "type", "cellular");
        // Location is checked first, phone-state permission only once location is usable, and the
        // flag only when both pass. The tag string tells the fragment which tap raised the dialog.
        if (!LocationPermissionHelper.INSTANCE.isLocationUsable(context)) {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.showTopLocationPermissionDialog("helper_click_mobile_to_detail");
            }
        } else if (!PermissionChecker.INSTANCE.hasPhoneStatePermission()) {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.showReadPhonePermissionDialog("helper_mobile");
            }
        } else {
            int flag = top.getFlag();
            // Only flags 3 and 6 go further; any other flag ends here after the event. The bubble
            // is dismissed and persisted first, then the detail starts with 1, while the WiFi path
            // passes 2.
            if (flag == 3 || flag == 6) {
                dismissMobileBubble(context);
                FreSignalActivity.Companion.start(context, 1);
            }
        }
    }

    /** 打开 WiFi 信号详情。 */
    public final void openWifiDetail(Context context) {
        ToolProgressBean networkState = this.networkState;
        ToolProgressBean.ProgressNode bottom = networkState == null ? null : networkState.getBottom();
        // Same gate order as openSignalDetail but with WiFi tags; flags 2 and 7 start the detail
        // with 2 and leave the bubble alone.
        if (bottom == null) {
            return;
        }
        AnalyticsTracker.logEventWithParams("event_signal_info_click", "type", "wifi");
        if (!LocationPermissionHelper.INSTANCE.isLocationUsable(context)) {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.showTopLocationPermissionDialog("helper_click_wifi_to_detail");
            }
        } else if (!PermissionChecker.INSTANCE.hasPhoneStatePermission()) {
            WeakReference<FreToolManagerFragment> weakReference = this.fragmentRef;
            if (weakReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragment");
                throw null;
            }
            FreToolManagerFragment freToolManagerFragment = weakReference.get();
            if (freToolManagerFragment != null) {
                freToolManagerFragment.showReadPhonePermissionDialog("helper_wifi");
            }
        } else {
            int flag = bottom.getFlag();
            if (flag == 2 || flag == 7) {
                FreSignalActivity.Companion.start(context, 2);
            }
        }
    }

    /** 首页气泡关掉后本地持久化一次，之后不再展示。 */
    public final void dismissMobileBubble(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check makes repeat calls skip the write and the view change. commit writes
        // synchronously, so the flag is stored before the caller starts FreSignalActivity, and
        // bindFragment reads it back in later sessions.
        if (!this.mobileBubbleShown.get()) {
            this.mobileBubbleShown.set(true);
            getPrefs(context).edit().putBoolean("mobile_bubble", true).commit();
            TextView textView = this.binding.tvMobileFistBubble;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMobileFistBubble");
            ViewUtils.gone(textView);
        }
    }
}
