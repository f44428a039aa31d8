// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderAd;

/** Every load answers with a placeholder ad (standin.PlaceholderAd), or "no ad" (code 20001) without a network. */
public final class TTVfNative {
    private static final int NO_AD = 20001;
    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    /**
     * Every load here ignores the slot, so its code id, sizes and ad count change nothing, unlike
     * the SDK, which requests by code id.
     */
    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderAd.answer(context, () -> listener.onFullScreenVideoAd(new TTFullScreenVsAd()), () -> listener.onError(NO_AD, "no ad"));
    }

    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        PlaceholderAd.answer(context, () -> listener.onNativeVnLoad(ads()), () -> listener.onError(NO_AD, "no ad"));
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(listener);
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(listener);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(listener);
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        PlaceholderAd.answer(context, () -> listener.onRewardVideoAd(new TTRdVsAd()), () -> listener.onError(NO_AD, "no ad"));
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener) {
        PlaceholderAd.answer(context, () -> listener.onSphVsLoad(new TTSphVfObject()), () -> listener.onError(NO_AD, "no ad"));
    }

    /**
     * The timeout is ignored in this stub.
     */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeout) {
        loadSphVs(slot, listener);
    }

    private void loadExpress(NtExpressVfListener listener) {
        PlaceholderAd.answer(context, () -> listener.onNativeVnLoad(ads()), () -> listener.onError(NO_AD, "no ad"));
    }

    /**
     * Native and express loads always get one ad here, whatever ad count the slot asked for.
     */
    private static List<TTNtVfObject> ads() {
        return Collections.singletonList(new TTNtVfObject());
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
