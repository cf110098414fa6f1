/*
 * Lists eleven metadata parameter names, and each constant's name property returns it exactly as
 * spelled.
 */
package com.velmerel.student.api.data

enum class AceChatConversationMetadataParameters {
    subject,
    buttons,
    image,
    aiImageTaskId,
    imageOcr,
    fileDeleted,
    animation,
    questionId,
    questionType,
    images,
    feedback,
}
