/*
 * Keeps a ranking row's binding, a selected flag fixed at creation, and the selection callback.
 */
package app.ranking

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ads.chartboost.adapter.RankingItemBinding
import app.filter.SelectionCallback

class RankingViewHolder(val binding: RankingItemBinding, val selected : Boolean, val onClickListener: SelectionCallback) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
}
