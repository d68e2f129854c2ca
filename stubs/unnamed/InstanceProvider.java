// Stand-in for an internal class of the dependency injection library (javax.inject Provider, not served): only the members this app's code calls.
package unnamed;

public interface InstanceProvider {
    Object get();
}
