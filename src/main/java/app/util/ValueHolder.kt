package app.util

/**
 * Holds one value handed from a provider to its reader.
 */
class ValueHolder(val value: Any?)
