/*
 * Holds a quiz row's NativeAdLoader binding and the selection callback. Its item view is the
 * binding root.
 */
package app.ranking

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.SelectionCallback
import views.NativeAdLoader

class QuizItemViewHolder(val binding : NativeAdLoader, val onClickListener: SelectionCallback) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
}
