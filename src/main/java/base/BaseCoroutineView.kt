package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment whose binding is available as a non-null property while the view exists. Setup runs
 * as initData, listeners, views, then state observation.
 */
abstract class BaseCoroutineView<T : ViewBinding> : Fragment() {

    private var _binding: T? = null

    /** Throws when read outside the view's lifetime. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("Binding is only valid between onCreateView and onDestroyView")

    /** The binding while the view exists, otherwise null (for work that may outlive the view). */
    val bindingOrNull: T?
        get() = _binding

    abstract fun createBinding(layoutInflater: LayoutInflater, viewContainer: ViewGroup?): T

    open fun initData() {}

    open fun setupListeners() {}

    open fun setupViews() {}

    open fun observeState() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before binding.root is read, because the getter throws while _binding is null.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    /**
     * initData runs before listeners and views, so both can use its data. observeState runs last,
     * so emissions find the views already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupListeners()
        setupViews()
        observeState()
    }

    override fun onDestroyView() {
        // The fragment outlives its view; clearing this stops it from holding the old view tree.
        super.onDestroyView()
        _binding = null
    }
}
