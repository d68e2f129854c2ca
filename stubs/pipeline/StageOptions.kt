// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package pipeline

/** Options a stage is built with. */
open class StageOptions
