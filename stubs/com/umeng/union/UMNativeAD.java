// Stand-in for the UMeng SDKs (common, push, union ads; the push and union SDKs are on no registry): the members the app calls.
package com.umeng.union;

public interface UMNativeAD {
    String getTitle();

    String getImageUrl();

    String getIconUrl();

    String getContent();

    int getPrice();
}
