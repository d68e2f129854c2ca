// Stand-in for an internal class of Firebase Crashlytics (firebase-crashlytics, not served): only the members this app's code uses.
package tasks2;

// the analytics event logger used while analytics is unavailable: it logs nothing
public class WorkerPool {
    public final int kind;

    public WorkerPool(int kind) { this.kind = kind; }
}
