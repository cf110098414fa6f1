/*
 * Shows one row per VideoPlaybackSpeed entry, with a checkmark only on the entry equal to the
 * speed given at construction, and passes taps to onItemClicked. The selection is fixed for the
 * life of the adapter, so a tap does not move the checkmark.
 */
package com.velmerel.student.general

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataPlaybackSpeedRowBinding
import com.velmerel.student.general.data.VideoPlaybackSpeed

class PlaybackSpeedAdapter(private val currentSelection: VideoPlaybackSpeed): RecyclerView.Adapter<PlaybackSpeedAdapter.ViewHolder>() {
    /**
     * Read when a row is tapped, not when it is bound, so it can be set after binding; while it is
     * null, taps do nothing.
     */
    var onItemClicked: ((VideoPlaybackSpeed) -> Unit)? = null

    override fun getItemCount() = VideoPlaybackSpeed.entries.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            DataPlaybackSpeedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes entries directly, so rows follow the enum's declaration order.
        VideoPlaybackSpeed.entries[position].let { item ->
            holder.binding.speedTitle.text = holder.itemView.context.getString(item.getStringResId())

            if (currentSelection == item) {
                holder.binding.selectionCheckmark.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the checkmark's space, so titles stay aligned
                // across rows.
                holder.binding.selectionCheckmark.visibility = View.INVISIBLE
            }

            holder.binding.root.setOnClickListener {
                onItemClicked?.invoke(item)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Drops the listener so a recycled holder cannot report its previous item.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataPlaybackSpeedRowBinding): RecyclerView.ViewHolder(binding.root)
}
