// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package Vc;

public final class j_2 {}
