/*
 * Shows one tappable row in a RecyclerView for each textbook subject except RECENT, in the enum's
 * declared order. Each bind fills the row's label, icon tint and icon from the subject's resource
 * ids. It also sets a click listener that passes the subject to onItemClicked, and that listener
 * is removed when the view is recycled.
 */
package com.velmerel.student.hub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataHubSubjectItemBinding
import com.velmerel.student.hub.data.TextbookButtonSubject
import com.velmerel.student.util.SingleDelayedClickListener

class SubjectsListAdapter  : RecyclerView.Adapter<SubjectsListAdapter.ViewHolder>() {
  /**
   * The list is fixed at construction, and adapter positions index into it, so position 0 is the
   * first entry that is not RECENT.
   */
  private val subjects = TextbookButtonSubject.entries.filter { it != TextbookButtonSubject.RECENT }
  /**
   * The callback is read when the click happens, so it can be set after binding; while it is null,
   * a click does nothing.
   */
  var onItemClicked: ((TextbookButtonSubject) -> Unit)? = null

  override fun getItemCount(): Int = subjects.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = DataHubSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val subject = subjects[position]
    holder.binding.buttonText.text = holder.binding.root.context.getString(subject.textRes)
    holder.binding.buttonImage.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context, subject.bgTintRes)
    holder.binding.buttonImage.setImageResource(subject.iconRes)
    holder.binding.root.setOnClickListener(SingleDelayedClickListener { onItemClicked?.invoke(subject) })
  }

  override fun onViewRecycled(holder: ViewHolder) {
    // Clearing the listener means a recycled row keeps no lambda tied to its old subject until it
    // is bound again.
    holder.binding.root.setOnClickListener(null)
    super.onViewRecycled(holder)
  }

  class ViewHolder(val binding: DataHubSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
