/*
 * Maps each Crisp feature to a fixed URN string of the form "urn:crisp.im:<name>:0" and back
 * again. fromValue turns a URN into its constant, and getValue gives the URN for a constant.
 * toString gives a separate display label that fromValue does not accept. For Android parceling,
 * only the URN string is written, and CREATOR rebuilds the constant by passing that string through
 * fromValue, so a parcel round trip depends on every URN being distinct and unchanged.
 */
package im.crisp.client.internal.capability;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h1>FeatureFlag</h1>
 *
 * Feature declarations for Crisp.
 */
public enum FeatureFlag implements Parcelable {
    /**
     * Feature declarations.
     */
    ANALYTICS("urn:crisp.im:analytics:0"),
    CHAT_REMINDERS("urn:crisp.im:chat-reminders:0"),
    CUSTOMIZATION("urn:crisp.im:customization:0"),
    DEBRANDING("urn:crisp.im:debranding:0"),
    DEDICATED_EMAIL_IP("urn:crisp.im:email-ip:0"),
    EMAIL_DOMAIN("urn:crisp.im:email-domain:0"),
    EMAIL_REDIRECT("urn:crisp.im:email-redirect:0"),
    EMAIL_SIGNATURE("urn:crisp.im:email-signature:0"),
    FILE_TRANSFER("urn:crisp.im:file-transfer:0"),
    HELPDESK("urn:crisp.im:helpdesk:0"),
    IDENTITY_VERIFY("urn:crisp.im:identity-verify:0"),
    LIVE_TRANSLATE("urn:crisp.im:live-translate:0"),
    MAGIC_BROWSE("urn:crisp.im:magicbrowse:0"),
    MESSAGE_AUDIO("urn:crisp.im:message-audio:0"),
    MESSAGE_NOTES("urn:crisp.im:message-notes:0"),
    MESSAGE_SEARCH("urn:crisp.im:message-search:0"),
    MESSAGE_SHORTCUTS("urn:crisp.im:message-shortcuts:0"),
    PEOPLE("urn:crisp.im:people:0"),
    ROUTING("urn:crisp.im:routing:0"),
    STATUS_PAGE("urn:crisp.im:status:0"),
    TRIGGERS("urn:crisp.im:triggers:0"),
    UNLIMITED_HISTORY("urn:crisp.im:unlimited-history:0"),
    USER_EXPORT("urn:crisp.im:user-export:0"),
    USER_IMPORT("urn:crisp.im:user-import:0"),
    VIDEO_CALLS("urn:crisp.im:video-calls:0"),
    VISITOR_BLOCK("urn:crisp.im:visitor-block:0"),
    VISITOR_IP("urn:crisp.im:visitor-ip:0"),
    VISITOR_MAP("urn:crisp.im:visitor-map:0"),
    VISITOR_PROFILE("urn:crisp.im:visitor-profile:0"),

    /**
     * A second block of constants starts here, after a blank line. The same grouping is kept in
     * toString, and these constants map to URNs the same way as the first block.
     */
    AIRCALL("urn:crisp.im:aircall:0"),
    AUTO_DELETE("urn:crisp.im:auto-delete:0"),
    AUTO_RESPONDER("urn:crisp.im:auto-responder:0"),
    BOT("urn:crisp.im:bot:0"),
    CLOUDFARE("urn:crisp.im:cloudflare:0"),
    CONTACT_FORM("urn:crisp.im:contact-form:0"),
    DISCORD("urn:crisp.im:discord:0"),
    GITHUB("urn:crisp.im:github:0"),
    HUBSPOT("urn:crisp.im:hubspot:0"),
    INSTAGRAM("urn:crisp.im:instagram:0"),
    JIRA("urn:crisp.im:jira:0"),
    JOOMLA("urn:crisp.im:joomla:0"),
    LINE("urn:crisp.im:line:0"),
    MAILCHIMP("urn:crisp.im:mailchimp:0"),
    MESSENGER("urn:crisp.im:messenger:0"),
    MICROSOFT_DYNAMICS_365("urn:crisp.im:microsoft-dynamics-365:0"),
    PIPEDRIVE("urn:crisp.im:pipedrive:0"),
    PRESTASHOP("urn:crisp.im:prestashop:0"),
    RINGOVER("urn:crisp.im:ringover:0"),
    SALESFORCE("urn:crisp.im:salesforce:0"),
    SEGMENT("urn:crisp.im:segment:0"),
    SHOPIFY("urn:crisp.im:shopify:0"),
    SLACK("urn:crisp.im:slack:0"),
    STRIPE("urn:crisp.im:stripe:0"),
    TELEGRAM("urn:crisp.im:telegram:0"),
    TICKET_CENTER("urn:crisp.im:ticket-center:0"),
    TRELLO("urn:crisp.im:trello:0"),
    TWILIO_SMS("urn:crisp.im:twilio:0"),
    TWITTER_DM("urn:crisp.im:twitter:0"),
    VIBER("urn:crisp.im:viber:0"),
    WEBFLOW("urn:crisp.im:webflow:0"),
    WHATSAPP("urn:crisp.im:whatsapp:0"),
    WHMCS("urn:crisp.im:wmcs:0"),
    WORDPRESS("urn:crisp.im:wordpress:0"),
    ZAPIER("urn:crisp.im:zapier:0"),
    ZOHO("urn:crisp.im:zoho:0");

    /**
     * Android looks up a static field named exactly CREATOR to unparcel this type. It reads the
     * single string written by writeToParcel and resolves it with fromValue. If that string is
     * null or matches no constant, the unparcelled value is null rather than an exception.
     */
    public static final Parcelable.Creator<FeatureFlag> CREATOR = new Parcelable.Creator<FeatureFlag>() {
        @Override
        public FeatureFlag createFromParcel(Parcel in) {
            return FeatureFlag.fromValue(in.readString());
        }

        @Override
        public FeatureFlag[] newArray(int size) {
            // The array comes back filled with nulls; Parcel fills it when it reads an array of
            // these flags.
            return new FeatureFlag[size];
        }
    };

    /**
     * The URN is both the parcel payload and the key fromValue matches on. Editing a literal
     * changes which constant an existing parcelled or stored string decodes to.
     */
    private final String value;

    /**
     * Enum constructor.
     *
     * @param val The enum value.
     */
    FeatureFlag(String val) {
        // Each constant receives a non-null literal, so getValue never returns null; fromValue
        // relies on this when it calls equals on it.
        value = val;
    }

    /**
     * Get the {@link FeatureFlag} object associated with the given raw value.
     *
     * @param val The raw value.
     * @return The {@link FeatureFlag} object associated with the given raw value, or <code>null</code> if not found.
     */
    public static FeatureFlag fromValue(String val) {
        // This is a linear scan in declaration order, and values() builds a fresh array on each
        // call. The cost grows with the number of constants, which matters if lookups run in a
        // tight loop.
        for (FeatureFlag mode : FeatureFlag.values()) {
            // The match is exact and case-sensitive. For example, "urn:crisp.im:bot:0" returns
            // BOT, while "urn:crisp.im:Bot:0" or a string with trailing whitespace falls through
            // to null. Calling equals on the constant's own value means a null argument simply
            // never matches instead of throwing.
            if (mode.getValue().equals(val)) {
                return mode;
            }
        }

        // Callers must check for null. Unknown URNs reach this line instead of raising an error,
        // and CREATOR passes the null straight through.
        return null;
    }

    /**
     * Get the enum value.
     *
     * @return The enum value.
     */
    public final String getValue() {
        // Because the method is final, the URN used by fromValue and writeToParcel cannot be
        // changed per constant.
        return value;
    }

    /**
     * Return a human-readable string describing the {@link FeatureFlag} object, eg "Email Signature"
     * @return A human-readable string.
     */
    @Override
    public String toString() {
        // The labels returned here are for display only. Passing one to fromValue, for example
        // "Email Signature", returns null, because lookup works only on the URN.
        switch (this) {
            case ANALYTICS:
                return "Analytics";
            case CHAT_REMINDERS:
                return "Chat Reminders";
            case CUSTOMIZATION:
                return "Customization";
            case DEBRANDING:
                return "De-branding";
            case DEDICATED_EMAIL_IP:
                return "Dedicated Email IP";
            case EMAIL_DOMAIN:
                return "Email Domain";
            case EMAIL_REDIRECT:
                return "Email Redirect";
            case EMAIL_SIGNATURE:
                return "Email Signature";
            case FILE_TRANSFER:
                return "File Transfer";
            case HELPDESK:
                return "Helpdesk";
            case IDENTITY_VERIFY:
                return "Identity Verify";
            case LIVE_TRANSLATE:
                return "Live Translate";
            case MAGIC_BROWSE:
                return "MagicBrowse";
            case MESSAGE_AUDIO:
                return "Message Audio";
            case MESSAGE_NOTES:
                return "Message Notes";
            case MESSAGE_SEARCH:
                return "Message Search";
            case MESSAGE_SHORTCUTS:
                return "Message Shortcuts";
            case PEOPLE:
                return "People";
            case ROUTING:
                return "Routing";
            case STATUS_PAGE:
                return "Status Page";
            case TRIGGERS:
                return "Triggers";
            case UNLIMITED_HISTORY:
                return "Unlimited History";
            case USER_EXPORT:
                return "User Export";
            case USER_IMPORT:
                return "User Import";
            case VIDEO_CALLS:
                return "Video Calls";
            case VISITOR_BLOCK:
                return "Visitor Block";
            case VISITOR_IP:
                return "Visitor IP";
            case VISITOR_MAP:
                return "Visitor Map";
            case VISITOR_PROFILE:
                return "Visitor Profile";

            case AIRCALL:
                return "Aircall";
            case AUTO_DELETE:
                return "Auto-Delete";
            case AUTO_RESPONDER:
                return "Auto-Responder";
            case BOT:
                return "Bot";
            case CLOUDFARE:
                return "Cloudflare";
            case CONTACT_FORM:
                return "Contact Form";
            case DISCORD:
                return "Discord";
            case GITHUB:
                return "GitHub";
            case HUBSPOT:
                return "Hubspot";
            case INSTAGRAM:
                return "Instagram";
            case JIRA:
                return "Jira";
            case JOOMLA:
                return "Joomla";
            case LINE:
                return "Line";
            case MAILCHIMP:
                return "Mailchimp";
            case MESSENGER:
                return "Messenger";
            case MICROSOFT_DYNAMICS_365:
                return "Microsoft Dynamics 365";
            case PIPEDRIVE:
                return "Pipedrive";
            case PRESTASHOP:
                return "Prestashop";
            case RINGOVER:
                return "Ringover";
            case SALESFORCE:
                return "Salesforce";
            case SEGMENT:
                return "Segment";
            case SHOPIFY:
                return "Shopify";
            case SLACK:
                return "Slack";
            case STRIPE:
                return "Stripe";
            case TELEGRAM:
                return "Telegram";
            case TICKET_CENTER:
                return "Ticket Center";
            case TRELLO:
                return "Trello";
            case TWILIO_SMS:
                return "Twilio SMS";
            case TWITTER_DM:
                return "Twitter DM";
            case VIBER:
                return "Viber";
            case WEBFLOW:
                return "Webflow";
            case WHATSAPP:
                return "WhatsApp";
            case WHMCS:
                return "WHMCS";
            case WORDPRESS:
                return "Wordpress";
            case ZAPIER:
                return "Zapier";
            case ZOHO:
                return "Zoho";

            // Every current constant has a case above, so this line is reached only by a constant
            // added without a label. In that case the raw URN is shown instead of a readable name.
            default:
                return this.getValue();
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Parcel the written data carries no file descriptors; only one string
        // is stored.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write side must stay in step with createFromParcel. Exactly one string is written
        // here and exactly one is read back, so adding fields to the parcel requires changing both
        // in the same order.
        dest.writeString(value);
    }
}
