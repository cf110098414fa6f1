/*
 * Shows a fixed list of subject buttons in a RecyclerView, each with a label, an icon and a tinted
 * background. The row whose subject is the same instance as selectedSubject's current value gets
 * blue background and white icon tints, and the others use their own tint resources. The adapter
 * reads that LiveData only while binding and does not observe it, so the highlight changes only
 * when the caller rebinds rows. Taps go to onItemClicked through a SingleDelayedClickListener.
 */
package com.velmerel.student.textbooks

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataTextbooksSearchSubjectItemBinding
import com.velmerel.student.hub.data.TextbookButtonSubject
import com.velmerel.student.util.SingleDelayedClickListener

class TextbooksSearchSubjectsListAdapter(
    private val subjects: List<TextbookButtonSubject>,
    private var selectedSubject: MutableLiveData<TextbookButtonSubject?>
) : RecyclerView.Adapter<TextbooksSearchSubjectsListAdapter.ViewHolder>() {

    /**
     * Stays null until the owner sets it, and while it is null a tap on a row does nothing.
     */
    var onItemClicked: ((TextbookButtonSubject) -> Unit)? = null

    override fun getItemCount() = subjects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataTextbooksSearchSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subject = subjects[position]
        holder.binding.buttonText.text = holder.binding.root.context.getString(subject.textRes)

        holder.binding.buttonImage.setImageResource(subject.iconRes)
        // Both branches below set the background and icon tints, so a reused holder never keeps
        // the colors of the row it showed before.
        holder.binding.buttonImage.setBackgroundResource(R.drawable.hub_button_textbook_subject_background)
        // This compares identity, not equality, so an equal copy of a subject is not highlighted,
        // and a null value highlights no row.
        if(subject === selectedSubject.value) {
            holder.binding.buttonImage.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context, R.color.royal_blue_500)
            val iconColor = ContextCompat.getColor(holder.binding.root.context, R.color.white)
            ImageViewCompat.setImageTintList(holder.binding.buttonImage, ColorStateList.valueOf(iconColor))
        } else {
            holder.binding.buttonImage.backgroundTintList = ContextCompat.getColorStateList(holder.binding.root.context, subject.bgTintRes)
            val iconColor = ContextCompat.getColor(holder.binding.root.context, subject.iconTintRes)
            ImageViewCompat.setImageTintList(holder.binding.buttonImage, ColorStateList.valueOf(iconColor))
        }

        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(subject)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataTextbooksSearchSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)

}
