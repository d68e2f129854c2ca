// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package G9;

public final class W_2 {}
