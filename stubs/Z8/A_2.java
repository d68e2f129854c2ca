// Stand-in for ML Kit's internal @Protobuf annotation type Z8.A (not served): used only as a class literal.
package Z8;

public @interface A_2 {}
