// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package pipeline

/** The input a stage is built for. */
open class StageInput
