/*
 * Shows a list of subjects of interest, optionally with an "add" entry at position 0. The item
 * count, the view type and the subject index all depend on shouldAddItem, so that flag must only
 * change through setShouldAddItem, which also tells the RecyclerView about the row it inserts or
 * removes. Both row kinds use the same item layout. The add row gets a fixed icon, colors and
 * text, while subject rows take theirs from each SubjectOfInterest. Taps are passed to the owner
 * through the onAddItemClicked and onDeleteItemClicked callbacks.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataProfileSubjectItemBinding
import com.velmerel.student.profile.data.SubjectOfInterest
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * The adapter never changes the list. removableItems is fixed once the adapter is built, while
 * shouldAddItem can change later through setShouldAddItem.
 */
class SubjectsOfInterestListAdapter(
    private val subjectsOfInterest: List<SubjectOfInterest>,
    private val removableItems: Boolean = false,
    private var shouldAddItem: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_ADD_ITEM = 1
    }

    /**
     * Both callbacks are nullable and called with ?.invoke, so while they are unset a tap on that
     * button does nothing.
     */
    var onDeleteItemClicked: ((SubjectOfInterest) -> Unit)? = null
    var onAddItemClicked: (() -> Unit)? = null

    override fun getItemViewType(position: Int): Int =
        if (shouldAddItem && position == 0) VIEW_TYPE_ADD_ITEM else VIEW_TYPE_ITEM

    /**
     * With 3 subjects and the add row shown, the count is 4: the add row sits at position 0 and
     * the subjects at positions 1 to 3.
     */
    override fun getItemCount() = subjectsOfInterest.size + if (shouldAddItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataProfileSubjectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Both holder types wrap the same binding; only the holder class differs, and
        // onBindViewHolder picks its bind overload by that class.
        return if (viewType == VIEW_TYPE_ADD_ITEM) AddItemViewHolder(binding) else SubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddItemViewHolder -> bind(holder)
            is SubjectViewHolder -> bind(holder, position)
        }
    }

    fun bind(holder: AddItemViewHolder) {
        with(holder.binding) {
            // The add row never offers removal, so its remove button is always hidden.
            removeItem.visibility = View.GONE
            subjectIcon.setImageResource(R.drawable.ic_plus_white_18dp)
            subjectContainer.setColorFilter(holder.itemView.context.getColor(R.color.cool_200))
            subjectIcon.setBackgroundColor(holder.itemView.context.getColor(R.color.cool_500))
            subjectText.text = holder.itemView.context.getString(R.string.public_profile_button_edit_add_subjects_of_interest)
            root.setOnClickListener(SingleDelayedClickListener {
                onAddItemClicked?.invoke()
            })
        }
    }

    fun bind(holder: SubjectViewHolder, position: Int) {
        // The "add" item occupies position 0 when shown, so shift the index back by one
        val subjectPosition = position - if (shouldAddItem) 1 else 0
        // For example, with the add row shown, position 2 reads index 1.
        val subject = subjectsOfInterest[subjectPosition] ?: return

        with(holder.binding) {
            // Visibility is set on every bind, in both directions, so a reused holder shows the
            // remove button only when removableItems is true.
            removeItem.visibility = if (removableItems) View.VISIBLE else View.GONE
            if (removableItems) {
                removeItem.setOnClickListener(SingleDelayedClickListener {
                    onDeleteItemClicked?.invoke(subject)
                })
            }
            subjectText.text = subject.displayName
            subjectIcon.setImageResource(subject.iconRes)
            subjectContainer.setColorFilter(holder.itemView.context.getColor(subject.primaryColorRes))
            subjectIcon.setBackgroundColor(holder.itemView.context.getColor(subject.secondaryColorRes))
        }
    }

    /**
     * Clears the root click listener on either holder type before the view is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SubjectViewHolder) {
            holder.binding.root.setOnClickListener(null)
        } else if (holder is AddItemViewHolder) {
            holder.binding.root.setOnClickListener(null)
        }
        super.onViewRecycled(holder)
    }

    fun setShouldAddItem(show: Boolean) {
        // The old value is compared before it is overwritten, so calling this again with the same
        // value sends no notification.
        val didChange = shouldAddItem != show
        shouldAddItem = show
        if (didChange) {
            if (show) {
                // Position 0 matches where getItemViewType places the add row.
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }
    }

    /**
     * SubjectViewHolder and AddItemViewHolder have the same shape; they exist as separate types so
     * each row can be bound by its kind.
     */
    class SubjectViewHolder(val binding: DataProfileSubjectItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddItemViewHolder(val binding: DataProfileSubjectItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
