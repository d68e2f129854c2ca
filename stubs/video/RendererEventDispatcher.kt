// Stand-in for Media3's VideoRendererEventListener.EventDispatcher (its listener field is private in the served
// Media3): only the listener app.tasks2.DispatchTask reads.
package video

open class RendererEventDispatcher(@JvmField val listener: Any?)
