// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

/** The placeholder ad (standin.PlaceholderAd) as a native ad's texts: its name is 广告. */
public class Campaign {
    public int getAdchoiceSizeWidth() {
        return 0;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }

    public String getAppName() {
        return "广告";
    }

    public String getAppDesc() {
        return "";
    }

    public String getAdCall() {
        return "";
    }

    public double getRating() {
        return 0;
    }

    public String getIconUrl() {
        return "";
    }
}
