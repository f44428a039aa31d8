/*
 * Holds the shared signals of the splash flow: agreeClick from the consent screen, isClickedAd
 * from the ad, and toMain. toMain is posted either at once or after a delay, through a handler on
 * the main looper.
 */
package com.ralrarel.server.ctshost.function.splash;

import android.os.Handler;
import android.os.Looper;

import com.ralrarel.server.ctshost.base.FreBaseViewModel;
import com.ralrarel.server.ctshost.extensions.SingleLiveData;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreSplashViewModel extends FreBaseViewModel {
    private final SingleLiveData<Boolean> agreeClick = new SingleLiveData<>();
    /**
     * Starts as false; FreSplashAdFragment posts true when the ad reports an interaction.
     */
    private final SingleLiveData<Boolean> isClickedAd = new SingleLiveData<>(Boolean.FALSE);
    private final Handler mHandler;
    private final SingleLiveData<Boolean> toMain = new SingleLiveData<>();

    public FreSplashViewModel() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        // Bound to the main looper, so delayed callbacks run on the UI thread whichever thread
        // calls toMainDelay.
        this.mHandler = new Handler(mainLooper);
    }

    public final SingleLiveData<Boolean> getAgreeClick() {
        return this.agreeClick;
    }

    public final SingleLiveData<Boolean> getToMain() {
        return this.toMain;
    }

    public final SingleLiveData<Boolean> isClickedAd() {
        return this.isClickedAd;
    }

    public final void toMainActivity() {
        this.toMain.postValue(Boolean.TRUE);
    }

    public final void toMainDelay(long delay) {
        FreSplashViewModel model = this;
        // Each call schedules its own post, and nothing here cancels an earlier one.
        this.mHandler.postDelayed(() -> postToMain(model), delay);
    }

    private static final void postToMain(FreSplashViewModel freSplashViewModel) {
        Intrinsics.checkNotNullParameter(freSplashViewModel, "this$0");
        freSplashViewModel.getToMain().postValue(Boolean.TRUE);
    }
}
