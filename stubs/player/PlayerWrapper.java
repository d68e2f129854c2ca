// Stand-in for a Media3 internal player wrapper (not public in the served Media3): only the listener this app's code
// reads.
package player;

public class PlayerWrapper {
    public Object listener;

    public PlayerWrapper(Object listener) {
        this.listener = listener;
    }
}
