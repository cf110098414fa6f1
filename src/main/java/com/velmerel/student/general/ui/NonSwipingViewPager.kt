package com.velmerel.student.general.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] that ignores swipes, so pages change only through setCurrentItem (the bottom bar).
 */
class NonSwipingViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    // Not intercepting leaves every touch to the page's own views.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Returning false here as well drops touches that reach the pager itself, so no drag can ever
     * start a page change.
     */
    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
