// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package tb;

public final class C_2 {}
