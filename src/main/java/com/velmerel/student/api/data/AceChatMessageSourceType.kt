/*
 * Lists six message source kinds, with lowercase and snake_case constant names.
 */
package com.velmerel.student.api.data

enum class AceChatMessageSourceType {
    user,
    button,
    dynamic_button,
    link,
    image_ocr,
    sample_question
}
