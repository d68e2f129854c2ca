/*
 * Gates log messages by level: debug goes through log, which calls the subclass's logMessage only
 * when isLoggable accepts the level. A static helper rejects an end index past a size.
 */
package encoding

import org.koin.core.logger.Level

abstract class AbstractLogger {
    open fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    open fun log(level: Level, msg: String) {
        if (isLoggable(level)) {
            logMessage(level, msg)
        }
    }

    abstract fun logMessage(level: Level, msg: String)
    open fun isLoggable(level: Level): Boolean {
        return Level.NONE.compareTo(level) <= 0
    }
    companion object {
        @JvmStatic
        fun checkRangeBounds(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
