// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

public interface RewardInfo {
    String getRewardAmount();

    boolean isCompleteView();

    String getRewardName();
}
