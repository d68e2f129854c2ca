// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal script injector (not served): only the
// anchor patterns and the two insert helpers that this app's code calls.
package ads.chartboost.adapter

import java.util.regex.Pattern

object ScriptInjector {
    @JvmField val HEAD_OPEN: Pattern = Pattern.compile("<(?:\\s*)head(?:[^>]*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val HEAD_CLOSE: Pattern = Pattern.compile("<(?:\\s*)/(?:\\s*)head(?:\\s*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_OPEN: Pattern = Pattern.compile("<(?:\\s*)body(?:[^>]*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_CLOSE: Pattern = Pattern.compile("<(?:\\s*)/(?:\\s*)body(?:\\s*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_OPEN: Pattern = Pattern.compile("<(?:\\s*)html(?:[^>]*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_CLOSE: Pattern = Pattern.compile("<(?:\\s*)/(?:\\s*)html(?:\\s*)>", Pattern.CASE_INSENSITIVE)
    @JvmField val FIRST_TAG: Pattern = Pattern.compile("<(?:\\s*)[a-zA-Z!](?:[^>]*)>")

    /** Inserts [script] right after the first match of [pattern] outside [comments]; false if none. */
    @JvmStatic
    fun injectAfter(html: String, out: StringBuilder, pattern: Pattern, script: String, comments: Array<IntArray>): Boolean =
        inject(html, out, pattern, script, comments, after = true)

    /** Inserts [script] right before the first match of [pattern] outside [comments]; false if none. */
    @JvmStatic
    fun injectBefore(html: String, out: StringBuilder, pattern: Pattern, script: String, comments: Array<IntArray>): Boolean =
        inject(html, out, pattern, script, comments, after = false)

    private fun inject(
        html: String,
        out: StringBuilder,
        pattern: Pattern,
        script: String,
        comments: Array<IntArray>,
        after: Boolean
    ): Boolean {
        val matcher = pattern.matcher(html)
        var from = 0
        while (from < html.length && matcher.find(from)) {
            val start = matcher.start()
            val end = matcher.end()
            val comment = comments.firstOrNull { start >= it[0] && start <= it[1] }
            if (comment == null) {
                val at = if (after) end else start
                out.append(html, 0, at).append(script).append(html, at, html.length)
                return true
            }
            from = comment[1]
        }
        return false
    }
}
