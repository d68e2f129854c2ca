// Stand-in for Media3's internal ExoPlayerImplInternal.PlaybackInfoUpdate (not public in the served Media3): only
// the fields this app's code reads.
package player;

public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean hasPositionDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;
}
