// Stand-in for an internal class of the Mintegral SDK (com.mbridge, not served): only the members this app's code calls.
package com.mbridge.msdk.out;

public class RewardInfo {
    public boolean isCompleteView() { return false; }
    public String getRewardName() { return ""; }
    public String getRewardAmount() { return "0"; }
}
