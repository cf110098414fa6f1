/*
 * Shows the text of a search query in a ConstraintLayout. onFinishInflate finds the text view, and
 * each assignment to searchInfo stores the query and copies its query string into that view. The
 * property must therefore be set only after inflation.
 */
package com.velmerel.student.textbooks.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmerel.student.R
import com.velmerel.student.general.data.SearchQuery

class DataSearchTextLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private lateinit var searchInfoValue: SearchQuery
        var searchInfo: SearchQuery
            get() = searchInfoValue
            set(value) {
                searchInfoValue = value
                setupUI()
            }

        private lateinit var searchText: TextView

        override fun onFinishInflate() {
            super.onFinishInflate()

            searchText = findViewById(R.id.search_text)
        }

        private fun setupUI() {
            searchText.text = searchInfoValue.query
        }
    }
