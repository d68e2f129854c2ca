/*
 * Base fragment that holds a binding built by inflate from onCreateView until onDestroyView. Once
 * the view exists, it runs four overridable hooks in a fixed order. The hooks are empty by default
 * and run after super.onViewCreated, so binding is already set when any of them runs.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment holding a nullable binding built by [inflate]. Setup runs as view binding setup,
 * listeners, start setup, then flow observation.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView. Clearing it drops the references to
     * destroyed views, so code that may run later must check it for null.
     */
    var binding: T? = null

    abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): T

    open fun setupViewBinding() {}

    open fun setupListeners() {}

    open fun onStartSetup() {}

    open fun observeFlows() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container)
        // binding was assigned on the line above, so the !! does not throw here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewBinding()
        setupListeners()
        onStartSetup()
        observeFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
