package purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.filter.SelectionCallback
import billing.PurchaseStatus

/**
 * The premium purchase screen. Its action button stays disabled until the purchase status is known;
 * SelectionCallback kind 11 then enables it and labels it "purchase now", or "restore" for status 5.
 */
class PurchaseFragment : Fragment() {

    var binding: PurchaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val viewBinding = PurchaseBinding.inflate(inflater, container, false)
        binding = viewBinding
        // Disabled until a purchase status arrives.
        viewBinding.actionButton.isEnabled = false
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store's answer (always "not purchased" here) enables the button.
        SelectionCallback(this, 11).invoke(PurchaseStatus.query())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold the destroyed view while the fragment lives on.
        binding = null
    }
}
