/*
 * Shows each curriculum from a fixed list as a row with its title and, when Curriculum.fromId
 * knows its id, a tinted icon. The owner sets onItemClicked to receive taps and onEndOfListReached
 * to learn when the last row is bound, which it can use to load more. Both callbacks are optional
 * and are skipped while null.
 */
package com.velmerel.student.ask

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.velmerel.student.PaginatedCurriculumQuery
import com.velmerel.student.databinding.DataSubjectRowBinding
import com.velmerel.student.general.data.Curriculum
import com.velmerel.student.util.SingleDelayedClickListener

class SubjectSelectAdapter(
    private val curriculums: List<PaginatedCurriculumQuery.Curriculum>
) : RecyclerView.Adapter<SubjectSelectAdapter.ViewHolder>() {

    var onItemClicked: ((PaginatedCurriculumQuery.Curriculum) -> Unit)? = null

    /**
     * This fires on every bind of the last position, so it can fire again when that row scrolls
     * back into view.
     */
    var onEndOfListReached: (() -> Unit)? = null

    class ViewHolder(val binding: DataSubjectRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = curriculums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataSubjectRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val curriculum = curriculums[position]
        holder.binding.subjectTitle.text = curriculum.title

        // An id that fromId does not recognise gives null, and the row falls back to a hidden icon
        // below.
        val card = Curriculum.fromId(curriculum.id)

        card?.let {
            holder.binding.subjectImage.setImageDrawable(AppCompatResources.getDrawable(holder.binding.root.context, it.drawableResId))
            holder.binding.subjectImage.visibility = View.VISIBLE

            val backgroundColorId = it.backgroundColorResId
            holder.binding.subjectImage.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context, backgroundColorId)

            val color = it.colorResId
            ImageViewCompat.setImageTintList(holder.binding.subjectImage, ColorStateList.valueOf(ContextCompat.getColor(holder.binding.root.context, color)))
        } ?: kotlin.run {
            // INVISIBLE keeps the icon's space, so titles line up with rows that show one. Setting
            // visibility on each bind also matters because a recycled holder may have been made
            // VISIBLE for an earlier item.
            holder.binding.subjectImage.visibility = View.INVISIBLE
        }

        if (position == curriculums.size - 1) {
            onEndOfListReached?.invoke()
        }

        // The curriculum is captured at each bind, so a reused row reports the item it shows now.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(curriculum)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clearing the listener means a recycled view keeps no closure over its old curriculum.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
