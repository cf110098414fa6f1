/*
 * Shows curriculum course topics in a RecyclerView, inflating one row per topic, and reports row
 * taps through onItemClicked. Rows read the list by position on each bind, so the list must not
 * change without notifying the adapter.
 */
package com.velmerel.student.bootcamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.CurriculumCourseTopicsQuery
import com.velmerel.student.databinding.DataCourseTopicRowBinding
import com.velmerel.student.util.SingleDelayedClickListener

class CourseTopicListAdapter(private val topics: List<CurriculumCourseTopicsQuery.CurriculumCourseTopic>) : RecyclerView.Adapter<CourseTopicListAdapter.ViewHolder>() {

    var onItemClicked: ((CurriculumCourseTopicsQuery.CurriculumCourseTopic) -> Unit)? = null

    override fun getItemCount() = topics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataCourseTopicRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bootcamp = topics[position]
        holder.binding.apply {
            // A null curriculumTopic or title leaves the row's text empty.
            courseTopicTitle.text = bootcamp.curriculumTopic?.title
            // The lambda reads onItemClicked at click time, so a callback assigned after binding
            // still fires.
            root.setOnClickListener(SingleDelayedClickListener(function = { onItemClicked?.invoke(bootcamp) }))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clearing the listener means a recycled row no longer holds its closure over the old
        // topic until it is bound again.
        holder.binding.root.setOnClickListener(null as View.OnClickListener?)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataCourseTopicRowBinding) : RecyclerView.ViewHolder(binding.root)
}
