/*
 * Displays a mixed list of items of type T, each on the same button view. Items that are a
 * Question get question info, and every other item is treated as a Chapter. Taps hand the item
 * back to onItemClicked unchanged. Binding the last position calls onEndOfListReached, so rows are
 * built, bound and cleared as in the chapter-only adapter.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velmerel.student.databinding.DataQuestionChapterBinding
import com.velmerel.student.textbooks.data.Chapter
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.SingleDelayedClickListener

class QuestionListAdapter<T>(private val items: List<T>) :
  androidx.recyclerview.widget.RecyclerView.Adapter<QuestionListAdapter.ViewHolder>() {

  override fun getItemCount(): Int = items.size
  var onItemClicked: ((item: T) -> Unit)? = null
  var onEndOfListReached: (() -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = DataQuestionChapterBinding.inflate(layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]

    // Every item must be a Question or a Chapter; any other type fails the Chapter cast with
    // ClassCastException when its row is bound.
    when (item) {
      is Question -> holder.binding.questionChapterButton.setQuestionInfo(item)
      else        -> holder.binding.questionChapterButton.setChapterInfo(item as Chapter)
    }

    // This fires on each bind of the final position, so it can run several times.
    if (position == items.size - 1) onEndOfListReached?.invoke()

    // The tapped item is passed back as T, so the caller must tell Question from Chapter itself.
    holder.binding.questionChapterButton.setOnClickListener(SingleDelayedClickListener {
      onItemClicked?.invoke(item)
    })
  }

  override fun onViewRecycled(holder: ViewHolder) {
    // Clearing the listener on recycle drops the reference to the last bound item before the view
    // is reused.
    holder.binding.questionChapterButton.setOnClickListener(null)
    super.onViewRecycled(holder)
  }

  class ViewHolder(val binding: DataQuestionChapterBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
