/*
 * A stateless Function0, shared as one instance, whose invoke always returns null.
 */
package app.ads.interstitial;

import kotlin.jvm.functions.Function0;

public final class NullResultAction implements Function0 {
    public static final NullResultAction INSTANCE = new NullResultAction();

    @Override
    public final Object invoke() {
        return null;
    }
}
