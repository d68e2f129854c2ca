package format

import java.util.Locale

/**
 * Formats a duration in milliseconds as "mm:ss" (whole seconds, rounded down), e.g. 61000 -> "01:01".
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = millis / 1000
    // Minutes are not wrapped into hours: 3,600,000 ms gives "60:00".
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}
