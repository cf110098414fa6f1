/*
 * Turns a list of chat-history elements into rows: an element with a conversation becomes a
 * clickable conversation row, and one without becomes a day heading. Each conversation row has a
 * menu button that opens a popup with rename, share and delete items. The popup sits below, above
 * or over that button, depending on the free screen space. Every action reaches the host only
 * through the nullable callback properties, so an action whose callback is unset does nothing. The
 * overlay callback gets true when the popup opens and false when it closes.
 */
package com.velmerel.student.ace

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatHistoryElement
import com.velmerel.student.api.data.AceChatRecentConversation
import com.velmerel.student.databinding.DataAceChatHistoryRowBinding
import com.velmerel.student.databinding.PopupMenuAceChatHistoryBinding
import com.velmerel.student.util.SingleDelayedClickListener

import java.util.Calendar

class AceChatHistoryListAdapter(
    private val historyElements: List<AceChatHistoryElement>
) : RecyclerView.Adapter<AceChatHistoryListAdapter.ViewHolder>() {

    /**
     * Called each time the last position is bound, so the host can get repeated calls for the same
     * end of list as rows are rebound.
     */
    var onEndOfListReached: (() -> Unit)? = null
    var showDialogOverlay: ((show: Boolean) -> Unit)? = null
    var onDeleteConversationClicked: ((chatId: Long, isSharedConversation: Boolean) -> Unit)? = null
    var onConversationClicked: ((conversation: AceChatRecentConversation) -> Unit)? = null
    /**
     * Takes the id as Int, so the Long conversation id is converted with toInt before it is
     * passed. Rename and delete get the full Long.
     */
    var onShareConversation: ((chatId: Int) -> Unit)? = null
    var onRenameConversation: ((conversationId: Long, title: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return historyElements.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataAceChatHistoryRowBinding = DataAceChatHistoryRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(dataAceChatHistoryRowBinding)
    }

    /**
     * Rows are reused, so each branch sets every visibility, enabled state and listener it depends
     * on. Without this, a heading bound into a view that last showed a conversation would keep its
     * menu button, attachment icon and click handler.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyElement = historyElements[position]
        val conversation = historyElement.conversation
        if (conversation != null) {
            holder.binding.menuButton.visibility = View.VISIBLE
            setAttachmentIconVisibility(holder.binding.attachmentIcon, conversation.files_qty)
            holder.binding.menuButton.setOnClickListener {
                showPopUpMenu(
                    holder.binding.root.context,
                    holder.binding.menuButton,
                    conversation.id,
                    conversation.is_shared,
                    conversation.text
                )
            }
            holder.binding.root.isClickable = true
            holder.binding.root.isEnabled = true
            holder.binding.dayHeading.visibility = View.GONE
            holder.binding.conversationTitle.visibility = View.VISIBLE
            holder.binding.conversationTitle.text = conversation.text
            holder.binding.root.setOnClickListener(
                SingleDelayedClickListener { _ ->
                    onConversationClicked?.invoke(conversation)
                }
            )
        } else {
            holder.binding.root.isClickable = false
            holder.binding.root.isEnabled = false
            holder.binding.dayHeading.visibility = View.VISIBLE
            holder.binding.conversationTitle.visibility = View.GONE
            holder.binding.menuButton.visibility = View.GONE
            holder.binding.attachmentIcon.visibility = View.GONE
            // A null date makes the !! throw, and that exception, like any formatting failure, is
            // caught and leaves the heading empty.
            val dateText = try {
                DateUtils.getRelativeTimeSpanString(
                    historyElement.date!!.time,
                    Calendar.getInstance().timeInMillis,
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
                )
            } catch (ex: Exception) {
                ""
            }
            holder.binding.dayHeading.text = dateText
            holder.binding.root.setOnClickListener(null)
        }
        if (position == historyElements.size - 1) {
            onEndOfListReached?.invoke()
        }
    }

    private fun showPopUpMenu(
        context: Context, anchorView: View, conversationId: Long, isShared: Boolean, title: String
    ) {
        val popupWindowBinding = PopupMenuAceChatHistoryBinding.inflate(
            LayoutInflater.from(context)
        )

        val popupMenu = popupWindowBinding.root
        val popupWindow = PopupWindow(
            popupMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.animationStyle = R.style.PopupWindowAnimation

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val anchorY = location[1]
        val anchorHeight = anchorView.height

        // The content is measured without constraints before it is shown, because its height is
        // needed to choose a placement.
        popupWindow.contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupHeight = popupWindow.contentView.measuredHeight

        // Default drop-down placement puts the popup's top at the anchor's bottom. Example: screen
        // 2000, anchorY 1800, anchor 100, popup 300. Space below is 100, which is less than 300.
        // Since 1800 >= 300 the popup goes above with offset -410, so it spans 1490 to 1790 and
        // ends 10 px above the anchor.
        when {
            screenHeight - (anchorY + anchorHeight) >= popupHeight -> {
                // Show popup menu below the anchor view
                popupWindow.showAsDropDown(anchorView)
            }
            anchorY >= popupHeight -> {
                // Show popup menu above the anchor view
                popupWindow.showAsDropDown(anchorView, 0, -(popupHeight + anchorHeight + 10))
            }
            else -> {
                // Not enough space above or below: shift it up by half its height over the anchor
                popupWindow.showAsDropDown(anchorView, 0, -(anchorHeight + popupHeight / 2))
            }
        }
        // Runs on every dismissal, whether from a menu item or an outside touch, so the overlay is
        // always cleared.
        popupWindow.setOnDismissListener {
            showDialogOverlay?.invoke(false)
        }
        showDialogOverlay?.invoke(true)

        popupWindowBinding.renameChat.setOnClickListener(
            SingleDelayedClickListener { _ ->
                popupWindow.dismiss()
                onRenameConversation?.invoke(conversationId, title)
            }
        )

        popupWindowBinding.shareChat.setOnClickListener { _ ->
            popupWindow.dismiss()
            onShareConversation?.invoke(conversationId.toInt())
        }

        popupWindowBinding.deleteChat.setOnClickListener(
            SingleDelayedClickListener { _ ->
                popupWindow.dismiss()
                onDeleteConversationClicked?.invoke(conversationId, isShared)
            }
        )
    }

    /**
     * A null, empty or non-numeric count makes parseInt throw, and the catch turns that into null.
     * The icon then shows only for a positive number: "3" shows it, while "0" or null hides it.
     */
    private fun setAttachmentIconVisibility(attachmentIcon: View, filesQty: String?) {
        val quantity = try {
            Integer.parseInt(filesQty)
        } catch (ex: Exception) {
            null
        }
        if (quantity != null && quantity > 0) {
            attachmentIcon.visibility = View.VISIBLE
        } else {
            attachmentIcon.visibility = View.GONE
        }
    }

    class ViewHolder(val binding: DataAceChatHistoryRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only the row listener is cleared here. The menu button listener is replaced on the next
     * conversation bind or hidden with the button on a heading bind.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

}
