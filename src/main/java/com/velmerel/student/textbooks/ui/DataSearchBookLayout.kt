/*
 * Shows one book search result in a ConstraintLayout whose child views are found once XML
 * inflation finishes. onFinishInflate caches the two content containers, the cover image and the
 * title, edition and author views. Assigning bookInfo stores the value and fills those views at
 * once, so it must come after inflation or the lateinit views throw. Filling hides the
 * request-textbook container, shows the textbook one and loads the cover with Coil, falling back
 * to a blank background drawable.
 */
package com.velmerel.student.textbooks.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.velmerel.student.R
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress

class DataSearchBookLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private lateinit var requestTextbookContent: ConstraintLayout
        private lateinit var textbookContent: ConstraintLayout
        private lateinit var bookImage: ShapeableImageView
        private lateinit var bookTitle: TextView
        private lateinit var bookEdition: TextView
        private lateinit var bookAuthors: TextView

        // Backing field for bookInfo; reading bookInfo before its first assignment throws
        // UninitializedPropertyAccessException.
        private lateinit var bookInfoValue: BookMinified

        var bookInfo: BookMinified
            get() = bookInfoValue
            set(value) {
                bookInfoValue = value
                setupUI()
            }

        override fun onFinishInflate() {
            super.onFinishInflate()

            requestTextbookContent = findViewById(R.id.request_textbook_content)
            textbookContent = findViewById(R.id.textbook_content)
            bookImage = findViewById(R.id.book_cover)
            bookTitle = findViewById(R.id.book_title)
            bookEdition = findViewById(R.id.book_edition)
            bookAuthors = findViewById(R.id.book_authors)
        }

        private fun setupUI() {
            requestTextbookContent.visibility = GONE
            textbookContent.visibility = VISIBLE

            bookTitle.text = bookInfo.title
            bookEdition.text = OrdinalUtil.formatEdition(bookInfo.edition)
            bookAuthors.text = bookInfo.author

            // A blank image path makes no network request and shows the blank background directly;
            // a failed or slow load shows the same drawable.
            if (bookInfo.imageUrl.isNotBlank()) {
                bookImage.load(ServerAddress.of("https://static.example/books/${bookInfo.imageUrl}")) {
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                bookImage.load(R.drawable.book_blank_background)
            }
        }
    }
