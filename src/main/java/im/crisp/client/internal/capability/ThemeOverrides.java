/*
 * Reads the chat customization's texts map, which Gson fills from the texts key, and exposes one
 * getter per known key. Each String getter passes its fixed key to text(), and the five colour
 * getters pass theirs to color(), which reads the same text and parses it with Android's
 * Color.parseColor. Nothing is cached, so each call looks the key up in the map again. When the
 * JSON has no texts object the map stays null, and then every getter returns null.
 */
package im.crisp.client.internal.capability;

import android.graphics.Color;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The website's customization plugin: texts that replace the chat's own wording. Each text is
 * read by its key (e.g. header_ongoing_status_last) from the plugin's "texts" object; a missing
 * text is null, and the chat then uses its own string.
 */
public final class ThemeOverrides {

    /**
     * Values are kept as raw JsonElement rather than String, so a key holding an object or array
     * still parses, and text() then treats it as missing.
     */
    @SerializedName("texts")
    private Map<String, JsonElement> texts;

    /**
     * A colour given as "#rrggbb", or null.
     */
    private Integer color(String key) {
        // Goes through text(), so a missing key, a JSON null or a non-primitive value gives null
        // before any parsing.
        String value = text(key);
        try {
            // Color.parseColor accepts #aarrggbb and colour names as well as #rrggbb; for example
            // #1972f5 becomes the int 0xFF1972F5, with full alpha added.
            return value != null ? Color.parseColor(value) : null;
        } catch (IllegalArgumentException e) {
            // A malformed value such as #12 makes parseColor throw, and the colour is then
            // reported as not set instead of the exception reaching the caller.
            return null;
        }
    }

    private String text(String key) {
        // The map lookup is exact and case-sensitive, so a key spelled differently from the one in
        // the JSON is simply absent.
        JsonElement value = texts != null ? texts.get(key) : null;
        // Any JSON primitive counts: a number 5 or a boolean true comes back as the string 5 or
        // true, while JSON null is not a primitive and gives null.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /**
     * Each getter's key is its name after get, written in lower snake case, so
     * getAlertsEmailInvalid reads alerts_email_invalid; a new getter must spell its key exactly
     * the same way to be found.
     */
    public String getAlertsEmailInvalid() {
        return text("alerts_email_invalid");
    }

    public String getAlertsNewMessages() {
        return text("alerts_new_messages");
    }

    public String getAlertsWaitReplyAway() {
        return text("alerts_wait_reply_away");
    }

    public String getAlertsWaitReplyOnline() {
        return text("alerts_wait_reply_online");
    }

    public String getAlertsWarnReplyEmailDefault() {
        return text("alerts_warn_reply_email_default");
    }

    public String getAlertsWarnReplyEmailForce() {
        return text("alerts_warn_reply_email_force");
    }

    public String getAlertsWarnReplyPhoneDefault() {
        return text("alerts_warn_reply_phone_default");
    }

    public String getAlertsWarnReplyPhoneForce() {
        return text("alerts_warn_reply_phone_force");
    }

    /**
     * Like every text getter here, this returns the string exactly as the JSON holds it, and
     * nothing in it is filled in or changed.
     */
    public String getFeedbackAsk() {
        return text("feedback_ask");
    }

    public String getFeedbackMain() {
        return text("feedback_main");
    }

    public String getFeedbackPickIgnore() {
        return text("feedback_pick_ignore");
    }

    public String getFeedbackPickRate() {
        return text("feedback_pick_rate");
    }

    public String getFeedbackRatePlaceholder() {
        return text("feedback_rate_placeholder");
    }

    public String getFeedbackRateSubmit() {
        return text("feedback_rate_submit");
    }

    public String getFeedbackRateTitle() {
        return text("feedback_rate_title");
    }

    public String getFeedbackSubmitted() {
        return text("feedback_submitted");
    }

    public String getFormAttachAlertError() {
        return text("form_attach_alert_error");
    }

    public String getFormAttachAlertQuota() {
        return text("form_attach_alert_quota");
    }

    public String getFormAttachAlertSize() {
        return text("form_attach_alert_size");
    }

    public String getFormAttachTooltip() {
        return text("form_attach_tooltip");
    }

    public String getFormAttachWaitPreparing() {
        return text("form_attach_wait_preparing");
    }

    public String getFormAttachWaitUploading() {
        return text("form_attach_wait_uploading");
    }

    public String getFormFeedbackTooltip() {
        return text("form_feedback_tooltip");
    }

    public String getFormFieldDisabled() {
        return text("form_field_disabled");
    }

    public String getFormFieldMessage() {
        return text("form_field_message");
    }

    public String getFormSendHint() {
        return text("form_send_hint");
    }

    public String getFormSmileyTooltip() {
        return text("form_smiley_tooltip");
    }

    /**
     * The game keys are separate map entries, so setting game_pick_yes leaves game_pick_no null
     * unless it is set as well.
     */
    public String getGameAsk() {
        return text("game_ask");
    }

    public String getGameControlsStop() {
        return text("game_controls_stop");
    }

    public String getGameMain() {
        return text("game_main");
    }

    public String getGamePickNo() {
        return text("game_pick_no");
    }

    public String getGamePickYes() {
        return text("game_pick_yes");
    }

    /**
     * The three channel-continue variants (plain, email, phone) are distinct keys, not one text
     * with a suffix added at lookup time.
     */
    public String getHeaderChannels() {
        return text("header_channels");
    }

    public String getHeaderHelpdeskCurated() {
        return text("header_helpdesk_curated");
    }

    public String getHeaderHelpdeskResults() {
        return text("header_helpdesk_results");
    }

    public String getHeaderInitialAvatarWebsiteTooltip() {
        return text("header_initial_avatar_website_tooltip");
    }

    public String getHeaderModeChat() {
        return text("header_mode_chat");
    }

    public String getHeaderModeHelpdesk() {
        return text("header_mode_helpdesk");
    }

    public String getHeaderOngoingChannelContinue() {
        return text("header_ongoing_channel_continue");
    }

    public String getHeaderOngoingChannelContinueEmail() {
        return text("header_ongoing_channel_continue_email");
    }

    public String getHeaderOngoingChannelContinuePhone() {
        return text("header_ongoing_channel_continue_phone");
    }

    public String getHeaderOngoingFrom() {
        return text("header_ongoing_from");
    }

    public String getHeaderOngoingStatusAway() {
        return text("header_ongoing_status_away");
    }

    public String getHeaderOngoingStatusLast() {
        return text("header_ongoing_status_last");
    }

    public String getHeaderOngoingStatusMetrics() {
        return text("header_ongoing_status_metrics");
    }

    public String getHeaderOngoingStatusOnline() {
        return text("header_ongoing_status_online");
    }

    public String getHealthLabelLink() {
        return text("health_label_link");
    }

    public String getHealthLabelUpdates() {
        return text("health_label_updates");
    }

    public String getHealthMain() {
        return text("health_main");
    }

    public String getHelpdeskSearchEmpty() {
        return text("helpdesk_search_empty");
    }

    public String getHelpdeskSearchFormField() {
        return text("helpdesk_search_form_field");
    }

    public String getHelpdeskSearchUnpopulated() {
        return text("helpdesk_search_unpopulated");
    }

    public String getHelpdeskViewerOpenTooltip() {
        return text("helpdesk_viewer_open_tooltip");
    }

    /**
     * The identity keys come in email and phone pairs for ask, field and pick; each is looked up
     * on its own, so setting one leaves its partner null.
     */
    public String getIdentityAsk() {
        return text("identity_ask");
    }

    public String getIdentityAskEmail() {
        return text("identity_ask_email");
    }

    public String getIdentityAskFieldEmail() {
        return text("identity_ask_field_email");
    }

    public String getIdentityAskFieldPhone() {
        return text("identity_ask_field_phone");
    }

    public String getIdentityAskPhone() {
        return text("identity_ask_phone");
    }

    public String getIdentityMain() {
        return text("identity_main");
    }

    public String getIdentityPickEmail() {
        return text("identity_pick_email");
    }

    public String getIdentityPickPhone() {
        return text("identity_pick_phone");
    }

    public String getMessageErrorRetry() {
        return text("message_error_retry");
    }

    public String getMessageInfoRead() {
        return text("message_info_read");
    }

    public String getOfflineLabelFrozen() {
        return text("offline_label_frozen");
    }

    public String getOfflineMain() {
        return text("offline_main");
    }

    public String getPickersGifNoResults() {
        return text("pickers_gif_no_results");
    }

    public String getPickersGifSearch() {
        return text("pickers_gif_search");
    }

    public String getPickersSelectorGifs() {
        return text("pickers_selector_gifs");
    }

    public String getPickersSelectorSmileys() {
        return text("pickers_selector_smileys");
    }

    /**
     * The colour getters return an ARGB Integer, or null when the key is missing or its value
     * won't parse; digits stay unseparated in these keys, as in shade100_color.
     */
    public Integer getRegularColor() {
        return color("regular_color");
    }

    public Integer getReverseColor() {
        return color("reverse_color");
    }

    public Integer getShade100Color() {
        return color("shade100_color");
    }

    public Integer getShade700Color() {
        return color("shade700_color");
    }

    public Integer getShade900Color() {
        return color("shade900_color");
    }

    /**
     * These two are plain text lookups like the others, not colours, even though they follow the
     * colour getters.
     */
    public String getThemeText() {
        return text("theme_text");
    }

    public String getThemeWelcome() {
        return text("theme_welcome");
    }
}
