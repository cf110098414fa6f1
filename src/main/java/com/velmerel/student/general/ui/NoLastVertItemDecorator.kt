package com.velmerel.student.general.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws the divider below every item of a vertical list but the last one, across the list's
 * padded width. A null divider draws nothing and leaves no gap.
 */
open class NoLastVertItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Adapter positions, not child indexes, decide which item is last, so a scrolled list
        // still divides each visible child but the final item.
        if (divider == null || isLastOrRemoved(parent.getChildAdapterPosition(view), state)) {
            outRect.setEmpty()
        } else {
            // The gap below each item equals the divider's height, so the divider drawn in onDraw
            // fits in it.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return
        val left = parent.paddingLeft
        // With width 400 and padding 16 each side, the divider spans 16 to 384.
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastOrRemoved(parent.getChildAdapterPosition(child), state)) continue
            // The divider follows the child while it moves in an item animation.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                    child.translationY.roundToInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    // A view being removed has no adapter position and gets no divider.
    private fun isLastOrRemoved(position: Int, state: RecyclerView.State) =
        position == RecyclerView.NO_POSITION || position == state.itemCount - 1
}
