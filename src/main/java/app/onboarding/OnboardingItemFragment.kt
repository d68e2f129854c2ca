/*
 * Shows one onboarding page and reports it to Firebase Analytics. onViewSetup reads an
 * OnboardingItem from the "ONBOARDING_ITEM" argument, then fills the title from a string resource
 * and loads the image with Glide. It dereferences binding with !!, so it assumes createBinding has
 * already run. onResume logs a screen_view event each time the page comes back to the foreground.
 */
package app.onboarding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.language_onboard.data.model.OnboardingItem
import com.language_onboard.databinding.OnboardingItemBinding
import ads.chartboost.adapter.ConfigResponse

class OnboardingItemFragment : BaseBindingFragment<OnboardingItemBinding>() {
    override fun onViewSetup() {
        // Without this argument nothing is set, so the layout's defaults stay in place.
        arguments?.getParcelable<OnboardingItem>("ONBOARDING_ITEM")?.let { item ->
            binding!!.title.text = item.title?.let { getString(it) } ?: ""
            binding!!.image.visibility = View.VISIBLE
            // The image view is made visible even when imageRes is null, but Glide loads something
            // only for a non-null resource.
            item.imageRes?.let {
                val image = binding!!.image
                // A reduced-size request of the same image serves as thumbnail
                val thumbnail = Glide.with(image).`as`(Drawable::class.java).sizeMultiplier(0.25f) as RequestBuilder<Drawable>
                Glide.with(image).load(it).thumbnail(thumbnail).into(image)
            }
        }
    }

    /**
     * This override is empty, so the fragment leaves the system bar colors unchanged.
     */
    override fun applySystemBarColors() {
    }

    override fun createBinding(): OnboardingItemBinding {
        return OnboardingItemBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The same simple class name fills both screen_name and screen_class.
        val simpleName = OnboardingItemFragment::class.java.simpleName
        val analytics = ConfigResponse(context).getAnalyticsHolder().getFirebaseAnalytics()
        // Reports this page as a screen_view event
        analytics.logEvent("screen_view", bundleOf("screen_name" to simpleName, "screen_class" to simpleName))
    }

}
