// Stand-in for ML Kit's internal fallback encoder Z8.B (not served): only the constructor the app's code calls.
package Z8;

public final class B_2 {
    public final int kind;
    public B_2(int kind) { this.kind = kind; }
}
