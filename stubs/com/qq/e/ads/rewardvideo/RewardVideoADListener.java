/* Stand-in for the GDT (Tencent) ad SDK, which no registry serves: the members the app calls; a load answers "no ad". */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADClick();

    void onReward(Map<String, Object> map);

    void onADClose();

    void onError(AdError error);
}
