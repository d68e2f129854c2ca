// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package stage

/** One built stage of a processing pipeline. */
interface Stage
