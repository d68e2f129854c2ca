// Stand-in for an internal class of the AndroidX core accessibility node provider internals (not public): only the members this app's code calls.
package app.accessibility;

public class NodeInfo {
}
