/*
 * Keeps per-conversation flags and picker states that Gson reads and writes under the annotated
 * JSON names. Most setters just store the value. The exceptions are setFlag, which reports whether
 * the value changed; update, which marks a contact as provided; setConsent, which also raises
 * consentUpdated; and clear, which resets the contact and consent fields but leaves the feedback,
 * campaign, token, counter and last operator alone. The query methods derive booleans from the
 * enum states, and each gives false for a null state.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

/**
 * The state of a conversation that the client keeps and syncs to the server's storage
 * (StorageUpdate): feedback and campaign progress, the contact picker, consent, the last
 * operator and the push token.
 */
public final class Session {

    /**
     * The states a conversation's pickers move through; each pick value is the value of the
     * choice that selects the state.
     */
    public static final class SessionState {

        public enum CampaignState {
            @SerializedName("possible")
            POSSIBLE,
            @SerializedName("already_played_or_declined")
            ALREADY_PLAYED_OR_DECLINED;

            /**
             * Built from the constant name, not its JSON name. Example: ALREADY_PLAYED_OR_DECLINED
             * gives "campaign_already_played_or_declined".
             */
            public static String getPickValue(CampaignState state) {
                return "campaign_" + state.name().toLowerCase();
            }
        }

        public enum FeedbackState {
            @SerializedName("default")
            DEFAULT,
            @SerializedName("rate")
            RATE,
            @SerializedName("ignore")
            IGNORE,
            @SerializedName("submitted")
            SUBMITTED;

            /**
             * Example: SUBMITTED gives "feedback_submitted".
             */
            public static String getPickValue(FeedbackState state) {
                return "feedback_" + state.name().toLowerCase();
            }
        }

        public enum ContactPickerValue {
            @SerializedName("email")
            EMAIL,
            @SerializedName("phone")
            PHONE,
            @SerializedName("undecided")
            UNDECIDED,
            @SerializedName("provided_or_not_required")
            PROVIDED_OR_NOT_REQUIRED
        }

        /**
         * Only a holder for the nested enums, so it cannot be instantiated.
         */
        private SessionState() {
        }
    }

    @SerializedName("token")
    private String token;

    @SerializedName("counter")
    private int counter;

    @SerializedName("flag")
    private boolean flag;

    @SerializedName("awaiting_operator")
    private boolean awaitingOperator;

    @SerializedName("offline")
    private boolean offline;

    @SerializedName("storage_disabled")
    private boolean storageDisabled;

    @SerializedName("last_operator")
    private ChatUser lastOperator;

    @SerializedName("feedback")
    private SessionState.FeedbackState feedbackState;

    @SerializedName("campaign")
    private SessionState.CampaignState campaignState;

    @SerializedName("contact_picker")
    private SessionState.ContactPickerValue contactPickerValue;

    @SerializedName("contact_provided")
    private boolean contactProvided;

    @SerializedName("email")
    private boolean email;

    @SerializedName("phone")
    private boolean phone;

    @SerializedName("consent_updated")
    private boolean consentUpdated;

    @SerializedName("consent_set")
    private boolean consentSet;

    @SerializedName("consent_ready")
    private boolean consentReady;

    @SerializedName("contact_required")
    private boolean contactRequired;

    public void setToken(String token) {
        this.token = token;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * @return whether the flag changed.
     */
    public boolean setFlag(boolean flag) {
        // Example: with the stored value true, setFlag(true) returns false, and a following
        // setFlag(false) returns true.
        boolean changed = this.flag != flag;
        this.flag = flag;
        return changed;
    }

    public boolean isAwaitingOperator() {
        return awaitingOperator;
    }

    public void setAwaitingOperator(boolean awaitingOperator) {
        this.awaitingOperator = awaitingOperator;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isStorageDisabled() {
        return storageDisabled;
    }

    public ChatUser getLastOperator() {
        return lastOperator;
    }

    public void setLastOperator(ChatUser lastOperator) {
        this.lastOperator = lastOperator;
    }

    public void setFeedbackState(SessionState.FeedbackState feedbackState) {
        this.feedbackState = feedbackState;
    }

    /**
     * Feedback was asked for and not answered yet.
     */
    public boolean isFeedbackRequested() {
        // A state that was never set is null, not DEFAULT, so this returns false.
        return feedbackState == SessionState.FeedbackState.DEFAULT;
    }

    public boolean isFeedbackDone() {
        // RATE, DEFAULT and null all count as not done.
        return feedbackState == SessionState.FeedbackState.SUBMITTED
                || feedbackState == SessionState.FeedbackState.IGNORE;
    }

    public void setCampaignState(SessionState.CampaignState campaignState) {
        this.campaignState = campaignState;
    }

    public boolean isCampaignPossible() {
        return campaignState == SessionState.CampaignState.POSSIBLE;
    }

    public SessionState.ContactPickerValue getContactPickerValue() {
        return contactPickerValue;
    }

    public void setContactPickerValue(SessionState.ContactPickerValue contactPickerValue) {
        this.contactPickerValue = contactPickerValue;
    }

    public boolean hasEmail() {
        return email;
    }

    public boolean hasPhone() {
        return phone;
    }

    public boolean hasAnyContact() {
        return contactProvided;
    }

    /**
     * The user left a contact: the picker is done.
     */
    public void update() {
        // Only contactProvided is set here. email and phone keep their values, so hasAnyContact
        // can be true while hasEmail and hasPhone are false.
        contactProvided = true;
        contactPickerValue = SessionState.ContactPickerValue.PROVIDED_OR_NOT_REQUIRED;
    }

    public boolean isConsentUpdated() {
        return consentUpdated;
    }

    public void setConsent(boolean consentReady, boolean contactRequired, SessionState.ContactPickerValue value) {
        this.consentReady = consentReady;
        this.contactRequired = contactRequired;
        // The picker value is overwritten even when the given value is null.
        this.contactPickerValue = value;
        // Every call sets this. Within this class, only clear resets it.
        this.consentUpdated = true;
    }

    public boolean isConsentSet() {
        return consentSet;
    }

    public void markConsent() {
        consentSet = true;
    }

    /**
     * Forgets the contact and consent state.
     */
    public void clear() {
        contactProvided = false;
        email = false;
        phone = false;
        consentUpdated = false;
        consentSet = false;
        // consentReady and contactRequired are not reset here, so they keep the last values given
        // to setConsent.
        contactPickerValue = null;
    }
}
