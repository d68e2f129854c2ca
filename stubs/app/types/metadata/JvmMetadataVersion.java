// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served): only the members this app's code calls.
package app.types.metadata;

public class JvmMetadataVersion {
}
