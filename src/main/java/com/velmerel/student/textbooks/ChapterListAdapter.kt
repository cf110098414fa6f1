/*
 * Shows a fixed list of chapters in a RecyclerView, one row per chapter with its number and title.
 * Binding a row wires a tap to onItemClicked, and binding the last position calls
 * onEndOfListReached. Both callbacks are optional and are read only when used, so they can be set
 * after the adapter is attached.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velmerel.student.databinding.DataBookChapterBinding
import com.velmerel.student.textbooks.data.Chapter
import com.velmerel.student.util.SingleDelayedClickListener

class ChapterListAdapter(private val items: List<Chapter>) :
  androidx.recyclerview.widget.RecyclerView.Adapter<ChapterListAdapter.ViewHolder>() {

  override fun getItemCount(): Int = items.size
  var onItemClicked: ((chapter: Chapter) -> Unit)? = null
  var onEndOfListReached: (() -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = DataBookChapterBinding.inflate(layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val chapter = items[position]

    holder.binding.chapterNumber.text = chapter.number.toString()
    holder.binding.chapterTitle.text = chapter.title

    // This runs on every bind of the last row, including rebinds after scrolling, so the callback
    // can fire more than once; with 10 items it fires whenever position 9 is bound.
    if (position == items.size - 1) onEndOfListReached?.invoke()

    // The listener is replaced on each bind, so a reused holder always reports the chapter it
    // currently shows.
    holder.binding.root.setOnClickListener(SingleDelayedClickListener {
      onItemClicked?.invoke(chapter)
    })
  }

  override fun onViewRecycled(holder: ViewHolder) {
    // Clearing the listener on recycle drops the row's link to the chapter it last showed.
    holder.binding.root.setOnClickListener(null)
    super.onViewRecycled(holder)
  }

  class ViewHolder(val binding: DataBookChapterBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
