// Stand-in for the myTarget SDK's internal view observer holder (not served): only the observer and its engine that
// this app's code reads.
package app.ads.parser;

public class ViewObserverHolder {
    public Observer observer;

    public static class Observer {
        public Object engine;
    }
}
