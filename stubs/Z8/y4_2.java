// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package Z8;

public final class y4_2 {}
