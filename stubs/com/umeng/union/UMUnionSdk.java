// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.union;

import com.umeng.message.api.UPushAdApi;

import standin.PlaceholderAd;

public final class UMUnionSdk {
    public static void setAdAutoLoadEnable(boolean enable) {
    }

    /** A load answers with the placeholder ad's texts (广告, standin.PlaceholderAd), "no ad" (code 1009) without a network. */
    public static void loadNativeBannerAd(UPushAdApi.AdLoadListener<UMNativeAD> listener) {
        PlaceholderAd.answer(PlaceholderAd.application, () -> listener.onSuccess(UPushAdApi.AdType.NATIVE_BANNER, new UMNativeAD() {
            @Override
            public String getTitle() {
                return "广告";
            }

            @Override
            public String getImageUrl() {
                return "";
            }

            @Override
            public String getIconUrl() {
                return "";
            }

            @Override
            public String getContent() {
                return "广告";
            }

            @Override
            public int getPrice() {
                return 0;
            }
        }), () -> listener.onFailure(UPushAdApi.AdType.NATIVE_BANNER, "no ad,code:1009"));
    }
}
