// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Every load answers "no ad" (code 20001) on the main thread. */
public final class TTVfNative {
    private static final int NO_AD = 20001;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeout) {
        main.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAd(TTFullScreenVsAd ad);
    }

    public interface NtVfListener {
        void onError(int code, String message);

        void onNativeVnLoad(List<TTNtVfObject> ads);
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNativeVnLoad(List<TTNtVfObject> ads);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRewardVideoAd(TTRdVsAd ad);
    }

    public interface SphVfListener {
        void onError(int code, String message);

        void onSphVsLoad(TTSphVfObject ad);
    }
}
