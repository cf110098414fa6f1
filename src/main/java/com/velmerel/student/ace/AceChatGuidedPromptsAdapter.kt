package com.velmerel.student.ace

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataAceChatGuidedPromptBinding

/**
 * `selectedMessage` is a plain var, so changing it does not redraw rows; the caller must notify
 * the adapter.
 */
class AceChatGuidedPromptsAdapter(
        private val guidedPrompts: List<String>,
        var selectedMessage: String?
) : RecyclerView.Adapter<AceChatGuidedPromptsAdapter.ViewHolder>() {

    /**
     * Invoked with the prompt text. No-op while unset.
     */
    var onOptionClicked: ((String) -> Unit)? = null

    override fun getItemCount(): Int = guidedPrompts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataAceChatGuidedPromptBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentMessage = guidedPrompts[position]
        holder.binding.guidedPromptButton.text = currentMessage
        // Captures this row's text. The listener is reset in onViewRecycled, so a reused holder
        // never fires a stale prompt.
        holder.binding.guidedPromptButton.setOnClickListener {
            onOptionClicked?.invoke(currentMessage)
        }
        // Every branch sets isEnabled, isPressed and isClickable, because recycled holders keep
        // state from earlier binds.
        if (selectedMessage == null) {
            // state when none of the children are selected
            holder.binding.guidedPromptButton.isEnabled = true
            holder.binding.guidedPromptButton.isPressed = false
            holder.binding.guidedPromptButton.isClickable = true
        } else {
            if (selectedMessage == currentMessage) {
                // the current view holder is being selected, darken it
                holder.binding.guidedPromptButton.isEnabled = true
                // isPressed is set by hand to keep the selected row darkened; later touch events
                // on the view may change it.
                holder.binding.guidedPromptButton.isPressed = true
            } else {
                // the current view holder is not selected, disable it and keep it unpressed
                // so that it doesn't get the darkened state
                holder.binding.guidedPromptButton.isEnabled = false
                holder.binding.guidedPromptButton.isPressed = false
            }
            // click is not possible because a component is selected already
            holder.binding.guidedPromptButton.isClickable = false
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // undo custom stuff we did in onBindViewHolder
        holder.binding.guidedPromptButton.setOnClickListener(null)

        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataAceChatGuidedPromptBinding)
        : RecyclerView.ViewHolder(binding.root)
}
