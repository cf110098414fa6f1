/*
 * Names each image metadata field twice: saveKey is spelled like AceChatImage's properties and
 * readKey in camelCase, and only the three gpt keys differ.
 */
package com.velmerel.student.api.data

enum class AceChatImageMetadataParameters(val saveKey: String, val readKey: String) {
    title("title", "title"),
    keyword("keyword", "keyword"),
    url("url", "url"),
    gptHelpfulnessScore("gpt_helpfulness_score", "gptHelpfulnessScore"),
    gptReason("gpt_reason", "gptReason"),
    gptComment("gpt_comment", "gptComment")
}
