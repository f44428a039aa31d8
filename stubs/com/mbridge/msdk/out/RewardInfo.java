// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): the members the app calls.
package com.mbridge.msdk.out;

/** What a closed video earned: the whole video was watched for one reward. */
public class RewardInfo {
    public String getRewardAmount() {
        return "1";
    }

    public boolean isCompleteView() {
        return true;
    }

    public String getRewardName() {
        return "reward";
    }
}
