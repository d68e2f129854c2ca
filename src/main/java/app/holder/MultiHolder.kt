package app.holder

/** Holds two related objects handed together to a task. */
class MultiHolder(@JvmField val primary: Any?, @JvmField val secondary: Any?)
