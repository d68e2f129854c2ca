// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package pipeline

import stage.Stage

interface StageFactory {
    fun build(): Stage
    fun buildFor(input: StageInput, options: StageOptions): Stage
}
