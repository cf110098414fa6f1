/*
 * Renders each MenuSectionItem as one row, showing the title, an optional icon and icon
 * background, an optional arrow and the body text, and passes row taps to the onItemClicked
 * callback. The owner assigns onItemClicked after building the adapter. The click lambda reads it
 * only when a tap happens, so assigning it after binding still works. When a row is recycled its
 * click listener is removed.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.databinding.DataProfileRowBinding
import com.velmerel.student.profile.data.MenuSectionItem
import com.velmerel.student.util.SingleDelayedClickListener

class ProfileMenuOptionsAdapter(
    val options: List<MenuSectionItem>
) : RecyclerView.Adapter<ProfileMenuOptionsAdapter.ViewHolder>() {

    /**
     * Read at tap time rather than at bind time; while it is null, taps do nothing.
     */
    var onItemClicked: ((MenuSectionItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DataProfileRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.binding.apply {
            // SET TITLE
            menuOptionTitle.text = option.text
            if (option.textColor != null)
                menuOptionTitle.setTextColor(option.textColor)

            // SET MAIN ICON
            if (option.icon != null) {
                menuOptionIcon.visibility = View.VISIBLE
                menuOptionIcon.setImageDrawable(option.icon)
            } else {
                // GONE rather than INVISIBLE, so a row without an icon gives up the icon's layout
                // space.
                menuOptionIcon.visibility = View.GONE
            }

            // SET MAIN ICON BACKGROUND
            if (option.background != null) {
                menuOptionIconBackground.visibility = View.VISIBLE
                menuOptionIconBackground.background = option.background
            } else {
                menuOptionIconBackground.visibility = View.GONE
            }

            menuOptionSelect.visibility = if (option.showArrow) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A null body is bound as empty text, so a reused row never keeps the previous
            // option's body.
            menuOptionBody.text = option.body ?: ""

            // The lambda captures the option bound here, so a tap reports the item this row showed
            // when it was last bound.
            root.setOnClickListener(SingleDelayedClickListener(function = {
                onItemClicked?.invoke(option)
            }))
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clearing the listener drops the lambda that still holds the old option and this adapter
        // while the view waits in the pool.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: DataProfileRowBinding) : RecyclerView.ViewHolder(binding.root)
}
