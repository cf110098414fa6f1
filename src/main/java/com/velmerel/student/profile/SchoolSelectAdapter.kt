/*
 * Shows a fixed list of schools in a RecyclerView, one row per school with its name and a
 * formatted location line, and reports a tapped school through onItemClicked. Each bind fills the
 * row and attaches a fresh click listener. Recycling removes that listener so a reused row never
 * reports an earlier school.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSchoolRowBinding
import com.velmerel.student.profile.data.SchoolInfo
import com.velmerel.student.util.SingleDelayedClickListener

class SchoolSelectAdapter(private val schools: List<SchoolInfo>) : RecyclerView.Adapter<SchoolSelectAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: DataSchoolRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return schools.size
    }

    /**
     * Read when the tap happens, so it can be set after rows are bound. While it is null, taps do
     * nothing.
     */
    var onItemClicked: ((SchoolInfo)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataSchoolRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val school = schools[position]
        holder.binding.schoolName.text = school.name
        holder.binding.schoolLocation.text = holder.binding.root.context.getString(
            R.string.profile_edit_school_format,
            school.address, school.city, school.state, school.zip,
        )
        // Each rebind replaces the listener, so the row always reports the school at its current
        // position.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(school)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Drops the closure that still holds the previously bound school.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }
}
