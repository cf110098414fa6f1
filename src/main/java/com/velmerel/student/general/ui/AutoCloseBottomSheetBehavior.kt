package com.velmerel.student.general.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A [LockableBottomSheetBehavior] that hides its sheet when the user touches outside it, locked or
 * not. Layouts name it in app:layout_behavior.
 */
class AutoCloseBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    LockableBottomSheetBehavior<V>(context, attrs) {

    init {
        // Closing means hiding, which a sheet that is not hideable refuses.
        isHideable = true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Only the first touch of a gesture counts, so a drag that starts inside and leaves the
        // sheet never closes it; a hidden sheet lets touches through.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && state != STATE_HIDDEN &&
            !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
        ) {
            state = STATE_HIDDEN
            // True claims the gesture for the behavior.
            return true
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
