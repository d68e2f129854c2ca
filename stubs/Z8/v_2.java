// Stand-in for ML Kit's internal protobuf tag holder Z8.v (not served): only the constructor the encoders call.
package Z8;

public final class v_2 {
    public final int tag;
    public v_2(int tag) { this.tag = tag; }
}
