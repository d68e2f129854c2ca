// Stand-in for the myTarget SDK's internal device root detector (not served): only the type, used as a lock.
package app.ads.parser;

public class RootDetector {
}
