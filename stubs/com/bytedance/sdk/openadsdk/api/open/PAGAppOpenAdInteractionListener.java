// Stand-in for an internal class of the Pangle SDK (com.bytedance, not served): only the members this app's code calls.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
}
