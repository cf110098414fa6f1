/*
 * RecyclerView adapter that binds a fixed list of BookMinified to book rows showing title, ordinal
 * edition, author and cover. Covers load through Coil from the prefix plus imageUrl, passed
 * through ServerAddress.of. A blank URL or a failed load shows the blank-book drawable. Taps reach
 * onItemClicked through SingleDelayedClickListener, and the listener is removed when a row is
 * recycled.
 */
package com.velmerel.student.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataHomeBookItemBinding
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

private const val BOOK_IMAGE_URL_PREFIX = "https://assets.example/books/"

/**
 * Adapter for the Library textbooks list on the home page. Cover images are sized with the
 * home book list dimension values.
 */
class TextbooksListAdapter(
    private val textbooks: List<BookMinified>,
) : RecyclerView.Adapter<TextbooksListAdapter.ViewHolder>() {

    /**
     * Read only when a tap happens, so it can be set or changed after rows are bound; while it is
     * null, taps do nothing.
     */
    var onItemClicked: ((BookMinified) -> Unit)? = null

    class ViewHolder(val binding: DataHomeBookItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Filled from integer resources in onCreateViewHolder. A holder is always created before it is
     * bound, so size() never sees the initial zeros.
     */
    private var imageHeight = 0
    private var imageWidth = 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataHomeBookItemBinding.inflate(inflater, viewGroup, false)
        imageHeight = viewGroup.rootView.context.resources.getInteger(R.integer.home_book_list_height)
        imageWidth = viewGroup.rootView.context.resources.getInteger(R.integer.home_book_list_width)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = textbooks[position]
        holder.binding.bookTitle.text = item.title
        holder.binding.bookEdition.text = OrdinalUtil.formatEdition(item.edition)
        holder.binding.bookAuthors.text = item.author

        // The else branch also overwrites any cover left by the previous item in a recycled view,
        // so a stale image never shows.
        if (item.imageUrl.isNotBlank()) {
            holder.binding.bookCover.load(ServerAddress.of(BOOK_IMAGE_URL_PREFIX + item.imageUrl)) {
                size(imageWidth, imageHeight)
                placeholder(R.drawable.book_blank_background)
                error(R.drawable.book_blank_background)
            }
        } else
            holder.binding.bookCover.load(R.drawable.book_blank_background)

        // Replaced on every bind so the lambda captures this position's item rather than one bound
        // earlier.
        holder.binding.root.setOnClickListener(
            SingleDelayedClickListener {
                onItemClicked?.invoke(item)
            }
        )
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Releases the old item's listener while the view sits in the recycled pool;
        // onBindViewHolder sets a new one.
        holder.binding.root.setOnClickListener(null)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return textbooks.size
    }
}
