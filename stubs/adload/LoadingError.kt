// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package adload

/** A reason an ad load failed. */
interface LoadingError
