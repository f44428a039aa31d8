// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

public final class SplashAdRequest {
    public static final class Builder {
        public Builder setPosId(long posId) {
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest();
        }
    }
}
