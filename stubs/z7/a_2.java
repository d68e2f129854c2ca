// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package z7;

public final class a_2 {}
