/*
 * Forwards a visibility value to the hub fragment's reward-center visibility method.
 */
package com.velmerel.student.hub

private class RewardCenterVisibilityFunction(private val hubFragment: HubFragment) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        hubFragment.rewardCenterVisibility(visibility)
    }

}
