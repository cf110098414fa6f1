/*
 * Supplies a view click handler that passes the tapped view to clickedFindTextbooks.
 */
package com.velmerel.student.general

import android.view.View

internal val QAQuestionFragmentV1.iGotItClickListener
get() = { it: View -> clickedFindTextbooks(it) }
