package com.velmerel.student.general.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A [BottomSheetBehavior] that can be locked: while locked the user can't drag the sheet, and only
 * the code moves it by setting its state. Layouts name it in app:layout_behavior.
 */
open class LockableBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs) {

    fun setLocked(locked: Boolean) {
        // Locking only stops dragging; code can still set the state to move the sheet.
        isDraggable = !locked
    }
}
