/*
 * Binds textbook search results into rows, each showing either a request prompt or a textbook's
 * title, edition, authors and cover. The cover size comes from resource integers read when holders
 * are created. Binding the row a fixed count from the end fires onEndOfListReached, so the caller
 * can load more results. Row taps hand the row's textbook, possibly null, to onItemClicked.
 */
package com.velmerel.student.textbooks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataSearchBookItemBinding
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.textbooks.data.TextbooksSearchData
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

class SearchTextbooksListAdapter(
    private val textbooksData: List<TextbooksSearchData>,
    private val screenItemCount: Int
) : RecyclerView.Adapter<SearchTextbooksListAdapter.ViewHolder>() {

    /**
     * Shared by every binding; set in onCreateViewHolder, which runs before any holder it creates
     * is bound.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    var onItemClicked: ((BookMinified?) -> Unit)? = null
    var onEndOfListReached: (() -> Unit)? = null

    class ViewHolder(val binding: DataSearchBookItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = textbooksData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataSearchBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        imageHeight = parent.rootView.context.resources.getInteger(R.integer.search_book_list_height)
        imageWidth = parent.rootView.context.resources.getInteger(R.integer.search_book_list_width)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val currentData = textbooksData[position]

        // requestCTA takes priority over a present textbook: the request layout is shown and the
        // textbook layout is hidden.
        if (currentData.requestCTA) {

            holder.binding.requestTextbookContent.visibility = View.VISIBLE
            holder.binding.textbookContent.visibility = View.GONE

        } else if (currentData.textbook != null) {

            holder.binding.requestTextbookContent.visibility = View.GONE
            holder.binding.textbookContent.visibility = View.VISIBLE
            holder.binding.bookTitle.text = currentData.textbook!!.title

            val textbookEdition: String? = OrdinalUtil.formatEdition(currentData.textbook!!.edition)
            holder.binding.bookEdition.text = textbookEdition

            holder.binding.bookAuthors.text = currentData.textbook!!.author

            // A blank imageUrl skips the network load and shows the blank background directly; a
            // failed load falls back to the same drawable.
            if (currentData.textbook!!.imageUrl.isNotBlank()) {
                val imageUrl =
                    ServerAddress.of("https://assets.example/books/${currentData.textbook!!.imageUrl}")
                holder.binding.bookCover.load(imageUrl) {
                    size(imageWidth, imageHeight)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                holder.binding.bookCover.load(R.drawable.book_blank_background)
            }
        }

        // With 20 results and screenItemCount 5, this fires when position 15 is bound. If
        // screenItemCount is 0 or larger than the list, that index is never reached. It can fire
        // again whenever that row is rebound.
        if (position == textbooksData.size - screenItemCount) {
            onEndOfListReached?.invoke()
        }

        // Reports whatever textbook the row holds, including null.
        holder.binding.root.setOnClickListener(SingleDelayedClickListener(function = {
            onItemClicked?.invoke(currentData.textbook)
        }))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Drops the listener that captured the old row's data; the next bind installs a fresh one.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

}
