// Stand-in for the myTarget SDK's internal result of a load (not served): only the type, with its error message.
package app.ads.parser;

public class EventResult {
    public final String error;

    public EventResult(String error) {
        this.error = error;
    }
}
