/*
 * Shows each subject of interest as a row with a checkbox, icon and title, and writes the user's
 * picks straight into a mutable list passed in by the caller. Each bind reads the checked state
 * from that list by id. Toggling a box adds or removes the row's subject from that same list, so
 * the caller sees the selection without any callback.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSelectSubjectOfInterestItemBinding
import com.velmerel.student.profile.data.SubjectOfInterest

class SelectSubjectsOfInterestAdapter(
    private val subjectsOfInterest: List<SubjectOfInterest>,
    private val selectedSubjects: MutableList<SubjectOfInterest>
): RecyclerView.Adapter<SelectSubjectsOfInterestAdapter.ViewHolder>() {
    class ViewHolder(val binding: DataSelectSubjectOfInterestItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = subjectsOfInterest.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataSelectSubjectOfInterestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subject = subjectsOfInterest[position]
        // The holder may be recycled from another position, so the old listener is cleared first;
        // otherwise the isChecked assignment below would add or remove the previously bound
        // subject.
        holder.binding.checkboxOption.setOnCheckedChangeListener(null)
        holder.binding.subjectTitle.setText(subject.displayName)
        // A subject shows as selected when any entry in the list has the same id, even if that
        // entry is a different object.
        holder.binding.checkboxOption.isChecked = selectedSubjects.any { it.id == subject.id }
        holder.binding.subjectImage.setImageDrawable(AppCompatResources.getDrawable(holder.binding.root.context, subject.iconRes))
        holder.binding.subjectImage.imageTintList = ContextCompat.getColorStateList(holder.binding.root.context, R.color.white)
        holder.binding.subjectImage.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context,
            subject.secondaryColorRes)
        holder.binding.checkboxOption.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked)
            {
                selectedSubjects.add(subject)
            }else{
                selectedSubjects.remove(subject)
            }
        }

        // Setting isChecked here fires the listener set above, so a tap anywhere on the row
        // updates the selection list just as a tap on the checkbox does.
        holder.binding.root.setOnClickListener{
            holder.binding.checkboxOption.isChecked = !holder.binding.checkboxOption.isChecked
        }
    }




}
