// Stand-in for an internal class of Lottie (its members are private in the served library): only the members
// this app's code calls.
package anim;

import com.airbnb.lottie.LottieDrawable;

import java.util.concurrent.Semaphore;

/** Applies a progress value to the drawable under the semaphore. */
public class LoadTask {
    public final Semaphore semaphore = new Semaphore(1);
    public LottieDrawable renderer;
    public ProgressSource source;

    /** Where the progress comes from. */
    public interface ProgressSource {
        float value();
    }
}
