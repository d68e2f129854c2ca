/*
 * Rebuilds the navigation arguments from a Bundle, which must hold a non-null OnboardingConfig
 * under the key "onboardingConfig". fromBundle sets the class loader, checks that the key exists,
 * then checks the config type before it casts.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.language_onboard.data.model.OnboardingConfig
import java.io.Serializable

data class OnBoardingModuleFragmentArgs(
    val onboardingConfig: OnboardingConfig
) : NavArgs {
    override fun toString(): String = "CommonOnBoardingModuleFragmentArgs(onboardingConfig=$onboardingConfig)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingModuleFragmentArgs {
            // The bundle's values are unmarshalled with this class's loader, so the
            // OnboardingConfig class can be resolved.
            bundle.classLoader = OnBoardingModuleFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("onboardingConfig")) {
                throw IllegalArgumentException("Required argument \"onboardingConfig\" is missing and does not have an android:defaultValue")
            }
            // This test depends only on the class, never on the bundle, so its outcome is the same
            // on every call.
            if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java) || Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                // If the key is present but mapped to null, the nullable cast yields null and the
                // elvis throws.
                val onboardingConfig = bundle.get("onboardingConfig") as OnboardingConfig?
                    ?: throw IllegalArgumentException("Argument \"onboardingConfig\" is marked as non-null but was passed a null value.")
                return OnBoardingModuleFragmentArgs(onboardingConfig)
            }
            else {
                throw UnsupportedOperationException(
                    OnboardingConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
