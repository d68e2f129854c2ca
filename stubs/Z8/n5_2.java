// Stand-in for ML Kit's internal telemetry message class Z8.n5 (not served): used only as a type.
package Z8;

public final class n5_2 {}
