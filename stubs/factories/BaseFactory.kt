// Stand-in for an outside library's processing-pipeline classes (not served): only the members this app's code calls.
package factories

import stage.Stage

interface BaseFactory {
    fun build(): Stage
}
