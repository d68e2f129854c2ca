package app.crash.data;

// Stand-in for a Crashlytics internal crash event (Crashlytics not served): only what this app's code
// names.
public class CrashEvent {
}
