// Stand-in for androidx.concurrent's AbstractResolvableFuture.Waiter (package-private in the served concurrent-futures):
// only the type encoding's SessionUtils names.
package futures

class WaiterEntry
