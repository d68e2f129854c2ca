// Stand-in for the myTarget SDK's internal viewability-script wrapper (not served): the measurement script it adds
// is not served, so the source stays as it is.
package app.ads.parser;

public final class MraidWrapper {
    private MraidWrapper() {
    }

    public static String wrap(String source) {
        return source;
    }
}
