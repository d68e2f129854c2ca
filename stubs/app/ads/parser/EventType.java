// Stand-in for the myTarget SDK's internal result event type (not served): only the type, with its name.
package app.ads.parser;

public class EventType {
    public final String name;

    public EventType(String name) {
        this.name = name;
    }
}
