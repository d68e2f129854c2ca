package app.sounds

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.filter.DiffItemCallback
import app.filter.SelectionCallback
import bindings.NativeAdLoader
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.google.android.material.textview.MaterialTextView
import encoding.ViewFinder
import app.util.setGone
import encoding.setTextColorRes
import app.util.setVisible
import extensions.setOnClickHandler

/**
 * # **sound adapter**
 *
 * The `SoundAdapter` class is responsible for managing and displaying a list of Sound objects
 * in a RecyclerView. It supports both full and partial rebinding through `DiffUtil` callback.
 *
 * ### Features:
 * - Displays a list of Sound objects in a RecyclerView.
 * - Highlights the selected sound.
 * - Supports both full and partial binding using DiffUtil.
 * - Handles click events for sound selection.
 *
 * ### Usage:
 * 1. Instantiate the `SoundAdapter` with a click listener to handle item selection events.
 * 2. Submit a list of `Sound` objects to display in the `RecyclerView`.
 */
public class SoundAdapter(
    public val clickListener: SelectionCallback,
) : ListAdapter<Sound, SoundViewHolder>(
        DiffItemCallback(8)
    ) {

    /**
     * Creates a new view holder for the sound item.
     *
     * ## Behavior
     *
     * 1. Inflates the item layout.
     * 2. Looks up every required child view; throws if one is missing.
     * 3. Builds the binding from the found views.
     * 4. Returns SoundViewHolder with binding and listener.
     *
     * @param parent Parent view.
     * @param previewType View type.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, previewType: Int): SoundViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.getContext()).inflate(2131558620, parent, false)
        // missingId always holds the ID of the lookup in progress, so the exception names the
        // first child that was not found.
        var missingId: Int = 2131362421
        val iconView: AppCompatImageView? = ViewFinder.findView(2131362421, view) as AppCompatImageView?
        if (iconView != null) {
            missingId = 2131362425
            val stateIconView: AppCompatImageView? = ViewFinder.findView(2131362425, view) as AppCompatImageView?
            if (stateIconView != null) {
                missingId = 2131362910
                if ((ViewFinder.findView(2131362910, view) as ProgressBar?) != null) {
                    missingId = 2131363143
                    val titleView: MaterialTextView? = ViewFinder.findView(2131363143, view) as MaterialTextView?
                    if (titleView != null) {
                        missingId = 2131363144
                        val durationView: MaterialTextView? = ViewFinder.findView(2131363144, view) as MaterialTextView?
                        if (durationView != null) {
                            val layout: LinearLayout = view as LinearLayout
                            val binding = NativeAdLoader(layout, iconView, stateIconView, titleView, durationView, 17)
                            return SoundViewHolder(binding, clickListener)
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }

    public override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        bindSound(holder = holder, position = position)
    }

    /**
     * Binds item data and click behavior.
     *
     * ## Behavior
     *
     * 1. If it's the "None" entry, sets its icon and text and hides duration and state icon.
     * 2. Otherwise, sets the sound icon, name and duration and shows duration and state icon.
     * 3. Checks if the sound is selected, then updates selected state.
     *    - If selected, changes background, text color, and icon to a selected style.
     *    - If not selected, resets background, text color, and icon to default.
     * 4. Sets the click handler of the row.
     *
     * @param holder SoundViewHolder who binds the view.
     * @param position Item position.
     */
    public fun bindSound(holder: SoundViewHolder, position: Int) {
        // Recording the bound sound lets a later payload-only bind read the value from this full
        // bind.
        val sound: Sound = getItem(position)
        holder.sound = sound
        // The "None" row has no duration or state icon, and setGone hides them without leaving
        // space.
        if (sound.isNone) {
            (holder.binding.icon as AppCompatImageView).setImageResource(2131231309)
            (holder.binding.titleText as MaterialTextView).setText(holder.itemView.getContext().getString(2132017682))
            (holder.binding.durationText as MaterialTextView).setGone()
            (holder.binding.stateIcon as AppCompatImageView).setGone()
        } else {
            (holder.binding.icon as AppCompatImageView).setImageResource(2131231307)
            (holder.binding.durationText as MaterialTextView).setVisible()
            (holder.binding.stateIcon as AppCompatImageView).setVisible()
            (holder.binding.titleText as MaterialTextView).setText(sound.name())
            (holder.binding.durationText as MaterialTextView).setText(sound.duration)
        }
        // Both branches set background, text colors, state icon and tint, so a recycled holder
        // never keeps the previous item's style.
        if (sound.isSelected) {
            val root: View = holder.binding.root as LinearLayout
            root.setBackgroundTintList(ContextCompat.getColorStateList(root.getContext(), 2131099673))
            (holder.binding.titleText as MaterialTextView).setTextColorRes(2131100649)
            (holder.binding.durationText as MaterialTextView).setTextColorRes(2131100649)
            val iconId: Int = 2131231311
            val stateIcon: AppCompatImageView = holder.binding.stateIcon as AppCompatImageView
            stateIcon.setImageResource(iconId)
            val context: Context? = stateIcon.getContext()
            // The tint is skipped when the icon has no context.
            if (context != null) {
                stateIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131100649)))
            } else {
                Unit
            }
        } else {
            val root: View = holder.binding.root as LinearLayout
            root.setBackgroundTintList(ContextCompat.getColorStateList(root.getContext(), 2131100592))
            (holder.binding.titleText as MaterialTextView).setTextColorRes(2131100597)
            (holder.binding.durationText as MaterialTextView).setTextColorRes(2131100594)
            val idx: Int = 2131231314
            val stateIcon: AppCompatImageView = holder.binding.stateIcon as AppCompatImageView
            stateIcon.setImageResource(idx)
            val ctx: Context? = stateIcon.getContext()
            if (ctx != null) {
                stateIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, 2131100597)))
            } else {
                Unit
            }
        }
        // The handler captures the sound from this bind, and each full bind replaces it, so a
        // click reports the item bound last.
        holder.itemView.setOnClickHandler {
            holder.onSoundClickListener.invoke(sound)
        }
    }

    /**
     * Partial update handler for sound UI.
     *
     * ## Behavior
     *
     * 1. Without payloads, binds the whole row through bindSound.
     * 2. If the first payload is "duration_changed", only updates the duration text.
     * 3. Falls back to bindSound for any other payload.
     *
     * @param holder SoundViewHolder being updated.
     * @param position Adapter position of the item being updated.
     * @param payloads List of partial change payloads.
     */
    public override fun onBindViewHolder(holder: SoundViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined; any later ones are ignored.
        if (!payloads.isEmpty()) {
            val payload: Any? = payloads.firstOrNull()
            if (payload == "duration_changed") {
                // The current item supplies the first value; holder.sound is not reassigned here,
                // so it still holds the sound from the last full bind. For example, "0:12 / 0:30".
                val duration: String = getItem(position).duration
                (holder.binding.durationText as MaterialTextView)
                    .setText("${duration} / ${holder.sound?.duration ?: ""}")
            } else {
                bindSound(holder = holder, position = position)
            }
        } else {
            // An empty payload list requires a full bind.
            bindSound(holder = holder, position = position)
        }
    }
}
