/*
 * Passes the save button's click, with its view, to saveButtonOnClick.
 */
package com.velmerel.student.snapsolve

import android.view.View

class SaveButtonClickListener (private val fragment: SnapQuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.saveButtonOnClick(view)
    }
}
