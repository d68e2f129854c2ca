// Stand-in for Media3 player control internals (not public in the served Media3): only the player, the pending-play
// flag and pause() this app's code uses.
package playback;

import androidx.media3.common.Player;

public class PlayerHolder {
    public Player player;
    public boolean playPending;

    public PlayerHolder(Player player) {
        this.player = player;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }
}
