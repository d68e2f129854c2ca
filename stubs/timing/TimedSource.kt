// Stand-in for an outside time source that the timing branch receives (origin not served): only what
// this app's code names.
package timing

interface TimedSource
