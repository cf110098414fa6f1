/*
 * Binds a mixed list of questions or chapters to reusable button rows and reports taps and
 * reaching the last row through two optional callbacks. The items list is held as given, so later
 * changes to it must be paired with the adapter's notify calls.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmerel.student.databinding.DataQuestionChapterBinding
import com.velmerel.student.textbooks.data.Chapter
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.SingleDelayedClickListener

class QuestionChapterListAdapter<T>(private val items: List<T>) :
    RecyclerView.Adapter<QuestionChapterListAdapter.ViewHolder>() {
    var onItemClicked: ((item: T) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null

    class ViewHolder(
        val binding: DataQuestionChapterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataQuestionChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Any item that is not a Question is cast to Chapter, so any other element type throws here.
     * The end callback fires every time the last row is bound, including rebinds while scrolling.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item is Question) {
            holder.binding.questionChapterButton.setQuestionInfo(item)
        } else {
            holder.binding.questionChapterButton.setChapterInfo(item as Chapter)
        }
        if (position == items.size - 1) {
            onEndOfListReached?.invoke()
        }
        // The click lambda captures this row's item, so a tap reports the item bound at that
        // moment.
        holder.binding.questionChapterButton.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(item)
        })
    }

    /**
     * Dropping the listener stops a recycled holder from keeping the old item's lambda until it is
     * bound again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.questionChapterButton.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
