// Stand-in for an ad SDK widget's internal button controller (not served): only the members this app's
// code calls.
package widgetevents

/** A button of an ad widget: its state and the controller whose listener receives its events. */
class EventButtonController(val state: ButtonState, val controller: Controller) {
    class ButtonState(val key: String)

    class Controller {
        var listener: Listener? = null
    }

    /** Receives the widget's events on its channel. */
    class Listener(val channel: EventChannel)

    /** Takes events without suspending; this stand-in keeps the last one. */
    class EventChannel {
        var last: ToggleEvent? = null
            private set

        fun send(event: ToggleEvent) {
            last = event
        }
    }
}
