/*
 * Website-level settings pushed by the server: channel list, contact-channel settings, operators,
 * plugins and identifiers, filled by Gson from their serialized names. The customization theme is
 * transient and is set separately through setCustomization. Feature checks combine settings,
 * channels and plugins. Most return false when the part they need is null, while isFreeTrial and
 * isMobileAppAllowed return true on null settings. Java serialization goes through a JSON string
 * written and read with the event Gson.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;
import im.crisp.client.internal.capability.FeatureFlag;
import im.crisp.client.internal.capability.ThemeOverrides;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.deserializer.GsonFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;

public final class SettingsEvent extends BaseEvent implements Serializable {

    public static final String TYPE_SETTINGS = "settings";
    public static final String NAME_SETTINGS = "settings";

    /**
     * Shared with SettingsEventDeserializer, so the raw lookup there and this field's serialized
     * name use the same key.
     */
    public static final String KEY_PLUGINS = "plugins";
    static final long serialVersionUID = 1L;

    @SerializedName("channels")
    public ChannelList channels;

    @SerializedName("domain")
    public String domain;

    @SerializedName("mailer")
    public String mailer;

    @SerializedName("online")
    public boolean online;

    @SerializedName("operators")
    public List<Operator> operators;

    @SerializedName("settings")
    public ContactChannel settings;

    @SerializedName("trial")
    public boolean trial;

    @SerializedName("website")
    public String website;

    /**
     * websiteId and socketUrl are changed only through their setters.
     */
    @SerializedName("websiteID")
    private String websiteId;

    @SerializedName("socketURL")
    private URL socketUrl;

    @SerializedName(KEY_PLUGINS)
    public JsonObject plugins;

    /**
     * Transient, so Gson's field mapping leaves it out; it is filled from the customization plugin
     * object.
     */
    private transient ThemeOverrides customization;

    public boolean hasPlugin(final FeatureFlag feature) {
        // Checks only that the key exists; the plugin's value is not inspected.
        return plugins != null && plugins.has(feature.getValue());
    }

    public ThemeOverrides getCustomization() {
        return customization;
    }

    public void setCustomization(final ThemeOverrides customization) {
        this.customization = customization;
    }

    public void setSocketUrl(final URL url) {
        socketUrl = url;
    }

    public void setWebsiteId(final String id) {
        websiteId = id;
    }

    public SettingsEvent() {
        eventName = NAME_SETTINGS;
    }

    @SuppressWarnings("checkstyle:Indentation")
    private void readObject(final ObjectInputStream stream) throws IOException, JsonParseException {
        // Uses the event Gson, unlike SessionJoinedEvent, which uses the plain one. eventName is
        // forced to NAME_SETTINGS rather than read from the stream.
        final SettingsEvent peerEvent = GsonFactory.getEventGson().fromJson(stream.readUTF(), SettingsEvent.class);

        this.eventName = NAME_SETTINGS;
        this.eventId = peerEvent.eventId;
        this.channels = peerEvent.channels;
        this.domain = peerEvent.domain;
        this.mailer = peerEvent.mailer;
        this.online = peerEvent.online;
        this.operators = peerEvent.operators;
        this.settings = peerEvent.settings;
        this.trial = peerEvent.trial;
        this.website = peerEvent.website;
        this.websiteId = peerEvent.websiteId;
        this.socketUrl = peerEvent.socketUrl;
        this.plugins = peerEvent.plugins;
        this.customization = peerEvent.customization;
    }

    private void writeObject(final ObjectOutputStream stream) throws IOException {
        stream.writeUTF(GsonFactory.getEventGson().toJson(this));
    }

    public boolean isChannelEnabled() {
        return this.settings != null && this.settings.isEnabled();
    }

    public void refreshSettings() {
        // Does nothing when settings are absent.
        if (settings != null) {
            settings.refresh();
        }
    }

    public String getDomain() {
        return domain;
    }

    public URL getSocketUrl() {
        return socketUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public boolean isChatSupported() {
        return settings != null && this.settings.isChatAvailable();
    }

    public boolean isCustomizationAllowed() {
        // isBrandingEnabled returns false on null settings, so isCustomizable is reached only when
        // settings exist.
        return isBrandingEnabled() && this.settings.isCustomizable();
    }

    public boolean isNotificationEnabled() {
        return settings != null && this.settings.isNotificationEnabled();
    }

    public boolean isFreeTrial() {
        // Missing settings are treated as a trial.
        return settings == null || this.settings.isFreeTrial();
    }

    public boolean isBrandingEnabled() {
        // When settings enable branding, channels must be present as well.
        return settings != null && this.settings.isBrandingEnabled() && channels.isBrandingAllowed();
    }

    public boolean isHelpdeskEnabled() {
        // Needs both the channel list's helpdesk and the HELPDESK plugin key.
        return channels != null && channels.hasHelpdesk() && hasPlugin(FeatureFlag.HELPDESK);
    }

    public boolean isCampaignEnabled() {
        return hasPlugin(FeatureFlag.TRIGGERS);
    }

    public boolean isMobileAppAllowed() {
        // Missing settings allow the mobile app.
        return settings == null || this.settings.isMobileAllowed();
    }

}
