/*
 * Shows one clickable row per ReportStatus constant, titled from that constant's string resource.
 * A click reports the constant through onItemClicked. Listeners are attached on bind and cleared
 * on recycle.
 */
package com.velmerel.student.general

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataReportOptionRowBinding
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.util.SingleDelayedClickListener

class ReportStatusAdapter : RecyclerView.Adapter<ReportStatusAdapter.ViewHolder>() {

    /**
     * Receives the tapped status paired with a null string, because no row here supplies a second
     * value; nothing happens when this is unset.
     */
    var onItemClicked: ((Pair<ReportStatus, String?>) -> Unit)? = null

    /**
     * Rows follow the enum's declaration order, so position n always maps to the n-th constant.
     */
    private val statuses: Array<ReportStatus> = ReportStatus.values()

    override fun getItemCount() =
        statuses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            DataReportOptionRowBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        val reportStatus = statuses[position]
        reportOptionTitle.text = holder.itemView.resources.getString(reportStatus.textResId)
        // The lambda captures this row's status, so a rebind replaces the listener instead of
        // reading the position later.
        root.setOnClickListener(SingleDelayedClickListener {
            onItemClicked?.invoke(Pair(reportStatus, null))
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Dropping the listener means a recycled row cannot fire for its old status before it is
        // bound again.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataReportOptionRowBinding) : RecyclerView.ViewHolder(binding.root)
}
