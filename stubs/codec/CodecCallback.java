// Stand-in for an internal class of Media3 (not public API): only the members this app's code calls.
package codec;

/** The asynchronous MediaCodec callback: flush bookkeeping under lock. */
public abstract class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;

    public abstract void flushNow();
}
