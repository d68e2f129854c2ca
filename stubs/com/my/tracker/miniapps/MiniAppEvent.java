// Stand-in for MyTracker's MiniAppEvent (MyTracker is not served): only the type app.tasks2.DispatchTask names.
package com.my.tracker.miniapps;

public class MiniAppEvent {
}
