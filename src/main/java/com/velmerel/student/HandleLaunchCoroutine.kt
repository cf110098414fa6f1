/*
 * A suspending MainActivity extension that passes the user token straight to processUserData.
 */
package com.velmerel.student

internal suspend fun MainActivity.handleLaunchCoroutine(userToken: String) {
    processUserData(userToken)
}
