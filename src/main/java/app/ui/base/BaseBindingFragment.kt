/*
 * Creates a view binding when the fragment's view is created, clears it when the view is
 * destroyed, and after creation applies the bar colors and then runs two setup hooks in that
 * order.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.team.app.android.R

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code running after the view is
     * destroyed sees null.
     */
    var binding: T? = null

    abstract fun createBinding(): T

    open fun applySystemBarColors() {
        activity?.window?.statusBarColor = resources.getColor(R.color.primary_bg, null)
        activity?.window?.navigationBarColor = resources.getColor(R.color.primary_bg, null)
    }

    open fun onViewSetup() {
        // Default implementation
    }

    open fun onViewSetupFinished() {
        // Default implementation
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        // View creation is final, so subclasses supply their layout only through createBinding.
        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarColors()
        onViewSetup()
        onViewSetupFinished()
    }
}
