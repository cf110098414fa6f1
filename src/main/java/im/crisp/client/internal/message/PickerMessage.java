/*
 * Models a picker message, a prompt with choices the user selects from, converting to and from the
 * public PickerContent. Static factories build rating, game, notification, department and contact
 * pickers with fixed choice values, while fromExternal wraps pickers supplied from outside.
 * Selection is tracked on each PickerChoice and changed through selectChoice or
 * setSelectedChannel, both of which compare choices by value. A required picker reports itself as
 * awaiting an answer until some choice is selected. Each choice may carry an action whose FRAME or
 * LINK type maps between internal and public forms.
 */
package im.crisp.client.internal.message;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.R;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.Session;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.cache.SessionStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public final class PickerMessage extends MessageContent {
    /**
     * Fixed English prompt used by the contact picker; unlike the other factories it is not taken
     * from themed or resource strings.
     */
    private static final String LEAVE_QUESTION = "Just in case you leave or we reply later:\nhow do you want us to get back to you?";

    private static final String RATE_ICON = "⭐";

    /**
     * Icon strings for the email, phone and game choices.
     */
    private static final String EMAIL_ICON = "\uD83D\uDCE8";
    private static final String PHONE_ICON = "☎️";
    private static final String GAME_ICON = "\uD83D\uDD79";

    /**
     * Values of the notification picker's two choices, which callers can match a picked value
     * against.
     */
    public static final String OK_VALUE = "ok";
    public static final String NO_THANKS_VALUE = "nothanks";

    @SerializedName("id")
    private String pickerId;

    @SerializedName("text")
    private String text;

    @SerializedName("required")
    private boolean required;

    @SerializedName("choices")
    private List<PickerChoice> choices;

    /**
     * Being transient, Gson leaves it out by default, so updateFrom is how it carries over from
     * another instance.
     */
    @SerializedName("excerpt")
    private transient String excerpt;

    /**
     * A null id is replaced by field_ followed by a random UUID, so every picker has an id for
     * toExternal.
     */
    private PickerMessage(String pickerId, String text, List<PickerChoice> choices, boolean required) {
        if (pickerId == null) {
            pickerId = "field_" + UUID.randomUUID().toString();
        }
        this.pickerId = pickerId;
        this.text = text;
        this.choices = choices;
        this.required = required;
    }

    private PickerMessage(String text, List<PickerChoice> choices, boolean required) {
        this(null, text, choices, required);
    }

    /**
     * Selects exactly the choices whose value equals the option's value and clears the rest; if
     * none match, every choice ends up unselected.
     */
    public void setSelectedChannel(ContactChannel.ChannelOption channelOption) {
        for (PickerChoice pickerChoice : this.choices) {
            pickerChoice.setSelected(pickerChoice.getValue().equals(channelOption.getValue()));
        }
    }

    /**
     * Goes through PickerChoice.equals, which matches by value, so a different instance with the
     * same value counts as selected.
     */
    public void selectChoice(PickerChoice selectedChoice) {
        for (PickerChoice pickerChoice : this.choices) {
            pickerChoice.setSelected(pickerChoice.equals(selectedChoice));
        }
    }

    public List<PickerChoice> getChoices() {
        return this.choices;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Never returns null: an unset excerpt reads as an empty string.
     */
    public String getExcerpt() {
        return excerpt == null ? "" : this.excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    /**
     * Rating picker: the prompt joins two themed strings with a newline, the choice values are
     * derived from the RATE and IGNORE feedback states, nothing is preselected and the picker is
     * not required.
     */
    public static PickerMessage createRatePicker(Context context) {
        String feedbackMessage = ThemeHelper.ChatStrings.getFeedbackMainMessage(context)
                + "\n" +
                ThemeHelper.ChatStrings.getFeedbackAskMessage(context);
        String rateMessage = ThemeHelper.ChatStrings.getFeedbackRateLabel(context);
        String ignoreMessage = ThemeHelper.ChatStrings.getFeedbackIgnoreLabel(context);
        return new PickerMessage(feedbackMessage, Arrays.asList(
                new PickerChoice(Session.SessionState.FeedbackState.getPickValue(Session.SessionState.FeedbackState.RATE), rateMessage, RATE_ICON, false),
                new PickerChoice(Session.SessionState.FeedbackState.getPickValue(Session.SessionState.FeedbackState.IGNORE), ignoreMessage, null, false)
        ), false);
    }

    /**
     * Hard-coded department picker whose first choice, sales, starts out selected.
     */
    public static PickerMessage createDepartmentPicker() {
        return new PickerMessage("Hi, what are you looking for?", Arrays.asList(
                new PickerChoice("sales", "Sales", null, true),
                new PickerChoice("accounting", "Accounting", null, false),
                new PickerChoice("support", "Support", null, false)
        ), false);
    }

    /**
     * Keeps the external id, so only a null id gets a generated one; choices are converted one by
     * one together with their actions.
     */
    public static PickerMessage fromExternal(PickerContent pickerContent) {
        return new PickerMessage(pickerContent.getId(), pickerContent.getText(),
                PickerChoice.fromExternalChoices(pickerContent.getChoices()), pickerContent.isRequired());
    }

    /**
     * Notification picker built from resource strings, with values OK_VALUE and NO_THANKS_VALUE
     * and neither choice preselected.
     */
    public static PickerMessage createNotificationPicker(Context context) {
        String notificationMessage = context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_main)
                + "\n"
                + context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_ask);
        String okMessage = context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok);
        String noThanksMessage = context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks);
        return new PickerMessage(notificationMessage, Arrays.asList(
                new PickerChoice(OK_VALUE, okMessage, null, false),
                new PickerChoice(NO_THANKS_VALUE, noThanksMessage, null, false)
        ), false);
    }

    @Override
    public void updateFrom(MessageContent message) {
        if (message instanceof PickerMessage) {
            this.excerpt = ((PickerMessage) message).excerpt;
        }
    }

    /**
     * Game picker whose choice values come from the POSSIBLE and ALREADY_PLAYED_OR_DECLINED
     * campaign states; only the first choice has an icon.
     */
    public static PickerMessage createGamePicker(Context context) {
        String pickMessage = ThemeHelper.ChatStrings.getGameMainMessage(context)
                + "\n" +
                ThemeHelper.ChatStrings.getGameAskMessage(context);
        String pickYesMessage = ThemeHelper.ChatStrings.getGamePickYesMessage(context);
        String pickNoMessage = ThemeHelper.ChatStrings.getGamePickNoMessage(context);
        return new PickerMessage(pickMessage, Arrays.asList(
                new PickerChoice(Session.SessionState.CampaignState.getPickValue(Session.SessionState.CampaignState.POSSIBLE), pickYesMessage, GAME_ICON, false),
                new PickerChoice(Session.SessionState.CampaignState.getPickValue(Session.SessionState.CampaignState.ALREADY_PLAYED_OR_DECLINED), pickNoMessage, null, false)
        ), false);
    }

    /**
     * Returns null unless settings are stored and enabled. Only EMAIL and PHONE options become
     * choices, others are skipped by continue, and the one matching requestedValue is preselected;
     * e.g. options [EMAIL, PHONE] with PHONE requested give two choices with only the phone one
     * selected. Whether the picker is required comes from the same settings.
     */
    public static PickerMessage createContactPicker(Session.SessionState.ContactPickerValue requestedValue) {
        SettingsEvent settingsEvent = SessionStore.peekInstance().getSettingsEvent();
        if (settingsEvent != null && settingsEvent.settings.isEnabled()) {
            Collection<ContactChannel.ChannelOption> channelOptions = settingsEvent.settings.getChannels();
            // Sized for every option even though some may be skipped.
            List<PickerChoice> choices = new ArrayList<>(channelOptions.size());
            for (ContactChannel.ChannelOption option : channelOptions) {
                PickerChoice choice;
                switch (option) {
                    case EMAIL:
                        choice = new PickerChoice(option.getValue(), option.getLabel(), EMAIL_ICON, requestedValue == Session.SessionState.ContactPickerValue.EMAIL);
                        break;
                    case PHONE:
                        choice = new PickerChoice(option.getValue(), option.getLabel(), PHONE_ICON, requestedValue == Session.SessionState.ContactPickerValue.PHONE);
                        break;
                    default:
                        continue;
                }
                choices.add(choice);
            }

            return new PickerMessage(LEAVE_QUESTION, choices, settingsEvent.settings.isRequired());
        }

        return null;
    }

    @Override
    public Content toExternal() {
        // Each choice's current selection state goes into the external choices, along with
        // required.
        return new PickerContent.Builder(this.pickerId, this.text, PickerChoice.toExternalChoices(this.choices))
                .setRequired(this.required)
                .build();
    }

    /**
     * True only when the list holds a choice equal by value to the argument and that list entry is
     * selected; the argument's own selected flag is ignored.
     */
    public boolean isChoiceSelected(PickerChoice pickerChoiceArg) {
        for (PickerChoice pickerChoice : this.choices) {
            if (pickerChoice.equals(pickerChoiceArg) && pickerChoice.isSelected()) {
                return true;
            }
        }
        return false;
    }

    // a required picker is awaiting an answer while none of its choices is selected
    @Override
    public boolean isAwaitingAnswer() {
        if (required) {
            for (PickerChoice choice : choices) {
                if (choice.isSelected()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * One selectable option whose identity for selection is its value, compared through equals.
     */
    public static final class PickerChoice {
        @SerializedName("label")
        private final String label;

        @SerializedName("value")
        private final String value;

        @SerializedName("selected")
        private boolean selected;

        @SerializedName("action")
        private final ChoiceAction action;

        @SerializedName("icon")
        private final String icon;

        /**
         * Choices built by the factories here carry no action.
         */
        private PickerChoice(String value, String label, String icon, boolean selected) {
            this(value, label, icon, selected, null);
        }

        private PickerChoice(String value, String label, String icon, boolean selected, ChoiceAction action) {
            this.label = label;
            this.selected = selected;
            this.value = value;
            this.icon = icon;
            this.action = action;
        }

        private static List<PickerContent.Choice> toExternalChoices(List<PickerChoice> choices) {
            ArrayList<PickerContent.Choice> externalChoices = new ArrayList<>(choices.size());
            for (PickerChoice choice : choices) {
                externalChoices.add(choice.toExternal());
            }
            return externalChoices;
        }

        /**
         * Copies value, label, icon and selected state from each external choice; an action whose
         * type cannot be mapped becomes null.
         */
        public static List<PickerChoice> fromExternalChoices(List<PickerContent.Choice> choices) {
            ArrayList<PickerChoice> internalChoices = new ArrayList<>(choices.size());
            for (PickerContent.Choice choice : choices) {
                internalChoices.add(new PickerChoice(choice.getValue(), choice.getLabel(), choice.getIcon(), choice.isSelected(), ChoiceAction.fromExternal(choice.getAction())));
            }
            return internalChoices;
        }

        public String getLabel() {
            return this.label;
        }

        public String getValue() {
            return this.value;
        }

        public String getIcon() {
            // An empty icon string is reported as null, so empty and missing icons look the same
            // to callers.
            return this.icon == null || this.icon.isEmpty() ? null : this.icon;
        }

        public boolean isSelected() {
            return this.selected;
        }

        private void setSelected(boolean isSelected) {
            this.selected = isSelected;
        }

        @Override
        public boolean equals(Object o) {
            // Two choices are equal when they are the same object or their values are equal; this
            // value comparison drives selectChoice and isChoiceSelected.
            return super.equals(o) || (o instanceof PickerChoice && this.value.equals(((PickerChoice) o).getValue()));
        }

        public PickerContent.Choice toExternal() {
            // A missing action, or one whose type has no external counterpart, is passed on as
            // null.
            PickerContent.Choice.Action action = this.action != null ? this.action.toExternal() : null;
            return new PickerContent.Choice.Builder(this.value, this.label)
                    .setIcon(this.icon)
                    .setAction(action)
                    .setSelected(this.selected)
                    .build();
        }

        public ChoiceAction getAction() {
            return this.action;
        }

        /**
         * Action attached to a choice: a FRAME or LINK type plus a target string, filled by Gson
         * or by fromExternal.
         */
        public static final class ChoiceAction {
            @SerializedName("type")
            private ActionType type;

            @SerializedName("target")
            private String target;

            public ActionType getType() {
                return this.type;
            }

            public String getTarget() {
                return this.target;
            }

            public PickerContent.Choice.Action toExternal() {
                // Returns null when the type has no external counterpart, rather than an action
                // without a type.
                PickerContent.Choice.Action.Type type = this.type.toExternal();
                if (type != null) {
                    return new PickerContent.Choice.Action(type, this.target);
                }
                return null;
            }

            public static ChoiceAction fromExternal(PickerContent.Choice.Action action) {
                if (action == null) {
                    return null;
                }

                final ChoiceAction choiceAction = new ChoiceAction();
                choiceAction.type = ActionType.fromExternal(action.getType());
                choiceAction.target = action.getTarget();

                // An action whose type did not map is dropped entirely, so callers get either a
                // full action or null.
                return choiceAction.type != null ? choiceAction : null;
            }

            /**
             * Serialized names are lowercase, so JSON values frame and link map to FRAME and LINK.
             */
            public enum ActionType {
                @SerializedName("frame")
                FRAME,

                @SerializedName("link")
                LINK;

                private PickerContent.Choice.Action.Type toExternal() {
                    // Any constant not handled by the switch falls through to the throw, which is
                    // caught here, logged and turned into a null result.
                    try {
                        switch (this) {
                            case FRAME:
                                return PickerContent.Choice.Action.Type.FRAME;
                            case LINK:
                                return PickerContent.Choice.Action.Type.LINK;
                        }

                        throw new EnumConstantNotPresentException(ChatMessage.MessageType.class, this.name());
                    } catch (EnumConstantNotPresentException ex) {
                        Log.e("Crisp", "Expected one of frame or link in Action. Received " + ex.constantName() + " instead.");
                    }
                    return null;
                }

                public static ActionType fromExternal(PickerContent.Choice.Action.Type type) {
                    try {
                        // Mirrors toExternal: FRAME and LINK map one to one, and any other
                        // external type is logged and yields null.
                        switch (type) {
                            case FRAME:
                                return FRAME;
                            case LINK:
                                return LINK;
                        }

                        throw new EnumConstantNotPresentException(PickerContent.Choice.Action.Type.class, type.name());
                    } catch (EnumConstantNotPresentException ex) {
                        Log.e("Crisp", "Expected one of frame or link in Action. Received " + ex.constantName() + " instead.");
                    }

                    return null;
                }
            }
        }
    }

}
