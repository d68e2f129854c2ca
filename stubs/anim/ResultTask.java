// Stand-in for an internal class of Lottie (its members are private in the served library): only the members
// this app's code calls.
package anim;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;

/** Lottie's task: its result, once there is one, and the listeners told of it. */
public class ResultTask {
    public volatile LottieResult<?> result;
    public final LinkedHashSet<LottieListener<?>> successListeners = new LinkedHashSet<>();
    public final LinkedHashSet<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>();
}
