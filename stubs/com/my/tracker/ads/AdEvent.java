// Stand-in for MyTracker's AdEvent (MyTracker is not served): only the type app.tasks2.DispatchTask names.
package com.my.tracker.ads;

public class AdEvent {
}
