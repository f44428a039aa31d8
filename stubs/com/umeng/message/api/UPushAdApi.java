// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.message.api;

public final class UPushAdApi {
    public enum AdType {
        NATIVE_BANNER
    }

    public interface AdLoadListener<T> {
        void onSuccess(AdType type, T ad);

        void onFailure(AdType type, String message);
    }
}
