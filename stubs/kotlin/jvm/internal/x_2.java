// Stand-in for an obfuscated kotlin-stdlib internal class (x) as the InMobi SDK's code names it: no members are called.
package kotlin.jvm.internal;

public class x_2 {}
