/*
 * Click handler that closes its bottom sheet dialog whatever was clicked; the view argument is
 * ignored and may be null.
 */
package com.velmerel.student.ask

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.Unit
import kotlin.jvm.functions.Function1

private class DismissBottomSheetOnClick(private val bottomSheetDialog: BottomSheetDialog) :
    Function1<View?, Unit> {
    override fun invoke(view: View?) {
        this.bottomSheetDialog.dismiss()
    }
}
