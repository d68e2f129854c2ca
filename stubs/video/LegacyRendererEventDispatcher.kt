// Stand-in for ExoPlayer 2's VideoRendererEventListener.EventDispatcher (ExoPlayer 2 is not served): only the
// listener app.tasks2.DispatchTask reads.
package video

open class LegacyRendererEventDispatcher(@JvmField val listener: Any?)
