/*
 * Lists Quiz rankings in a RecyclerView. Each row has a three-view RankingItemBinding inside a
 * RankingViewHolder. onCreateViewHolder copies showBackground into each new holder's selected
 * flag, and onBindViewHolder uses that flag to decide the image background and corners.
 * enabledRank decides which number shows and whether the picture loads.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.chartboost.adapter.RankingItemBinding
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import compat.ColorResources
import encoding.ImageBinding
import encoding.ViewFinder
import app.filter.DiffItemCallback
import app.filter.ItemClickListener
import app.filter.SelectionCallback

class RankingAdapter(val onClickListener: SelectionCallback) : ListAdapter<Quiz, RecyclerView.ViewHolder>(DiffItemCallback<Quiz>(10)){
    /**
     * Read only when a holder is created, so a change affects rows created later and leaves
     * existing holders as they were.
     */
    var showBackground = false

    /**
     * Set once the ranking is over; kept for the owner to read.
     */
    var locked = false

    /**
     * Replaces the shown quizzes with items.
     */
    fun setItems(items: List<Quiz>) {
        // ListAdapter diffs the new list against the current one with the item callback and
        // rebinds only the rows that changed.
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558618, parent, false)
        // Always holds the ID about to be looked up, so the exception names the first missing
        // view.
        var missingId = 2131362461
        val image = ViewFinder.findChild(2131362461, view) as ShapeableImageView?
        if (image != null) {
            missingId = 2131363161
            val firstText = ViewFinder.findChild(2131363161, view) as MaterialTextView?
            if (firstText != null) {
                missingId = 2131363162
                val secondText = ViewFinder.findChild(2131363162, view) as MaterialTextView?
                if (secondText != null) {
                    val layout = view as ConstraintLayout
                    val itemBinding = RankingItemBinding(layout, image, firstText, secondText)
                    // The current showBackground becomes the holder's fixed selected value.
                    return RankingViewHolder(itemBinding, showBackground, onClickListener)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rankingViewHolder = holder as RankingViewHolder
        val quiz = getItem(position)
        val binding = rankingViewHolder.binding
        (binding.image as ShapeableImageView).setOnClickListener(ItemClickListener(7, rankingViewHolder, quiz))
        val placeholderNumber = binding.placeholderNumber as MaterialTextView
        placeholderNumber.text = quiz.id.toString()
        val rankNumber = binding.rankNumber as MaterialTextView
        rankNumber.text = quiz.id.toString()

        //Change visibility
        placeholderNumber.visibility = if (quiz.enabledRank) View.GONE else View.VISIBLE
        // enabledRank true hides the placeholder (GONE). False shows it and makes the rank
        // INVISIBLE, so the rank keeps its space.
        rankNumber.visibility = if (!quiz.enabledRank) View.INVISIBLE else View.VISIBLE
        val image = binding.image as ShapeableImageView
        val selected = rankingViewHolder.selected
        // For a selected row the image gets the drawable background and square corners (size 0) on
        // every bind.
        image.apply {
            if (selected){
                background = ColorResources.getDrawable(rankingViewHolder.itemView.context, 2131231017)
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(0f)
                    .build()
            }
        }

        // With the row selected, a disabled rank keeps the background with no picture. An enabled
        // rank loads the picture and removes the background, while the corners stay square.
        if (quiz.enabledRank) {
            ImageBinding.loadGithubImagePlain(image, quiz.imageUrl)
            if (selected){
                image.background = null
            }
        } else {
            image.setImageDrawable(null)
        }
    }
}
