// Stand-in for an internal class of the AndroidX core accessibility node provider internals (not public): only the members this app's code calls.
package app.accessibility;

public class NodeProviderLegacy {
    public final Object owner;

    public NodeProviderLegacy(Object owner) { this.owner = owner; }
}
