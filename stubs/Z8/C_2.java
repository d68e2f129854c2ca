// Stand-in for ML Kit's internal protobuf writer context Z8.C (not served): only the constructor the app's code calls; it writes nothing.
package Z8;

import java.io.OutputStream;
import java.util.Map;

public final class C_2 implements j8.e_2 {
    public C_2(OutputStream out, Map encoders, Map cache, B_2 fallback) {}
}
