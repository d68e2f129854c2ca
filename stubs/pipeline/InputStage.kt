// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package pipeline

import stage.Stage

/** A stage that works on one input with the given options. */
class InputStage(val input: StageInput, val options: StageOptions) : Stage
