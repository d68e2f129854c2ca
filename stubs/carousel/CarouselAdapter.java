// Stand-in for an ad SDK's internal carousel adapter (not served): only its state of slot views by item key.
package carousel;

import java.util.HashMap;
import java.util.Map;

public class CarouselAdapter {
    public final State state = new State();

    public static class State {
        public final Map<Object, Object> slots = new HashMap<>();
    }
}
