package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/** Opens the user's mail app with a feedback message. */
object EmailHelper {
    /**
     * Starts a mail to [email] whose subject names the app ([packageName]) and whose body is
     * [text]. Without a mail app nothing is sent and the failure is only logged.
     */
    @JvmStatic
    fun sendFeedback(context: Context, packageName: String, email: String, text: String) {
        // "mailto:" without an address narrows the chooser to mail apps. The recipient travels in
        // EXTRA_EMAIL instead.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, "Feedback: $packageName")
            putExtra(Intent.EXTRA_TEXT, text)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // NEW_TASK on the chooser lets a non-activity context, such as the application, start
            // it.
            context.startActivity(Intent.createChooser(intent, "Send feedback").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // The failure is swallowed, so the caller goes on as if the chooser had opened.
            Log.w("EmailHelper", "No mail app to send feedback", e)
        }
    }
}
