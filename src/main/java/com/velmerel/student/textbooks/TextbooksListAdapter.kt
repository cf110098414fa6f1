/*
 * Shows textbook search results in a RecyclerView, where each row is either a request
 * call-to-action or a textbook with title, edition, authors and cover. Rows are bound from the
 * fixed list given at construction. The caller sets onItemClicked to handle taps and
 * onEndOfListReached to load more items as scrolling nears the end. Cover size comes from integer
 * resources read whenever a view holder is created.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataBookItemBinding
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.textbooks.data.TextbooksSearchData
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

class TextbooksListAdapter(
    private val textbooksData: List<TextbooksSearchData>,
    private val screenItemCount: Int
) : RecyclerView.Adapter<TextbooksListAdapter.ViewHolder>() {
    class ViewHolder(val binding: DataBookItemBinding) : RecyclerView.ViewHolder(binding.root)

    var onItemClicked: ((item: BookMinified?) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null

    private var imageHeight = 0
    private var imageWidth = 0

    override fun getItemCount(): Int = textbooksData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The size is reread on every holder creation and shared by every later bind.
        imageHeight = parent.rootView.context.resources
            .getInteger(R.integer.textbook_list_height)
        imageWidth = parent.rootView.context.resources
            .getInteger(R.integer.textbook_list_width)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = textbooksData[position]
        // requestCTA takes precedence over textbook. If it is false and textbook is null, the row
        // keeps the visibility and text left over from its previous bind.
        if (data.requestCTA) {
            holder.binding.apply {
                requestTextbookContent.visibility = View.VISIBLE
                textbookContent.visibility = View.GONE
            }
        } else if (data.textbook != null) {
            holder.binding.apply {
                requestTextbookContent.visibility = View.GONE
                textbookContent.visibility = View.VISIBLE

                bookTitle.text = data.textbook.title
                bookEdition.text = OrdinalUtil.formatEdition(data.textbook.edition)
                bookAuthors.text = data.textbook.author

                val hasCoverImage = data.textbook.imageUrl.isNotBlank()
                if (hasCoverImage) {
                    bookCover.load(ServerAddress.of("https://assets.example/books/" + data.textbook.imageUrl)) {
                        size(imageWidth, imageHeight)
                        placeholder(R.drawable.book_blank_background)
                        error(R.drawable.book_blank_background)
                    }
                } else {
                    bookCover.load(R.drawable.book_blank_background)
                }
            }
        }

        // Ask for the next page once the bound item is one screen away from the end
        if (position == textbooksData.size - screenItemCount) {
            // With 40 items and screenItemCount 10, this fires when position 30 is bound, and
            // again each time that row is rebound. If screenItemCount exceeds the list size, the
            // target position is negative and this never fires.
            onEndOfListReached?.let { it() }
        }

        holder.binding.root.setOnClickListener(SingleDelayedClickListener {
            // textbook is null for call-to-action rows, so the callback can receive null.
            onItemClicked?.invoke(data.textbook)
        })
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Clearing the listener drops the closure over the old row's data before the holder is
        // reused.
        holder.binding.root.setOnClickListener(null)

        super.onViewRecycled(holder)
    }
}
