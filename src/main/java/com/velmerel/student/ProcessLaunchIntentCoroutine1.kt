package com.velmerel.student

/**
 * Processes user data for the token taken from the launch intent.
 */
internal suspend fun MainActivity.processLaunchIntentCoroutine1(userToken: String) {
    processUserData(userToken)
}
