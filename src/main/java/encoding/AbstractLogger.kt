package encoding

import log.LogLevel

abstract class AbstractLogger {
    open fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    open fun log(level: LogLevel, msg: String) {
        if (isLoggable(level)) {
            logMessage(level, msg)
        }
    }

    abstract fun logMessage(level: LogLevel, msg: String)
    open fun isLoggable(level: LogLevel): Boolean {
        // Enum comparison follows declaration order: any level declared at or after NONE passes by
        // default.
        return LogLevel.NONE.compareTo(level) <= 0
    }
    companion object {
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            // toIndex equal to size is accepted as an exclusive end. Only the upper bound is
            // checked.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
