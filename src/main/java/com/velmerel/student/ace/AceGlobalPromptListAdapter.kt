/*
 * Binds a fixed list of prompt strings, one button per row, and passes the tapped button's text to
 * onItemClicked. The enabled check runs when the button is clicked, not when it is bound, so
 * turning linkedRecyclerView on or off also affects buttons already on screen.
 */
package com.velmerel.student.ace

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velmerel.student.databinding.DataAceChatGlobalPromptBinding

/**
 * Shows preset prompts as buttons; clicks are only forwarded while the linked list is enabled
 */
class AceGlobalPromptListAdapter(
    private val prompts: List<String>,
    private val linkedRecyclerView: RecyclerView?,
) : RecyclerView.Adapter<AceGlobalPromptListAdapter.ViewHolder>() {

    /**
     * Set by the owner; while it is null, clicks do nothing.
     */
    var onItemClicked: ((String) -> Unit)? = null

    override fun getItemCount(): Int {
        return prompts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataAceChatGlobalPromptBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prompt = prompts[position]

        holder.binding.globalPromptButton.text = prompt
        holder.binding.globalPromptButton.setOnClickListener {
            // A null linked list makes this comparison false, so with no linked list every click
            // is dropped.
            if(linkedRecyclerView?.isEnabled == true) {
                onItemClicked?.invoke(prompt)
            }
        }
    }

    /**
     * Clears the click listener when the view is recycled
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.globalPromptButton.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataAceChatGlobalPromptBinding) :
        RecyclerView.ViewHolder(binding.root)
}
