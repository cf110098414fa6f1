/*
 * Gson fills the fields from the settings JSON, and the field initializers supply defaults for any
 * key the JSON leaves out. An explicit JSON null, though, overwrites an initializer, so refresh
 * puts the theme defaults back afterwards. getChannels reads the raw channel list through the
 * enabled flag rather than exposing it. DEFAULT is an instance built only from the initializers.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.serialization.ThemeHelper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.List;

/**
 * The website's chatbox settings («settings» of the settings event): which contact channels the
 * user may leave and whether one is required, the chat's look, and the features the plan allows.
 * DEFAULT stands when the server sends none.
 */
public final class ContactChannel implements Serializable {

    /**
     * Pinned so that Java serialization does not derive the version from the class structure,
     * which would change with any edit to the fields.
     */
    static final long serialVersionUID = 1L;

    /**
     * One shared instance with only the initializer values: contact, chat, notifications, mobile
     * and attachments on, and both themes "default".
     */
    public static final ContactChannel DEFAULT = new ContactChannel();

    /**
     * A way to reach the user after the chat.
     */
    public enum ChannelOption {
        /**
         * Gson maps the JSON string "email" to this constant; an unrecognised string becomes a
         * null element in the list, which getChannels skips.
         */
        @SerializedName("email")
        EMAIL("email", "Email"),

        @SerializedName("phone")
        PHONE("phone", "Phone");

        /**
         * value matches the JSON name; label is fixed English text held in the enum.
         */
        private final String value;
        private final String label;

        ChannelOption(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Raw list as sent, which may be null or hold nulls and duplicates, so it is read only through
     * getChannels.
     */
    @SerializedName("contact_channels")
    private List<ChannelOption> channels;

    @SerializedName("contact_enabled")
    private boolean enabled = true;

    @SerializedName("contact_required")
    private boolean required;

    @SerializedName("consent_required")
    private boolean consentRequired;

    @SerializedName("chat_available")
    private boolean chatAvailable = true;

    @SerializedName("customizable")
    private boolean customizable;

    @SerializedName("notifications")
    private boolean notificationEnabled = true;

    @SerializedName("free_trial")
    private boolean freeTrial;

    @SerializedName("branding")
    private boolean brandingEnabled;

    @SerializedName("mobile_allowed")
    private boolean mobileAllowed = true;

    @SerializedName("attachments")
    public boolean attachmentsEnabled = true;

    @SerializedName("health_check")
    public boolean healthCheck;

    @SerializedName("text_theme")
    public String textTheme = "default";

    @SerializedName("welcome_theme")
    public String welcomeTheme = "default";

    @SerializedName("color_theme")
    public ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.DEFAULT;

    @SerializedName("last_activity")
    public boolean showLastActivity = true;

    @SerializedName("tile")
    public String tile;

    /**
     * The channels offered, email first; none when contact collection is off.
     */
    public AbstractCollection<ChannelOption> getChannels() {
        // EnumSet iterates in declaration order and drops duplicates, so ["phone","email","email"]
        // yields {EMAIL, PHONE}.
        EnumSet<ChannelOption> options = EnumSet.noneOf(ChannelOption.class);
        // A null list also leaves the set empty, so the result is never null.
        if (enabled && channels != null) {
            for (ChannelOption option : channels) {
                // Skips the nulls Gson produces for unknown channel names, because EnumSet.add
                // throws on null.
                if (option != null) {
                    options.add(option);
                }
            }
        }
        // Builds a new set on each call, so changing the returned set does not affect this object.
        return options;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public boolean isChatAvailable() {
        return chatAvailable;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean isFreeTrial() {
        return freeTrial;
    }

    public boolean isBrandingEnabled() {
        return brandingEnabled;
    }

    public boolean isMobileAllowed() {
        return mobileAllowed;
    }

    /**
     * Fills what the server left out with the defaults.
     */
    public void refresh() {
        // Call after deserializing and before reading the theme fields; an explicit null in the
        // JSON would otherwise leave them null despite their initializers.
        if (textTheme == null) {
            textTheme = "default";
        }
        if (welcomeTheme == null) {
            welcomeTheme = "default";
        }
        if (themeColor == null) {
            themeColor = ThemeHelper.ThemeColor.DEFAULT;
        }
    }
}
