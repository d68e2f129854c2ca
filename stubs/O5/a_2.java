// Stand-in for ML Kit's internal field-descriptor builder O5.a (not served): only the members the Z8 encoders call; it keeps nothing.
package O5;

public final class a_2 {
    public static Object m(Class annotation, Object value) { return value; }
    public static Object d(Object descriptor, int tag) { return descriptor; }
    public static Object q(Object descriptor) { return descriptor; }
    // R8-outlined step of a data class hashCode merged into this class: (hash + Long.hashCode(field)) * multiplier.
    public static int c(long field, int hash, int multiplier) { return (hash + Long.hashCode(field)) * multiplier; }
}
