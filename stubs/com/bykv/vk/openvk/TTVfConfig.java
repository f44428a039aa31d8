// Stand-in for the Pangle (TT) ad SDK, "vk" package (no registry serves it): the members the app calls.
package com.bykv.vk.openvk;

public final class TTVfConfig {
    /**
     * Each setter ignores its argument and build returns a config holding nothing, unlike the
     * SDK's builder, which keeps these settings.
     */
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder data(String data) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig();
        }
    }
}
