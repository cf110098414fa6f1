/*
 * Supplies a view click handler that passes the tapped view to requestButtonOnClick.
 */
package com.velmerel.student.general

import android.view.View

internal val QAQuestionFragmentV1.bestMatchClickListener
get() = { it: View -> requestButtonOnClick(it) }
