// Stand-in for an internal class of the myTarget SDK (com.my.target, not served): only the members this app's code uses.
package sizing;

public interface SizeListener {}
