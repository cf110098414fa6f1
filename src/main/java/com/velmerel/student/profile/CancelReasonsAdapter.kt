/*
 * Lists every CancelReasons value as a row, shows a checkmark on the row equal to the LiveData's
 * current value, and reports taps through onItemClicked. The adapter only reads that LiveData and
 * never observes it, so a checkmark changes only when its row is rebound.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataCancelReasonRowBinding
import com.velmerel.student.profile.data.CancelReasons
import com.velmerel.student.util.SingleDelayedClickListener

class CancelReasonsAdapter(private val currentCancelReason: MutableLiveData<CancelReasons?>) : RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder>() {

    class ViewHolder(val binding: DataCancelReasonRowBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Rows follow the enum's declaration order, and each position indexes straight into this
     * array.
     */
    private var options: Array<CancelReasons> = CancelReasons.entries.toTypedArray()

    var onItemClicked: ((CancelReasons) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataCancelReasonRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = options[position]
        holder.binding.cancelReason.text = holder.itemView.resources.getString(item.textResId)

        // Checked on every bind. A null value leaves every checkmark hidden.
        if (currentCancelReason.value == item) {
            holder.binding.optionCheckmark.isVisible = true
        } else {
            holder.binding.optionCheckmark.isVisible = false
        }

        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(item)
        })
    }

    /**
     * Clears the listener so a recycled row no longer holds the previous item's callback.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = options.size
}
