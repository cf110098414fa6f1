/*
 * Shows each related-question string as a button that passes its text to onOptionClicked. Once a
 * message is selected, the buttons stop taking clicks.
 */
package com.velmerel.student.ace

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmerel.student.databinding.DataAceChatRelatedQuestionBinding

/**
 * selectedMessage is read only while binding, so a change appears only in rows bound after it.
 */
class AceChatRelatedQuestionsAdapter(
    private val relatedQuestions: List<String>,
    var selectedMessage: String?
) : RecyclerView.Adapter<AceChatRelatedQuestionsAdapter.ViewHolder>() {

    var onOptionClicked: ((option: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return relatedQuestions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val relatedQuestionBinding = DataAceChatRelatedQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(relatedQuestionBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = relatedQuestions[position]
        holder.binding.relatedQuestionButton.text = option
        holder.binding.relatedQuestionButton.setOnClickListener {
            onOptionClicked?.invoke(option)
        }
        // setOnClickListener above makes the button clickable again, so clickability is set after
        // it on every bind. With no selection, every button works. With a selection, only the
        // matching option stays enabled and none take clicks.
        if (selectedMessage == null) {
            holder.binding.relatedQuestionButton.isEnabled = true
            holder.binding.relatedQuestionButton.isClickable = true
        } else {
            if (selectedMessage == option) {
                holder.binding.relatedQuestionButton.isEnabled = true
            } else {
                holder.binding.relatedQuestionButton.isEnabled = false
            }
            holder.binding.relatedQuestionButton.isClickable = false
        }
    }

    class ViewHolder(val binding: DataAceChatRelatedQuestionBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Clearing the listener drops the lambda that captured this row's option.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.relatedQuestionButton.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

}
