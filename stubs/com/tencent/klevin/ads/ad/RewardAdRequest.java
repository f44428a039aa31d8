// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin.ads.ad;

public final class RewardAdRequest {
    public static final class Builder {
        public Builder autoMute(boolean mute) {
            return this;
        }

        public Builder setRewardTrigger(int trigger) {
            return this;
        }

        public Builder setPosId(long posId) {
            return this;
        }

        public Builder setRewardTime(int seconds) {
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest();
        }
    }
}
