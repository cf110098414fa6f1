package com.velmerel.student.util.data

/**
 * Data object used to retrieve general server ask_revamp_configs
 */
data class AskRevampConfigData(
    val new_dialog_style: String? = null,
    val home_page_style: String? = null,
    val ask_question_pdp_style: String? = null,
    var force_auto_queue: Boolean? = false,
    var use_cropper_attach: Boolean? = false,
    var use_expert_request: Boolean? = false,
    var recommendation_videos_style: String? = null,
    var collapsible_user_question: Boolean? = false,
    var auto_question_navigate: Boolean? = false,
    var status_styles: List<AskStatusStyle>? = emptyList()
)
