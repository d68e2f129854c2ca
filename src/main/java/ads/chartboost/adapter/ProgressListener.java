/*
 * Callback for progress reported per id as current and target values, and for close.
 */
package ads.chartboost.adapter;

public interface ProgressListener {
    void onProgress(String id, Float current, Float target);

    void onClose();
}
