// Stand-in for Media3's player as seen by the player controls' track settings (not served under this name): only the
// two track parameter calls this app's code makes.
package player;

import trackselection.TrackParameters;

public interface VideoPlayer {
    TrackParameters getTrackParameters();

    void setTrackParameters(TrackParameters parameters);
}
