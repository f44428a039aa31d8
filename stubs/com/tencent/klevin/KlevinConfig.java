// Stand-in for the Klevin ad SDK (no registry serves it): the members the app calls.
package com.tencent.klevin;

public final class KlevinConfig {
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder networkType(int networkType) {
            return this;
        }

        public Builder setFileProvider(String authority) {
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig();
        }
    }
}
