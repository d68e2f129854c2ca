// Stand-in for a Media3 internal holder of the player (not public in the served Media3): only the player this
// app's code reads.
package player;

public class PlayerHolder {
    public ExoPlayerImpl player;

    public PlayerHolder(ExoPlayerImpl player) {
        this.player = player;
    }
}
