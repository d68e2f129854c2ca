/*
 * Declares controller operations: prepare a playback item with a listener, start, add or remove
 * listeners, and release.
 */
package v4;

import playback.PlaybackItem;

import w4.ControllerListener;

public interface MediationController {
    void setListener(ControllerListener listener);

    void start();

    void removeListener(ControllerListener listener);

    void release();

    void prepare(PlaybackItem item, ControllerListener listener);
}
