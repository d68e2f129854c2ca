/*
 * Builds the rating sheet in code rather than from a layout: a centred title, a five-star bar that
 * steps by whole stars, and a Rate button, stacked in a vertical column. The button passes the
 * star count to submit, which starts a view or mailto intent according to the count and then
 * closes the sheet.
 */
package rateapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet asking the user to rate the app. Four or five stars open the store listing; fewer
 * stars open an e-mail to the address passed as argument "email", with the app name from "appName"
 * as subject.
 */
class RateAppBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val appName = arguments?.getString("appName").orEmpty()
        // 24 dp converted to pixels and truncated by toInt. For example, 24 at density 2.0 gives
        // 48 px.
        val padding = (24 * resources.displayMetrics.density).toInt()

        val title = TextView(context).apply {
            text = "Enjoying $appName?"
            textSize = 18f
            gravity = Gravity.CENTER
        }
        val ratingBar = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
        }
        val submit = Button(context).apply {
            text = "Rate"
            // rating is a float, but with stepSize 1 it only holds whole stars, so toInt loses
            // nothing. It is 0 when no star is picked.
            setOnClickListener { submit(ratingBar.rating.toInt()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(ratingBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(submit)
        }
    }

    private fun submit(stars: Int) {
        // With no star picked, the click does nothing and the sheet stays open.
        if (stars <= 0) return
        val context = requireContext()
        try {
            if (stars >= 4) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                )
            } else {
                // A missing "email" or "appName" argument becomes an empty string through orEmpty,
                // so the intent is still built without a null.
                val email = arguments?.getString("email").orEmpty()
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                    .putExtra(Intent.EXTRA_SUBJECT, arguments?.getString("appName").orEmpty())
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the error is only printed, and the sheet still
            // closes below.
            e.printStackTrace()
        }
        // Allowing state loss lets the dismiss go through even if the click arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss()
    }
}
