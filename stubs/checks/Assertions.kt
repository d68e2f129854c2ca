// Points the obfuscated assertions helper at Media3's served Assertions.
package checks

typealias Assertions = androidx.media3.common.util.Assertions
