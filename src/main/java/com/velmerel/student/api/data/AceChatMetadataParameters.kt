/*
 * Lists nine chat metadata keys, all spelled in lowercase and snake_case.
 */
package com.velmerel.student.api.data

enum class AceChatMetadataParameters {
    subject,
    image,
    images,
    image_ocr,
    ai_image_task_id,
    question_id,
    question_type,
    buttons,
    feedback
}
