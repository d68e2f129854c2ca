package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment holding a view binding for the view's lifetime. The binding is built by
 * [inflateBinding] in onCreateView and dropped in onDestroyView; subclasses fill in the setup steps,
 * which run in the order insets, listeners, content, native ad, refresh, state observation.
 */
abstract class LifecycleOwnerHolder<T : ViewBinding> : Fragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: T? = null

    /**
     * Returns ViewBinding, not T, so onCreateView casts. The cast is unchecked, so a binding of
     * the wrong type fails only later, where it is used as T.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    /** Default: pads the root by the status bar height. Screens that handle insets override it. */
    open fun setupInsets() {
        val root = binding?.root ?: return
        // Only top padding is replaced; the other sides keep their values. The insets are returned
        // as they came, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    open fun setupListeners() {}

    open fun setupContent() {}

    open fun setupNativeAd() {}

    open fun refreshViews() {}

    open fun observeState() {}

    /** Hook for screens that show a loading state; they hide it here once content is ready. */
    open fun hideLoading() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before setupInsets runs, which reads binding.root.
        binding = inflateBinding(inflater, container) as T
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these calls is the contract subclasses rely on: state is observed only
        // after all setup has run.
        setupInsets()
        setupListeners()
        setupContent()
        setupNativeAd()
        refreshViews()
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree.
        binding = null
    }
}
