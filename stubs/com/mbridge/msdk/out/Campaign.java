// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

public interface Campaign {
    int getAdchoiceSizeWidth();

    int getAdchoiceSizeHeight();

    String getAppName();

    String getAppDesc();

    String getAdCall();

    double getRating();

    String getIconUrl();
}
