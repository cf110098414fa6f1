/*
 * Lists a chapter's sections for picking, marks the current one with a checkmark, and forwards a
 * tapped section to onItemClicked. A null entry in the list is drawn as the chapter review row.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSectionRowBinding

/**
 * currentSelection is a section id, or null when chapter review is the current choice.
 */
class SectionSelectAdapter(private val sections : List<ChapterDetailBySlugQuery.Section?>, private val chapterNumber: Int, private val currentSelection: String?) : RecyclerView.Adapter<SectionSelectAdapter.ViewHolder>() {

    class ViewHolder(val binding: DataSectionRowBinding) : RecyclerView.ViewHolder(binding.root)

    var onItemClicked: ((ChapterDetailBySlugQuery.Section?) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null
    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataSectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]

        // a null section stands for the chapter review entry
        if (section == null) {
            holder.binding.sectionTitle.text =
                holder.itemView.resources.getString(R.string.textbooks_section_picker_chapter_review)
            // Both visibilities are set because a reused holder keeps the previous row's state;
            // INVISIBLE keeps the checkmark's space.
            if (currentSelection == null) {
                holder.binding.sectionCheckmark.visibility = View.VISIBLE
            } else {
                holder.binding.sectionCheckmark.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.sectionTitle.text =
                holder.itemView.resources.getString(R.string.textbooks_section_dialog_row, chapterNumber, section.number, section.title)
            if (currentSelection == section.id) {
                holder.binding.sectionCheckmark.visibility = View.VISIBLE
            } else {
                holder.binding.sectionCheckmark.visibility = View.INVISIBLE
            }
        }

        // Fires when the last row is bound, for example position 7 of 8 sections, and again
        // whenever that row is rebound.
        if (position == sections.size - 1) {
            onEndOfListReached?.invoke()
        }
        // For the chapter review row, null is passed on.
        holder.binding.root.setOnClickListener {
            onItemClicked?.invoke(section)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

}
