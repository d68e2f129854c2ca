// Stand-in for an R8-outlined string helper that the app's build merged into DataStore's protobuf package
// (androidx.datastore is not served): only the member this code calls, which ends a data class toString.
package androidx.datastore.preferences.protobuf;

public final class e_2 {
    /** Appends the last value and the closing character, and returns the whole string. */
    public static String p(StringBuilder sb, long value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
