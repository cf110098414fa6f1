/*
 * Shows a list of user books in a RecyclerView, using either a plain row or a row with a remove
 * button, chosen once by a constructor flag for every position. Both binders fill in the title,
 * edition, authors and a cover loaded with Coil, and use a blank drawable when there is no image
 * name or the load fails. Taps are reported through the nullable callbacks onItemClicked and
 * onDeleteItemClicked. onEndOfListReached fires when one chosen position near the end is bound, so
 * the caller can react before the last row shows. The cover size is read from resources when a
 * holder is created and is shared by every later bind.
 */
package com.velmerel.student.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import com.velmerel.student.R
import com.velmerel.student.databinding.DataHomeBookItemBinding
import com.velmerel.student.databinding.DataHomeBookRemovableItemBinding
import com.velmerel.student.profile.data.UserBook
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener

/**
 * screenItemCount sets how many rows before the end the end-of-list callback fires, and defaults
 * to the last row.
 */
class AssignedTextbooksListAdapter(private val textbooks: List<UserBook>, private val hasRemovableItems: Boolean = false, private val screenItemCount: Int = 1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class ViewHolder(view: ViewBinding) : RecyclerView.ViewHolder(view.root) {
        class RegularViewHolder(val binding: DataHomeBookItemBinding) : ViewHolder(binding)
        class RemovableViewHolder(val binding: DataHomeBookRemovableItemBinding) : ViewHolder(binding)
    }

    // Called when scrolling to end of list
    var onEndOfListReached: (() -> Unit)? = null
    var onItemClicked: ((UserBook) -> Unit)? = null
    var onDeleteItemClicked: ((UserBook) -> Unit)? = null

    companion object {
        const val VIEW_TYPE_REGULAR: Int = 0
        const val VIEW_TYPE_REMOVABLE: Int = 1
    }

    /**
     * The cover target size passed to Coil stays 0 until the first onCreateViewHolder call.
     * Binding only happens after a holder exists, so both values are set before they are used.
     */
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read again on every holder creation, but each read returns the same resource values.
        imageHeight = parent.rootView.context.resources.getInteger(R.integer.home_book_list_height)
        imageWidth = parent.rootView.context.resources.getInteger(R.integer.home_book_list_width)
        return if (viewType == VIEW_TYPE_REMOVABLE) {
            val binding = DataHomeBookRemovableItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder.RemovableViewHolder(binding)
        } else {
            val binding = DataHomeBookItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ViewHolder.RegularViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = textbooks[position]
        when (holder) {
            is ViewHolder.RegularViewHolder -> bindRegular(holder, book)
            is ViewHolder.RemovableViewHolder -> bindRemovable(holder, book, position)
        }

        // Fires when the bound position equals size minus screenItemCount. For example, 20 books
        // with screenItemCount 4 fire at position 16. It fires again each time that row is
        // rebound. With 3 books and screenItemCount 5 the target is -2, so it never fires.
        if (position == textbooks.size - screenItemCount) {
            onEndOfListReached?.invoke()
        }
    }

    private fun bindRegular(holder: ViewHolder.RegularViewHolder, book: UserBook) {
        holder.binding.apply {
            this.bookTitle.text = book.title
            // A null edition clears the view's text.
            this.bookEdition.text = book.edition?.let { OrdinalUtil.formatEdition(it) } ?: ""
            this.bookAuthors.text = book.author
            if (!book.imageUrl.isNullOrBlank()) {
                // The image name is appended to a fixed cover path and passed through
                // ServerAddress.of. The blank drawable shows while the cover loads and replaces it
                // if the load fails.
                this.bookCover.load(ServerAddress.of("https://covers.example/books/${book.imageUrl}")) {
                    size(imageWidth, imageHeight)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                this.bookCover.load(R.drawable.book_blank_background)
            }

            // The listener captures this book, so it is set again on every bind.
            root.setOnClickListener(SingleDelayedClickListener {
                onItemClicked?.invoke(book)
            })
        }
    }

    private fun bindRemovable(holder: ViewHolder.RemovableViewHolder, book: UserBook, position: Int) {
        holder.binding.apply {
            container.bookTitle.text = book.title
            container.bookEdition.text = book.edition?.let { OrdinalUtil.formatEdition(it) } ?: ""
            container.bookAuthors.text = book.author
            if (!book.imageUrl.isNullOrBlank()) {
                container.bookCover.load(ServerAddress.of("https://covers.example/books/${book.imageUrl}")) {
                    size(imageWidth, imageHeight)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                container.bookCover.load(R.drawable.book_blank_background)
            }

            // Set visible on every bind, whatever state the reused layout was in.
            removeItem.isVisible = true
            removeItem.setOnClickListener(SingleDelayedClickListener {
                // Looks up the book by the position captured when the row was bound.
                onDeleteItemClicked?.invoke(textbooks[position])
            })
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ViewHolder.RegularViewHolder -> holder.binding.root.setOnClickListener(null)
        }
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = textbooks.size

    /**
     * Every position gets the same type, chosen by hasRemovableItems, so one list never mixes the
     * two row kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasRemovableItems) {
            VIEW_TYPE_REMOVABLE
        } else {
            VIEW_TYPE_REGULAR
        }
    }
}
