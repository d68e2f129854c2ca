// Stand-in for androidx.concurrent's AbstractResolvableFuture.Listener (package-private in the served
// concurrent-futures): only the type encoding's SessionUtils names.
package futures

class ListenerEntry
