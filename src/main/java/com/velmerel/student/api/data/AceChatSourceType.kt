/*
 * Two source kinds whose lowercase constant names are also their name() strings, so renaming one
 * changes any text derived from it.
 */
package com.velmerel.student.api.data

enum class AceChatSourceType {
    landing, landing_ocr
}
