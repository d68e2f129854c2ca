// Stand-in for dotsindicator's PagerAdapter observer (not served): runs the action when the data changes.
package app.observer

import android.database.DataSetObserver

class PagerDataObserver(val onChanged: () -> Unit, val kind: Int) : DataSetObserver() {
    override fun onChanged() = onChanged.invoke()
}
