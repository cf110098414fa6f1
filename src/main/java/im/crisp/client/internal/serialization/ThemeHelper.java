/*
 * Resolves the texts, colors and style resources that the chat screens show, reading the website
 * settings from SessionStore at every call. ChatStrings holds the text getters: each one asks
 * getSettingsOverride for a customization value and returns it when it is non-null; otherwise it
 * reads a bundled string resource, filling in a name, number or time where the text takes one.
 * ThemeColor maps the serialized theme color to a resource key and builds color ints and
 * ColorStateLists from it, and most of its getters let customization values win over resources.
 * getDialogStyle and getNoActionBarStyle turn the current key into a style resource id. Nothing is
 * cached, so a newer settings event changes the next result.
 */
package im.crisp.client.internal.serialization;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.R;
import im.crisp.client.internal.capability.ThemeOverrides;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.ResourceUtils;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Holder of static lookups only. Every member is static or a nested type, and all of them depend
 * on the single settings source reached through SessionStore.peekInstance().
 */
public final class ThemeHelper {

    /**
     * Text getters for the chat UI. In each getter a non-null value from the matching
     * ThemeOverrides getter wins, and only a null sends the call to the bundled resource. An empty
     * customization string is therefore shown as empty, not replaced. Getters that take an
     * argument put it into whichever text wins.
     */
    public static final class ChatStrings {

        /**
         * Welcome line. The value substituted into it is settings.website, read before the
         * override check so that both paths can use it. With no settings event it stays null, and
         * the text comes back without substitution on either path.
         */
        public static String getWelcomeMessage(@NonNull Context ctx) {
            SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
            String agent = null;
            if (settings != null) {
                agent = settings.website;
            }
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String agentFormatText = override.getThemeWelcome();
                if (agentFormatText != null) {
                    // On the override path only the first literal "%1s" is replaced.
                    // Matcher.quoteReplacement stops a '$' or '\' in the value from being read as
                    // a group reference by replaceFirst. Example: "Hi from %1s" with value "A$B"
                    // gives "Hi from A$B". A text without "%1s" comes back unchanged.
                    return agent != null ? agentFormatText.replaceFirst("%1s", Matcher.quoteReplacement(agent)) : agentFormatText;
                }
            }
            // Without settings the theme is "default". The resource name is the welcome prefix,
            // then the theme value, then "_chat", so a welcomeTheme of "t" looks up a name ending
            // in "_welcome_t_chat".
            String theme = settings != null ? settings.settings.welcomeTheme : "default";
            int identifier = ResourceUtils.getStringIdentifier(ctx, "crisp_sdk_theme_welcome_" + theme + "_chat");
            // An identifier of 0 means no resource has the built name, for example because the
            // server sent an unknown theme value. The bundled default welcome text is used
            // instead, so getString is never handed 0.
            if (identifier == 0) {
                identifier = R.string.crisp_sdk_theme_welcome_default_chat;
            }

            // With a value, getString formats the resource with it as the first argument. If the
            // resource has no format specifier, the extra argument is ignored. Without a value,
            // the raw resource text is returned.
            return agent != null ? ctx.getString(identifier, agent) : ctx.getString(identifier);
        }

        /**
         * Tagline text. Unlike getWelcomeMessage, this getter checks the override before it reads
         * the settings, and it substitutes nothing. The resource name is built from textTheme with
         * the same "default" fallback and the same switch to the default resource when the lookup
         * gives 0.
         */
        @NonNull
        public static String getChatThemeText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String chatText = override.getThemeText();
                if (chatText != null) {
                    return chatText;
                }
            }
            SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
            String theme = settings != null ? settings.settings.textTheme : "default";
            int identifier = ResourceUtils.getStringIdentifier(ctx, "crisp_sdk_theme_text_" + theme + "_chat");
            if (identifier == 0) {
                identifier = R.string.crisp_sdk_theme_text_default_chat;
            }
            return ctx.getString(identifier);
        }

        /**
         * Attachment error alert, a plain lookup. Nothing here shows the alert; only its text is
         * chosen.
         */
        @NonNull
        public static String getAttachErrorAlert(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachErrorText = override.getFormAttachAlertError();
                if (attachErrorText != null) {
                    return attachErrorText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_alert_error);
        }

        /**
         * The quota and size alerts follow the same override-then-resource rule as the error
         * alert. Each reads its own ThemeOverrides getter and its own resource, so the three texts
         * are resolved independently.
         */
        @NonNull
        public static String getAttachQuotaAlert(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachQuotaText = override.getFormAttachAlertQuota();
                if (attachQuotaText != null) {
                    return attachQuotaText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_alert_quota);
        }

        @NonNull
        public static String getAttachSizeAlert(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachSizeText = override.getFormAttachAlertSize();
                if (attachSizeText != null) {
                    return attachSizeText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_alert_size);
        }

        /**
         * The preparing text here and the uploading text further on are plain lookups with no
         * placeholder. Any progress figure shown next to them does not come from these methods.
         */
        @NonNull
        public static String getAttachPreparingText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachPreparingText = override.getFormAttachWaitPreparing();
                if (attachPreparingText != null) {
                    return attachPreparingText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_wait_preparing);
        }

        /**
         * Attachment tooltip. The smiley and feedback tooltips further on use the same pattern
         * with their own override values and resources.
         */
        @NonNull
        public static String getAttachTooltip(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachTooltip = override.getFormAttachTooltip();
                if (attachTooltip != null) {
                    return attachTooltip;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_tooltip);
        }

        @NonNull
        public static String getAttachUploadingText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String attachUploadingText = override.getFormAttachWaitUploading();
                if (attachUploadingText != null) {
                    return attachUploadingText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_attach_wait_uploading);
        }

        /**
         * Header labels. This one names the channels section; the next two name the chat and
         * helpdesk modes. Each falls back to its own resource.
         */
        @NonNull
        public static String getChannelsLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String channelsText = override.getHeaderChannels();
                if (channelsText != null) {
                    return channelsText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_channels);
        }

        @NonNull
        public static String getChatModeLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String modeText = override.getHeaderModeChat();
                if (modeText != null) {
                    return modeText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_mode_chat);
        }

        @NonNull
        public static String getHelpdeskModeLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String modeText = override.getHeaderModeHelpdesk();
                if (modeText != null) {
                    return modeText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_mode_helpdesk);
        }

        /**
         * The helpdesk curated and results headers are separate lookups, so the caller decides
         * which one to show.
         */
        @NonNull
        public static String getHelpdeskCuratedText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String curatedText = override.getHeaderHelpdeskCurated();
                if (curatedText != null) {
                    return curatedText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_helpdesk_curated);
        }

        @NonNull
        public static String getHelpdeskResultsText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String resultsText = override.getHeaderHelpdeskResults();
                if (resultsText != null) {
                    return resultsText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_helpdesk_results);
        }

        /**
         * isOnline chooses both the override getter and the resource. A missing online override
         * therefore falls back to the online resource, even when an away override is set; the two
         * variants never mix.
         */
        @NonNull
        public static String getWaitReplyStatus(@NonNull Context ctx, boolean isOnline) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String overrideReplyText = isOnline ? override.getAlertsWaitReplyOnline() : override.getAlertsWaitReplyAway();
                if (overrideReplyText != null) {
                    return overrideReplyText;
                }
            }
            return ctx.getString(isOnline
                    ? R.string.crisp_sdk_chat_chat_alerts_wait_reply_online
                    : R.string.crisp_sdk_chat_chat_alerts_wait_reply_away);
        }

        /**
         * The away and online header statuses get separate getters, unlike getWaitReplyStatus, so
         * the caller picks between them.
         */
        @NonNull
        public static String getAwayStatusText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String oppLeaveText = override.getHeaderOngoingStatusAway();
                if (oppLeaveText != null) {
                    return oppLeaveText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_status_away);
        }

        @NonNull
        public static String getOnlineStatusText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String oppOnlineText = override.getHeaderOngoingStatusOnline();
                if (oppOnlineText != null) {
                    return oppOnlineText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_status_online);
        }

        /**
         * Joins the time, the "from" word (override or resource) and the operator name with single
         * spaces. For example "2h", "from" and "Support" give "2h from Support". The arguments are
         * used as given, and a null argument appears as the text "null" through string
         * concatenation.
         */
        public static String getOngoingFromText(@NonNull Context ctx, String channelTime, String operatorName) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String overrideMetricsText = override.getHeaderOngoingFrom();
                if (overrideMetricsText != null) {
                    return channelTime + " " + overrideMetricsText + " " + operatorName;
                }
            }
            return channelTime + " " + ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_from) + " "
                    + operatorName;
        }

        /**
         * The override path replaces the first "%1s" with channelName, quoted with
         * Matcher.quoteReplacement as in the welcome text. The resource path passes channelName to
         * getString as the format argument instead.
         */
        public static String getContinueChannelText(@NonNull Context ctx, String channelName) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String continueText = override.getHeaderOngoingChannelContinue();
                if (continueText != null) {
                    return continueText.replaceFirst("%1s", Matcher.quoteReplacement(channelName));
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue, channelName);
        }

        /**
         * The email and phone continue texts carry no placeholder, unlike getContinueChannelText,
         * so they are plain lookups.
         */
        @NonNull
        public static String getContinueEmailText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String metricsContinue = override.getHeaderOngoingChannelContinueEmail();
                if (metricsContinue != null) {
                    return metricsContinue;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue_email);
        }

        @NonNull
        public static String getContinuePhoneText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String metricsContinue = override.getHeaderOngoingChannelContinuePhone();
                if (metricsContinue != null) {
                    return metricsContinue;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_channel_continue_phone);
        }

        /**
         * The health link label, main text and updates label each read their own customization
         * value and resource.
         */
        @NonNull
        public static String getHealthLinkLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String healthLinkText = override.getHealthLabelLink();
                if (healthLinkText != null) {
                    return healthLinkText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_health_label_link);
        }

        @NonNull
        public static String getHealthMainText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String healthMainText = override.getHealthMain();
                if (healthMainText != null) {
                    return healthMainText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_health_main);
        }

        @NonNull
        public static String getHealthUpdatesLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String healthUpdatesText = override.getHealthLabelUpdates();
                if (healthUpdatesText != null) {
                    return healthUpdatesText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_health_label_updates);
        }

        /**
         * The frozen label and the offline main text are independent lookups; neither checks
         * whether the chat is actually offline.
         */
        @NonNull
        public static String getFrozenOfflineLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String offlineLabel = override.getOfflineLabelFrozen();
                if (offlineLabel != null) {
                    return offlineLabel;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_offline_label_frozen);
        }

        @NonNull
        public static String getOfflineMainText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String offlineText = override.getOfflineMain();
                if (offlineText != null) {
                    return offlineText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_offline_main);
        }

        /**
         * isOnline picks the text for the message field on both paths. Online reads
         * getFormFieldMessage or the message resource; offline reads getFormFieldDisabled or the
         * disabled resource.
         */
        @NonNull
        public static String getFormFieldMessage(@NonNull Context ctx, boolean isOnline) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String overrideMessage = isOnline ? override.getFormFieldMessage() : override.getFormFieldDisabled();
                if (overrideMessage != null) {
                    return overrideMessage;
                }
            }
            return ctx.getString(isOnline
                    ? R.string.crisp_sdk_chat_chat_form_field_message
                    : R.string.crisp_sdk_chat_chat_form_field_disabled);
        }

        /**
         * Composer hint, a plain lookup.
         */
        @NonNull
        public static String getSendHintText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String sendHintText = override.getFormSendHint();
                if (sendHintText != null) {
                    return sendHintText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_send_hint);
        }

        @NonNull
        public static String getSmileyTooltip(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String smileyTooltip = override.getFormSmileyTooltip();
                if (smileyTooltip != null) {
                    return smileyTooltip;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_smiley_tooltip);
        }

        @NonNull
        public static String getFeedbackTooltip(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackTooltip = override.getFormFeedbackTooltip();
                if (feedbackTooltip != null) {
                    return feedbackTooltip;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_form_feedback_tooltip);
        }

        /**
         * The new-messages and invalid-email alerts are plain lookups. Neither checks any email
         * address itself.
         */
        @NonNull
        public static String getNewMessagesAlert(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String newMessagesText = override.getAlertsNewMessages();
                if (newMessagesText != null) {
                    return newMessagesText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_alerts_new_messages);
        }

        @NonNull
        public static String getInvalidEmailAlert(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String invalidEmailText = override.getAlertsEmailInvalid();
                if (invalidEmailText != null) {
                    return invalidEmailText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_alerts_email_invalid);
        }

        /**
         * isForcing picks the force or default variant on both paths. The variant chosen for the
         * override is the same one used for the fallback resource.
         */
        @NonNull
        public static String getReplyEmailWarning(@NonNull Context ctx, boolean isForcing) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String replyEmailText = isForcing ? override.getAlertsWarnReplyEmailForce() : override.getAlertsWarnReplyEmailDefault();
                if (replyEmailText != null) {
                    return replyEmailText;
                }
            }
            return ctx.getString(isForcing
                    ? R.string.crisp_sdk_chat_chat_alerts_warn_reply_email_force
                    : R.string.crisp_sdk_chat_chat_alerts_warn_reply_email_default);
        }

        /**
         * Phone counterpart of getReplyEmailWarning, with the same isForcing selection on both
         * paths.
         */
        @NonNull
        public static String getReplyPhoneWarning(@NonNull Context ctx, boolean isForcing) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String replyPhoneText = isForcing ? override.getAlertsWarnReplyPhoneForce() : override.getAlertsWarnReplyPhoneDefault();
                if (replyPhoneText != null) {
                    return replyPhoneText;
                }
            }
            return ctx.getString(isForcing
                    ? R.string.crisp_sdk_chat_chat_alerts_warn_reply_phone_force
                    : R.string.crisp_sdk_chat_chat_alerts_warn_reply_phone_default);
        }

        /**
         * The retry error and read-info texts follow the plain pattern, with no message data
         * substituted.
         */
        @NonNull
        public static String getRetryErrorMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String retryErrorText = override.getMessageErrorRetry();
                if (retryErrorText != null) {
                    return retryErrorText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_error_retry);
        }

        @NonNull
        public static String getReadInfoText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String readInfoText = override.getMessageInfoRead();
                if (readInfoText != null) {
                    return readInfoText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_info_read);
        }

        /**
         * Picker labels. The smileys and GIFs selector texts here and the GIF no-results and
         * search texts below each have their own override value.
         */
        @NonNull
        public static String getSmileysSelectorText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String smileysSelectorText = override.getPickersSelectorSmileys();
                if (smileysSelectorText != null) {
                    return smileysSelectorText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_pickers_selector_smileys);
        }

        @NonNull
        public static String getGifsSelectorText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gifsSelectorText = override.getPickersSelectorGifs();
                if (gifsSelectorText != null) {
                    return gifsSelectorText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_pickers_selector_gifs);
        }

        @NonNull
        public static String getGifNoResultsText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gifNoResultsText = override.getPickersGifNoResults();
                if (gifNoResultsText != null) {
                    return gifNoResultsText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_pickers_gif_no_results);
        }

        @NonNull
        public static String getGifSearchText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gifSearchText = override.getPickersGifSearch();
                if (gifSearchText != null) {
                    return gifSearchText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_pickers_gif_search);
        }

        /**
         * Helpdesk search texts for an empty result, the search field and the unpopulated state.
         * Each falls back to its own resource.
         */
        @NonNull
        public static String getHelpdeskSearchEmptyText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String searchEmptyText = override.getHelpdeskSearchEmpty();
                if (searchEmptyText != null) {
                    return searchEmptyText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_helpdesk_search_empty);
        }

        @NonNull
        public static String getHelpdeskSearchFormFieldText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String searchEmptyText = override.getHelpdeskSearchFormField();
                if (searchEmptyText != null) {
                    return searchEmptyText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_helpdesk_search_form_field);
        }

        @NonNull
        public static String getHelpdeskSearchUnpopulatedText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String searchUnpopulatedText = override.getHelpdeskSearchUnpopulated();
                if (searchUnpopulatedText != null) {
                    return searchUnpopulatedText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_helpdesk_search_unpopulated);
        }

        /**
         * Tooltip for opening a helpdesk article viewer, a plain lookup.
         */
        @NonNull
        public static String getHelpdeskViewerOpenTooltip(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String viewerOpenText = override.getHelpdeskViewerOpenTooltip();
                if (viewerOpenText != null) {
                    return viewerOpenText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_helpdesk_viewer_open_tooltip);
        }

        /**
         * Game message texts: the ask, main, pick-yes and pick-no getters, and the stop control
         * after them, all follow the plain override-then-resource pattern.
         */
        @NonNull
        public static String getGameAskMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gameAskText = override.getGameAsk();
                if (gameAskText != null) {
                    return gameAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_game_ask);
        }

        @NonNull
        public static String getGameMainMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gameMainText = override.getGameMain();
                if (gameMainText != null) {
                    return gameMainText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_game_main);
        }

        @NonNull
        public static String getGamePickYesMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gamePickText = override.getGamePickYes();
                if (gamePickText != null) {
                    return gamePickText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_game_pick_yes);
        }

        @NonNull
        public static String getGamePickNoMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gamePickText = override.getGamePickNo();
                if (gamePickText != null) {
                    return gamePickText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_game_pick_no);
        }

        @NonNull
        public static String getGameStopControl(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String gameStopText = override.getGameControlsStop();
                if (gameStopText != null) {
                    return gameStopText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_game_controls_stop);
        }

        /**
         * visitorId becomes decimal text through Integer.toString. The override path replaces the
         * first "%1s" without quoteReplacement, which a string of digits and an optional minus
         * sign does not need. Example: 42 on "Visitor %1s" gives "Visitor 42". The resource path
         * passes the same string to getString.
         */
        public static String getAvatarWebsiteTooltip(@NonNull Context ctx, int visitorId) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String overrideAvatarText = override.getHeaderInitialAvatarWebsiteTooltip();
                if (overrideAvatarText != null) {
                    return overrideAvatarText.replaceFirst("%1s", Integer.toString(visitorId));
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_initial_avatar_website_tooltip, Integer.toString(visitorId));
        }

        @NonNull
        public static String getLastSeenStatusText(@NonNull Context ctx, @NonNull Date time) {
            // The date text is built and lowercased with the default locale before the override
            // check, so both paths receive the same lowercase text. DateFormatter.formatDate
            // chooses the wording.
            String metricsTime = DateFormatter.formatDate(ctx, time).toLowerCase(Locale.getDefault());
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String oppLeaveText = override.getHeaderOngoingStatusLast();
                if (oppLeaveText != null) {
                    return oppLeaveText.replaceFirst("%1s", metricsTime);
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_status_last, metricsTime);
        }

        public static String getMetricsStatusText(@NonNull Context ctx, long time) {
            // Same shape as getLastSeenStatusText, but time is a long passed to
            // DateFormatter.formatDuration. Its unit is whatever that formatter expects.
            String metricsTime = DateFormatter.formatDuration(ctx, time).toLowerCase(Locale.getDefault());
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String metricsText = override.getHeaderOngoingStatusMetrics();
                if (metricsText != null) {
                    return metricsText.replaceFirst("%1s", metricsTime);
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_header_ongoing_status_metrics, metricsTime);
        }

        /**
         * Identity texts: main, pick email and pick phone. Together with the ask getters below,
         * each reads its own override value with no substitution.
         */
        @NonNull
        public static String getIdentityMainMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idMainText = override.getIdentityMain();
                if (idMainText != null) {
                    return idMainText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_main);
        }

        @NonNull
        public static String getIdentityPickEmailMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idPickText = override.getIdentityPickEmail();
                if (idPickText != null) {
                    return idPickText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_pick_email);
        }

        @NonNull
        public static String getIdentityPickPhoneMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idPickText = override.getIdentityPickPhone();
                if (idPickText != null) {
                    return idPickText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_pick_phone);
        }

        @NonNull
        public static String getIdentityAskMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idAskText = override.getIdentityAsk();
                if (idAskText != null) {
                    return idAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_ask);
        }

        @NonNull
        public static String getIdentityAskEmailMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idAskText = override.getIdentityAskEmail();
                if (idAskText != null) {
                    return idAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_ask_email);
        }

        /**
         * The field texts for email and phone are separate from the ask messages above them. Each
         * of the four has its own override value and resource.
         */
        @NonNull
        public static String getIdentityAskEmailFieldText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idAskText = override.getIdentityAskFieldEmail();
                if (idAskText != null) {
                    return idAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_ask_field_email);
        }

        @NonNull
        public static String getIdentityAskPhoneMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idAskText = override.getIdentityAskPhone();
                if (idAskText != null) {
                    return idAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_ask_phone);
        }

        @NonNull
        public static String getIdentityAskPhoneFieldText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String idAskText = override.getIdentityAskFieldPhone();
                if (idAskText != null) {
                    return idAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_identity_ask_field_phone);
        }

        /**
         * Feedback message texts: ask, main and submitted, then the ignore and rate labels. All
         * are plain lookups.
         */
        @NonNull
        public static String getFeedbackAskMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackAskText = override.getFeedbackAsk();
                if (feedbackAskText != null) {
                    return feedbackAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_feedback_ask);
        }

        @NonNull
        public static String getFeedbackMainMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackAskText = override.getFeedbackMain();
                if (feedbackAskText != null) {
                    return feedbackAskText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_feedback_main);
        }

        @NonNull
        public static String getFeedbackSubmittedMessage(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackSubmittedText = override.getFeedbackSubmitted();
                if (feedbackSubmittedText != null) {
                    return feedbackSubmittedText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_feedback_submitted);
        }

        @NonNull
        public static String getFeedbackIgnoreLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackIgnoreText = override.getFeedbackPickIgnore();
                if (feedbackIgnoreText != null) {
                    return feedbackIgnoreText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_feedback_pick_ignore);
        }

        @NonNull
        public static String getFeedbackRateLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String feedbackRateText = override.getFeedbackPickRate();
                if (feedbackRateText != null) {
                    return feedbackRateText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_message_text_feedback_pick_rate);
        }

        /**
         * Rating form texts: placeholder, title and submit label. This is the last group of plain
         * lookups in ChatStrings.
         */
        @NonNull
        public static String getRatePlaceholderText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String placeholderText = override.getFeedbackRatePlaceholder();
                if (placeholderText != null) {
                    return placeholderText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_feedback_rate_placeholder);
        }

        @NonNull
        public static String getRateTitleText(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String titleText = override.getFeedbackRateTitle();
                if (titleText != null) {
                    return titleText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_feedback_rate_title);
        }

        @NonNull
        public static String getRateSubmitLabel(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                String submitLabelText = override.getFeedbackRateSubmit();
                if (submitLabelText != null) {
                    return submitLabelText;
                }
            }
            return ctx.getString(R.string.crisp_sdk_chat_chat_feedback_rate_submit);
        }
    }

    public enum ThemeColor {
        @SerializedName("default")
        DEFAULT("blue"),

        @SerializedName("amber")
        AMBER("amber"),

        @SerializedName("black")
        BLACK("black"),

        @SerializedName("blue")
        BLUE("blue"),

        @SerializedName("blue_grey")
        BLUE_GREY("bluegrey"),

        @SerializedName("light_blue")
        LIGHT_GLUE("lightblue"),

        @SerializedName("brown")
        BROWN("brown"),

        @SerializedName("cyan")
        CYAN("cyan"),

        @SerializedName("green")
        GREEN("green"),

        @SerializedName("light_green")
        LIGHT_GREEN("lightgreen"),

        @SerializedName("grey")
        GREY("grey"),

        @SerializedName("indigo")
        INDIGO("indigo"),

        @SerializedName("orange")
        ORANGE("orange"),

        @SerializedName("deep_orange")
        DEEP_ORANGE("deeporange"),

        @SerializedName("pink")
        PINK("pink"),

        @SerializedName("purple")
        PURPLE("purple"),

        @SerializedName("deep_purple")
        DEEP_PURPLE("deeppurple"),

        @SerializedName("red")
        RED("red"),

        @SerializedName("teal")
        TEAL("teal");

        /**
         * Pieces of the color resource names: the prefix, then the key, then a shade suffix. For
         * example, TEAL's shade 700 is THEME + "teal" + SHADE_700.
         */
        private static final String THEME = "crisp_sdk_theme_";
        private static final String REGULAR = "_regular";
        private static final String SHADE_100 = "_shade100";
        private static final String SHADE_600 = "_shade600";
        private static final String SHADE_700 = "_shade700";
        private static final String SHADE_800 = "_shade800";
        private static final String SHADE_900 = "_shade900";

        /**
         * Resource-name fragment, also used for the style names in getDialogStyle and
         * getNoActionBarStyle. Changing a key changes both the color and the style lookups.
         */
        private final String key;

        ThemeColor(String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }

        /**
         * Looks up a color by resource name in the app's package. A missing name gives identifier
         * 0, and the method then returns 0, which as an ARGB int is fully transparent. A missing
         * shade therefore draws nothing instead of throwing.
         */
        private static int getColor(@NonNull Context ctx, @NonNull String theme) {
            Resources res = ctx.getResources();
            int identifier = res.getIdentifier(theme, "color", ctx.getPackageName());
            return identifier != 0 ? res.getColor(identifier) : 0;
        }

        /**
         * Main theme color: the customization's regular color if set, otherwise the regular
         * resource for this key. The override comes from the settings, not from key, so it applies
         * the same way whichever constant is called.
         */
        public final int getRegular(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                Integer color = override.getRegularColor();
                if (color != null) {
                    return color;
                }
            }
            return getColor(ctx, THEME + key + REGULAR);
        }

        /**
         * With no override, the color comes from the current theme's colorOnPrimary attribute, not
         * from a per-key resource, so every constant gets the same value. It is 0 when the theme
         * lacks the attribute. The TypedArray is recycled after the read, as
         * obtainStyledAttributes requires.
         */
        public final int getReverse(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                Integer color = override.getReverseColor();
                if (color != null) {
                    return color;
                }
            }
            TypedArray taa_color = ctx.getTheme().obtainStyledAttributes(new int[] {com.google.android.material.R.attr.colorOnPrimary});
            int color = taa_color.getColor(0, 0);
            taa_color.recycle();
            return color;
        }

        /**
         * Shades 100, 700 and 900 follow getRegular: the customization value first, then the named
         * resource for this key.
         */
        public final int getShade100(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                Integer color = override.getShade100Color();
                if (color != null) {
                    return color;
                }
            }
            return getColor(ctx, THEME + key + SHADE_100);
        }

        public final int getShade700(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                Integer color = override.getShade700Color();
                if (color != null) {
                    return color;
                }
            }
            return getColor(ctx, THEME + key + SHADE_700);
        }

        public final int getShade900(@NonNull Context ctx) {
            ThemeOverrides override = getSettingsOverride();
            if (override != null) {
                Integer color = override.getShade900Color();
                if (color != null) {
                    return color;
                }
            }
            return getColor(ctx, THEME + key + SHADE_900);
        }

        /**
         * Shades 800 and 600 have no customization lookup and always read the resource for this
         * key. A custom regular color therefore leaves them at the preset values for the key.
         */
        public final int getShade800(@NonNull Context ctx) {
            return getColor(ctx, THEME + key + SHADE_800);
        }

        public final int getShade600(@NonNull Context ctx) {
            return getColor(ctx, THEME + key + SHADE_600);
        }

        /**
         * ColorStateList takes the first state set that matches, and the empty set matches every
         * state, so the checked entry must come first. Checked shows shade 700 of the current
         * theme; unchecked is transparent. The method is static, so it reads the theme through
         * getThemeColor() rather than from a receiver.
         */
        @NonNull
        public static ColorStateList getSegmentedHeaderBackgroundColor(@NonNull Context ctx) {
            int[] colors = new int[] {getThemeColor().getShade700(ctx), Color.TRANSPARENT};
            int[][] states = new int[][] {
                    new int[]{ android.R.attr.state_checked },
                    new int[]{ }
            };
            return new ColorStateList(states, colors);
        }

        /**
         * Same two-state layout. Checked uses the current theme's regular color, so a
         * customization applies; unchecked uses a fixed bundled color.
         */
        @NonNull
        public static ColorStateList getSegmentedMediaBackgroundColor(@NonNull Context ctx) {
            int[] colors = new int[] {
                    getThemeColor().getRegular(ctx),
                    ctx.getResources().getColor(R.color.crisp_sdk_chat_mediaselection_selectionbutton_background_unchecked)
            };
            int[][] states = new int[][] {
                    new int[]{ android.R.attr.state_checked },
                    new int[]{ }
            };
            return new ColorStateList(states, colors);
        }

        /**
         * Text counterpart of the media background. Checked text uses getReverse, so it follows
         * the override or colorOnPrimary; unchecked text uses a fixed bundled color.
         */
        @NonNull
        public static ColorStateList getSegmentedMediaTextColor(@NonNull Context ctx) {
            int[] colors = new int[] {
                    getThemeColor().getReverse(ctx),
                    ctx.getResources().getColor(R.color.crisp_sdk_chat_mediaselection_selectionbutton_text_unchecked)
            };
            int[][] states = new int[][] {
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };
            return new ColorStateList(states, colors);
        }

        /**
         * Three-state tint matched in order. Enabled and checked gets the given themeColor;
         * enabled alone gets the bundled default icon color. Any state without enabled gets
         * colorOnSurface passed through ColorUtils.applyAlpha with 0.38f. Putting a broader entry
         * first would hide the narrower one behind it.
         */
        @NonNull
        public static ColorStateList getCheckableIconTint(@NonNull Context ctx, @ColorInt int themeColor) {
            int[] colors = new int[3];

            colors[0] = themeColor;
            // colorOnSurface is read from the current theme, with 0 if the attribute is missing.
            // The array is recycled right after the single read.
            TypedArray taa_highEmphasis = ctx.getTheme().obtainStyledAttributes(new int[] {com.google.android.material.R.attr.colorOnSurface});
            int highEmphasis = taa_highEmphasis.getColor(0, 0);
            taa_highEmphasis.recycle();
            colors[1] = ctx.getResources().getColor(R.color.crisp_sdk_chat_textview_buttons_icon_default);
            colors[2] = ColorUtils.applyAlpha(highEmphasis, 0.38f);

            int[][] states = new int[3][];

            states[0] = new int[] { android.R.attr.state_enabled, android.R.attr.state_checked };
            states[1] = new int[] { android.R.attr.state_enabled };
            states[2] = new int[] { };

            return new ColorStateList(states, colors);
        }

        // Theme color from the received website settings, or the default one before they arrive.
        @NonNull
        public static ThemeColor getThemeColor() {
            // Read at each call, so the theme follows the latest settings event without any
            // refresh step here.
            SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
            return settings != null ? settings.settings.themeColor : ThemeColor.DEFAULT;
        }
    }

    // Texts and colors customized in the website settings, if any.
    @Nullable
    private static ThemeOverrides getSettingsOverride() {
        // The result is null both before any settings event arrives and when getCustomization
        // returns null. Every caller in this class treats the two cases the same way and falls
        // through to its resource.
        SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
        if (settings != null) {
            return settings.getCustomization();
        }

        return null;
    }

    /**
     * Uppercases the first letter of the theme key and appends it to the dialog style prefix, so
     * key "deeporange" gives a name ending in "Dialog.Deeporange". Locale.ROOT keeps that step
     * free of locale rules such as the Turkish dotted i. Every key is non-empty, so substring(0,
     * 1) has a character to take. getIdentifier returns 0 when no style has the built name.
     */
    @StyleRes
    public static int getDialogStyle(@NonNull Context ctx) {
        ThemeColor theme = ThemeColor.getThemeColor();
        return ctx.getResources().getIdentifier("Theme.Crisp.SDK.Dialog." + (theme.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + theme.getKey().substring(1)), "style", ctx.getPackageName());
    }

    /**
     * Same derivation with the no-action-bar prefix. DEFAULT and BLUE resolve to the same style
     * because they share the key "blue".
     */
    @StyleRes
    public static int getNoActionBarStyle(@NonNull Context ctx) {
        ThemeColor theme = ThemeColor.getThemeColor();
        return ctx.getResources().getIdentifier("Theme.Crisp.SDK.NoActionBar." + (theme.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + theme.getKey().substring(1)), "style", ctx.getPackageName());
    }
}
