// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package d2;

public final class i_2 {}
