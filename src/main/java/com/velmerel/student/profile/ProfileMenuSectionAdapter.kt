/*
 * Shows a list of menu sections, each holding its own nested list of options backed by a
 * ProfileMenuOptionsAdapter. On each bind, a new options adapter is built for the section, a
 * divider decoration and a non-scrolling layout manager are attached, and the adapter's
 * onItemClicked is routed to the single Listener given to the constructor. Taps from every nested
 * row therefore reach one listener. The last section also gets a bottom margin the height of the
 * bottom navigation bar.
 */
package com.velmerel.student.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velmerel.student.R
import com.velmerel.student.databinding.DataProfileSectionBinding
import com.velmerel.student.general.ui.MenuOptionItemDecorator
import com.velmerel.student.profile.data.MenuSection
import com.velmerel.student.profile.data.MenuSectionItem

class ProfileMenuSectionAdapter(
    private val sections: List<MenuSection>,
    private val listener: Listener
) : RecyclerView.Adapter<ProfileMenuSectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = DataProfileSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding -> ViewHolder(binding) }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]
        // A fresh adapter is made for every bind, so the nested list always reflects the section
        // now at this position.
        val adapter = ProfileMenuOptionsAdapter(section.options)

        ContextCompat.getDrawable(
            holder.binding.root.context,
            R.drawable.profile_option_divider
        ).let {
            MenuOptionItemDecorator(it)
        }.let {
            holder.binding.optionRecyclerview.addItemDecoration(it)
        }

        // Vertical scrolling is switched off so the nested list does not take scroll gestures, and
        // the outer list does the scrolling.
        holder.binding.optionRecyclerview.layoutManager =
            NonScrollingLinearLayoutManager(holder.binding.root.context)
        holder.binding.optionRecyclerview.adapter = adapter
        // Bridges the nested adapter's callback to the section-level Listener.
        adapter.onItemClicked = {
            listener.onMenuOptionClicked(it)
        }

        // Set margin to last section to space out bottom nav bar
        if (position == sections.size - 1) {
            holder.itemView.apply {
                val params =
                    layoutParams as RecyclerView.LayoutParams
                // getDimension gives pixels as a float and toInt truncates, so 56.7px becomes a
                // 56px margin.
                params.bottomMargin =
                    context.resources.getDimension(R.dimen.bottom_nav_bar_height).toInt()
                // Assigning layoutParams again requests a layout, so the changed margin is
                // applied.
                layoutParams = params
            }
        }
    }

    class NonScrollingLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    class ViewHolder(val binding: DataProfileSectionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the screen that owns this adapter to receive the option that was tapped.
     */
    interface Listener {
        fun onMenuOptionClicked(menuOption: MenuSectionItem)
    }
}
