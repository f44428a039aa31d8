/* Stand-in for the Baidu ad SDK (mobads), which no registry serves: the members the app calls; a load answers with a placeholder ad (standin.PlaceholderAd), "no ad" without a network. */
package com.baidu.mobads.sdk.api;

/** The SDK's landing page. */
public class AppActivity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
