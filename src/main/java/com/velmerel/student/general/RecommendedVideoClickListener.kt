/*
 * Supplies a click handler for recommended videos that forwards the chosen Recommendation to
 * handleRecommendationClicked.
 */
package com.velmerel.student.general

import com.velmerel.student.ask.data.Recommendation

internal val QAQuestionFragmentV1.recommendedVideoClickListener
get() = { it: Recommendation -> handleRecommendationClicked(it) }
