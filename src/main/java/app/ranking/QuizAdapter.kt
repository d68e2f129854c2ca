/*
 * Shows Quiz items in a RecyclerView, with list updates diffed by DiffItemCallback.
 * onCreateViewHolder inflates the row, finds four required child views and wraps them in a
 * NativeAdLoader binding held by QuizItemViewHolder. onBindViewHolder then fills that binding from
 * the quiz at the position. quiz.enabledRank decides which number view and whether the picture is
 * shown.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.pirates.team.app.android.data.model.ranking.Quiz
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import encoding.ImageBinding
import encoding.ViewFinder
import app.filter.DiffItemCallback
import app.filter.ItemClickListener
import app.filter.SelectionCallback
import views.NativeAdLoader

class QuizAdapter(val onClickListener: SelectionCallback) : ListAdapter<Quiz, RecyclerView.ViewHolder>(DiffItemCallback<Quiz>(9)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558619, parent, false)
        // missingId is set to each ID just before its lookup, so the exception below names the
        // first view that was absent.
        var missingId = 2131362461
        val image = ViewFinder.findChild(2131362461, view) as ShapeableImageView?
        if (image != null) {
            missingId = 2131363156
            val firstText = ViewFinder.findChild(2131363156, view) as MaterialTextView?
            if (firstText != null) {
                missingId = 2131363161
                val secondText = ViewFinder.findChild(2131363161, view) as MaterialTextView?
                if (secondText != null) {
                    missingId = 2131363162
                    val thirdText = ViewFinder.findChild(2131363162, view) as MaterialTextView?
                    if (thirdText != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        val itemBinding = NativeAdLoader(layout, image, firstText, secondText, thirdText, 16)
                        return QuizItemViewHolder(itemBinding, onClickListener)
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quizHolder = holder as QuizItemViewHolder
        val quiz = getItem(position)
        val binding = quizHolder.binding
        (binding.image as ShapeableImageView).setOnClickListener(ItemClickListener(6, quizHolder, quiz))
        // Both number views get the same id text, and only one of them is visible at a time.
        val placeholderNumber = binding.placeholderNumber as MaterialTextView
        placeholderNumber.text = quiz.id.toString()
        val rankNumber = binding.rankNumber as MaterialTextView
        rankNumber.text = quiz.id.toString()
        (binding.iconText as MaterialTextView).text = quiz.icon

        //Change visibility
        placeholderNumber.visibility = if (quiz.enabledRank) View.GONE else View.VISIBLE
        // With enabledRank true the placeholder is GONE and the rank is VISIBLE. With false the
        // placeholder is VISIBLE and the rank is INVISIBLE, so the rank still keeps its space in
        // the layout.
        rankNumber.visibility = if (!quiz.enabledRank) View.INVISIBLE else View.VISIBLE

        // Clearing the drawable for a disabled rank stops a recycled row from showing the previous
        // item's picture.
        if (quiz.enabledRank) {
            ImageBinding.loadGithubImagePlain(binding.image as ShapeableImageView, quiz.imageUrl)
        } else {
            (binding.image as ShapeableImageView).setImageDrawable(null)
        }
    }
}
