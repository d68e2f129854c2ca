// Stand-in for kotlin-reflect's internal metadata classes (kotlin-reflect is not served): only the members this app's code calls.
package versions

class MetadataVersion(val major: Int, val minor: Int, val patch: Int) {
    companion object {
        @JvmField
        val DEFAULT = MetadataVersion(1, 9, 0)
    }
}
