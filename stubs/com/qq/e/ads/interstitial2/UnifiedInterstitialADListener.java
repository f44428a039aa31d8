/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
