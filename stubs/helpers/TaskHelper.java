// Stand-in for an internal class of Firebase Crashlytics (firebase-crashlytics, not served): only the members this app's code uses.
package helpers;

// the breadcrumb source used while analytics is unavailable: it records nothing
public class TaskHelper {}
