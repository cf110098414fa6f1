/*
 * Lists the user events that can be tracked, and lets a tapped button label be mapped back to its
 * event through the labels some events carry.
 */
package com.velmerel.student.api.data

/**
 * buttonText stays null for events that have no button label.
 */
enum class AceUserEvent (val buttonText: String? = null) {

    CBT_LANDING,
    CBT_BTN_CHAT,
    CBT_EXP("Explain the answer"),
    CBT_SHORT("Full answer"),
    CBT_TIP("Tips for this question"),
    CBT_QIZ("Try a Similar Question"),
    CBT_CON("Concept definition"),
    CBT_REL("Related Concepts"),
    CBT_MIS("Common Mistakes"),
    CBT_NEXT("Continue to next step"),
    CBT_LETS("Let's keep going"),
    CBT_STUCK("I'm still stuck"),
    CBT_SOLVED("Problem solved, thanks!"),
    /**
     * This label uses a curly apostrophe, so input typed with a straight one does not match it in
     * fromButtonText.
     */
    CBT_BTN_YES("Yes, Let’s do it!"),
    CBT_BTN_NO("Not right now"),
    CBT_SOL_YES("Yes"),
    CBT_SOL_NO("No"),
    CBT_ENT,
    CBT_SON,
    CBT_BTN_RECENT,
    CBT_RCT_CONV_CLICKED,
    CBT_RCT_CONV_RENAMED,
    CBT_RCT_CONV_SHARED,
    CBT_RCT_CONV_DELETED,
    CBT_CONV_SHARE_MODAL,
    CBT_CONV_SINGLE,
    CBT_TIMELINE_VIDEO_THUMB,
    CBT_WIKI_IMAGE_REQUESTED,
    CBT_WIKI_IMAGE_FAILED,
    CBT_WIKI_IMAGE_GENERATED,
    CBT_AI_IMAGE_REQUESTED,
    CBT_AI_IMAGE_FAILED,
    CBT_AI_IMAGE_GENERATED,

    CBT_BTN_GALLERY,
    CBT_BTN_CAMERA,
    CBT_BTN_USE_IMAGE,
    CBT_BTN_CROP_CONTINUE,
    CBT_IMAGE_UPLOADED,
    CBT_IMAGE_PROCESSED;

    companion object {
        fun fromButtonText(buttonText: String?) = AceUserEvent.values().firstOrNull {
            // Both sides are lowercased, so "full answer" yields CBT_SHORT; a null input matches
            // the first unlabelled entry, CBT_LANDING, because null equals null, and unknown text
            // gives null.
            it.buttonText?.lowercase() == buttonText?.lowercase()
        }
    }
}
