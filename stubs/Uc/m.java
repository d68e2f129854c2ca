// Stand-in for an ML Kit telemetry message class (internal, not served): no fields.
package Uc;

public final class m {}
