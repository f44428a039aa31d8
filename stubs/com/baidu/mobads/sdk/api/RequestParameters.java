/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
