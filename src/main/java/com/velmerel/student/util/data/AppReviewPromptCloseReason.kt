package com.velmerel.student.util.data

/**
 * Describes why a review prompt was closed, so the caller knows whether to ask again.
 */
enum class AppReviewPromptCloseReason {
    /**
     * use default implementation
     */
    DEFAULT,

    /**
     * user clicked positive button or
     * indirectly indicated that they should be prompted
     * later
     */
    NEED_TO_PROMPT_LATER,

    /**
     * user doesn't *want* to leave a
     * review
     */
    SHOULD_NOT_SHOW
}
