/*
 * Shows a fixed list of SearchSubject rows in a RecyclerView and highlights the row whose object
 * is the given current selection. Binding a row sets its title from a string resource and picks
 * one of two backgrounds. It fires onEndOfListReached when the last position is bound and attaches
 * a click listener that reports that row's subject. Both callbacks are optional properties
 * assigned after construction; while they are null, their events are dropped. Listeners are
 * cleared when a view is recycled.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSearchSubjectRowBinding
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.util.SingleDelayedClickListener

class SearchSubjectAdapter(
    // The subjects to display
    private val searchSubjects: List<SearchSubject>,

    // The subject that has already been selected (null for none)
    private val currentSelection: SearchSubject?
) : RecyclerView.Adapter<SearchSubjectAdapter.ViewHolder>() {
  /**
   * Receives the subject of the tapped row.
   */
  var onItemClicked: ((SearchSubject) -> Unit)?=null
  class ViewHolder(val binding: DataSearchSubjectRowBinding) : RecyclerView.ViewHolder(binding.root)

  override fun getItemCount(): Int {
    return searchSubjects.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = DataSearchSubjectRowBinding.inflate(LayoutInflater.from(parent.context), parent,
        false)

    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val searchSubject = searchSubjects[position]

    holder.binding.title.setText(holder.binding.root.context.getString(searchSubject.textResId))

    // This is an identity check: a different but equal SearchSubject instance is not highlighted,
    // and a null selection highlights no row.
    if (currentSelection === searchSubject) {
      holder.binding.rowBody.setBackground(AppCompatResources.getDrawable(holder.binding.root.context,
          R.drawable.button_search_subject_row_selected_background))
    } else {
      holder.binding.rowBody.setBackground(AppCompatResources.getDrawable(holder.binding.root.context,
          R.drawable.button_search_subject_row_background))
    }

    // With 5 subjects this fires when position 4 is bound. Scrolling away and back can fire it
    // again, and an empty list never fires it.
    if (position == searchSubjects.size - 1) {
      onEndOfListReached?.invoke()


    }

    // The lambda captures the subject bound now, so a reused holder reports its new subject after
    // rebinding.
    holder.binding.root.setOnClickListener(SingleDelayedClickListener{
      onItemClicked?.invoke(searchSubject)
    })
  }

  override fun onViewRecycled(holder: ViewHolder) {
    // Detaching the listener drops the captured subject before the view is reused.
    holder.binding.root.setOnClickListener(null)
    super.onViewRecycled(holder)
  }

  /**
   * The callback that will be called when the user reaches the end of the list.
   */
  var onEndOfListReached : (() -> Unit)?=null
}
