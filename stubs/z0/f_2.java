package z0;

// Stand-in for the OM SDK's (bundled in Chartboost) holder of the last view hierarchy payload (obfuscated z0.f,
// not served): only the field this code reads and writes.
public class f_2 {
    public Object a;
}
