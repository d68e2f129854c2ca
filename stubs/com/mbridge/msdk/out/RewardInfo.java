// Stand-in for the Mintegral SDK's public class RewardInfo (not served): only the members this app's code calls.
package com.mbridge.msdk.out;

public class RewardInfo {
    /**
     * Fixed values; Mintegral's RewardInfo reports the actual view and reward.
     */
    public boolean isCompleteView() { return false; }
    public String getRewardName() { return ""; }
    public String getRewardAmount() { return "0"; }
}
