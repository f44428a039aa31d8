/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.qq.e.ads.cfg;

/** How the SDK plays an ad's video; the stand-in plays none. */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean value) {
            return this;
        }

        public Builder setAutoPlayPolicy(int value) {
            return this;
        }

        public Builder setNeedProgressBar(boolean value) {
            return this;
        }

        public Builder setNeedCoverImage(boolean value) {
            return this;
        }

        public Builder setEnableDetailPage(boolean value) {
            return this;
        }

        public Builder setEnableUserControl(boolean value) {
            return this;
        }

        public Builder setDetailPageMuted(boolean value) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
