// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served): only the members this app's code calls.
package app.text;

public final class StringUtils {
    private StringUtils() {}

    public static String replace(String text, char oldChar, char newChar) { return text.replace(oldChar, newChar); }
}
