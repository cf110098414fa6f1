/*
 * Holds the fragment and calls checkForPushNotifications on every click; this handler makes no
 * allowClickInteraction check.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler on the request confirmation sheet that starts the push notification check.
 */
class PracticalQuestionFragmentV1RequestNotifyClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    fragment.checkForPushNotifications()
}}
