/*
 * Runs the token sign-in for a coroutine started from the launch intent.
 */
package com.velmerel.student

/**
 * Processes user data for the token taken from the launch intent.
 */
internal suspend fun MainActivity.processLaunchIntentCoroutine(userToken: String) {
    processUserData(userToken)
}
