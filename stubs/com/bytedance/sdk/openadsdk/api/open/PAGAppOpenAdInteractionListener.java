// Stand-in for the Pangle SDK's public interface PAGAppOpenAdInteractionListener (not served): only the members this app's code calls.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
}
