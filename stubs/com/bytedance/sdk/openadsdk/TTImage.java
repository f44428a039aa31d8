// Stand-in for the Pangle (TT) ad SDK, classic package (no registry serves it): the members the app calls.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    String getImageUrl();
}
