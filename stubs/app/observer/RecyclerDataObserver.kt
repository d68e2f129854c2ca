// Stand-in for dotsindicator's RecyclerView adapter observer (not served): runs the action when the data changes.
package app.observer

import androidx.recyclerview.widget.RecyclerView

class RecyclerDataObserver(val onChanged: () -> Unit, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = onChanged.invoke()
}
