package com.veltelix.pirates.team.app.android.ui.fragments.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.guideline.DependencyProvider
import app.onboarding2.ClickDispatcher
import settingbinding.FeedbackBinding

/**
 * Feedback screen: a text box and a send button. Sending (ClickDispatcher kind 15) mails the text
 * to support and goes back; system back returns to the previous screen (DependencyProvider kind 4).
 */
class FeedbackFragment : Fragment() {

    /** Non-null only between onCreateView and onDestroyView. */
    var binding: FeedbackBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FeedbackBinding.inflate(inflater, container, false)
        binding = viewBinding
        // Added last, so the button sits after the layout's own children.
        viewBinding.root.addView(Button(inflater.context).apply {
            text = "Send"
            setOnClickListener(ClickDispatcher(this@FeedbackFragment, 15))
        })
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle; while the view exists, system back runs DependencyProvider
        // kind 4 instead of the default.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            DependencyProvider(this@FeedbackFragment, 4).invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views once they are destroyed.
        binding = null
    }
}
