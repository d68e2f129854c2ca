package app.holder

import stage.Stage

/**
 * Holds two related objects handed on together; [kind] says what they are. Kind 8 is a composite
 * pipeline stage: [primary] is the first stage and [secondary] the list of stages that follow it.
 */
class MultiHolder(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?) : Stage {
    /**
     * Kind defaults to 0, and both objects are stored as given.
     */
    constructor(primary: Any?, secondary: Any?) : this(0, primary, secondary)
}
