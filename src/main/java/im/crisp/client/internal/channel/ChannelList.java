/*
 * Holds the contact channels that Gson fills from settings, one string per channel, and turns them
 * into Channel objects that can be shown and opened. getChannels and the helpdesk and status
 * getters wrap the strings in Channel instances. Each Channel then derives its icon resource, URL,
 * label and open action from its type and value. The email channel carries no value of its own:
 * its address is built from the session id and mailer held in SessionStore, so email URLs and
 * intents only work once both the session-joined and settings events are stored.
 */
package im.crisp.client.internal.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.LinkOpener;

import java.util.ArrayList;
import java.util.Locale;

public final class ChannelList {

    @SerializedName("helpdesk")
    private String helpdesk;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("messenger")
    private String messenger;

    @SerializedName("telegram")
    private String telegram;

    @SerializedName("status")
    private String status;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("whatsapp")
    private String whatsApp;

    /**
     * Starts as true, so a payload without a branding key leaves branding allowed.
     */
    @SerializedName("branding")
    private boolean branding = true;

    /**
     * Whether the chat may show the branding that goes with the channels.
     */
    public boolean isBrandingAllowed() {
        return branding;
    }

    public boolean hasHelpdesk() {
        return this.helpdesk != null;
    }

    public Channel getHelpdesk() {
        return getHelpdeskChannel(false);
    }

    /**
     * Returns null when no helpdesk string was received; embedded later decides in open whether
     * the helpdesk opens as a link or only stops the bus.
     */
    public Channel getHelpdeskChannel(boolean embedded) {
        return hasHelpdesk() ? new Channel(ChannelType.HELPDESK, helpdesk, embedded) : null;
    }

    /**
     * Unlike the helpdesk getter, always returns a Channel, even when status is null; getUrl and
     * open on that Channel then return early.
     */
    public Channel getStatus() {
        return new Channel(ChannelType.STATUS, status);
    }

    /**
     * Email is added first whatever its field holds, since its URL comes from the session rather
     * than the value; the rest follow in fixed order only when non-null, e.g. with phone and
     * whatsapp set the result is [EMAIL, PHONE, WHATSAPP].
     */
    public ArrayList<Channel> getChannels() {
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(new Channel(ChannelType.EMAIL, email));

        if (this.phone != null) {
            channels.add(new Channel(ChannelType.PHONE, phone));
        }

        if (this.messenger != null) {
            channels.add(new Channel(ChannelType.MESSENGER, messenger));
        }

        if (this.telegram != null) {
            channels.add(new Channel(ChannelType.TELEGRAM, telegram));
        }

        if (this.twitter != null) {
            channels.add(new Channel(ChannelType.TWITTER, twitter));
        }

        if (this.whatsApp != null) {
            channels.add(new Channel(ChannelType.WHATSAPP, whatsApp));
        }

        if (this.instagram != null) {
            channels.add(new Channel(ChannelType.INSTAGRAM, instagram));
        }

        return channels;
    }

    public enum ChannelType {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status"),
        INSTAGRAM("instagram"),
        WHATSAPP("whatsapp");

        /**
         * Lowercase key used both in drawable resource names and, capitalized, as the default
         * label.
         */
        private final String value;

        ChannelType(String value) {
            this.value = value;
        }
    }

    /**
     * Immutable pairing of a channel type with its raw value as received, such as a handle, number
     * or host.
     */
    public static final class Channel {
        private final ChannelType type;
        private final String value;
        private final boolean embedded;

        /**
         * Defaults embedded to true, which only matters for HELPDESK in open.
         */
        private Channel(ChannelType type, String value) {
            this(type, value, true);
        }

        private Channel(ChannelType type, String value, boolean embedded) {
            this.type = type;
            this.value = value;
            this.embedded = embedded;
        }

        /**
         * Builds the drawable name from the type key, e.g. EMAIL looks up
         * crisp_sdk_header_channel_email in the app package; Android's getIdentifier returns 0
         * when no such drawable exists, the same value returned here for status and helpdesk.
         */
        public int getIconResId(Context context) {
            if (this.type == ChannelType.STATUS || this.type == ChannelType.HELPDESK) {
                return 0;
            }

            return context.getResources().getIdentifier("crisp_sdk_header_channel_" + this.type.value, "drawable", context.getPackageName());
        }

        public String getUrl() {
            // Every type except email needs its value to form a URL, so a missing value yields
            // null.
            if (this.type != ChannelType.EMAIL && this.value == null) {
                return null;
            }

            String url;
            switch (this.type) {
                case PHONE:
                    url = "tel:" + this.value;
                    break;
                case MESSENGER:
                    url = "https://m.me/" + this.value;
                    break;
                case TELEGRAM:
                    url = "https://telegram.me/" + this.value;
                    break;
                case TWITTER:
                    url = "https://twitter.com/" + this.value;
                    break;
                case HELPDESK:
                case STATUS:
                    url = "https://" + this.value;
                    break;
                case INSTAGRAM:
                    url = "https://www.instagram.com/" + this.value;
                    break;
                case WHATSAPP:
                    url = "https://wa.me/" + this.value;
                    break;
                case EMAIL:
                    SessionStore sessionStore = SessionStore.peekInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSessionJoinedEvent();
                    SettingsEvent settingsEvent = sessionStore.getSettingsEvent();
                    if (sessionJoinedEvent == null || settingsEvent == null)
                        return null;

                    String contactEmail = "s." + sessionJoinedEvent.getSessionId() + ".i@" + settingsEvent.mailer;
                    url = "mailto:" + contactEmail;
                    break;
                default:
                    return null;
            }

            return url;
        }

        /**
         * Email and phone use themed strings; other types fall back to toString, e.g. TELEGRAM
         * gives Telegram.
         */
        public String getLabel(Context context) {
            switch (this.type) {
                case EMAIL:
                    return ThemeHelper.ChatStrings.getContinueEmailText(context);
                case PHONE:
                    return ThemeHelper.ChatStrings.getContinuePhoneText(context);
                default:
                    return this.toString();
            }
        }

        public ChannelType getType() {
            return this.type;
        }

        public void open(Context context) {
            // Same guard as getUrl: a non-email channel without a value opens nothing.
            if (this.type != ChannelType.EMAIL && this.value == null) {
                return;
            }

            switch (this.type) {
                case HELPDESK:
                    // A non-embedded helpdesk is not opened as a link; it only calls onStop on the
                    // bus.
                    if (!embedded) {
                        CrispBus.getInstance().onStop();
                        break;
                    }
                    // otherwise the helpdesk is opened as a link
                case MESSENGER:
                case TELEGRAM:
                case TWITTER:
                case INSTAGRAM:
                case WHATSAPP:
                case STATUS:
                    // getUrl is non-null here for these types because the value was checked above.
                    LinkOpener.open(context, this.getUrl());
                    break;
                case PHONE:
                    // The dial intent starts only if some activity resolves it, so a device
                    // without a dialer does nothing instead of throwing.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + this.value));
                    if (dialIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(dialIntent);
                    }

                    break;
                case EMAIL:
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // ACTION_SENDTO with a bare mailto: URI targets email apps, while the
                    // recipient goes in EXTRA_EMAIL as a one-element array.
                    intent.setData(Uri.parse("mailto:"));

                    // Same derivation as getUrl; if either event is missing the method returns
                    // without opening anything.
                    SessionStore sessionStore = SessionStore.peekInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSessionJoinedEvent();
                    SettingsEvent settingsEvent = sessionStore.getSettingsEvent();
                    if (sessionJoinedEvent == null || settingsEvent == null)
                        return;

                    String contactEmail = "s." + sessionJoinedEvent.getSessionId() + ".i@" + settingsEvent.mailer;
                    String[] addresses = new String[1];
                    addresses[0] = contactEmail;

                    intent.putExtra(Intent.EXTRA_EMAIL, addresses);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }

                    break;
            }
        }

        @Override
        public String toString() {
            // Upper-cases only the first character with Locale.ROOT so the result does not depend
            // on the device locale, e.g. instagram becomes Instagram.
            return this.type.value.substring(0, 1).toUpperCase(Locale.ROOT) + this.type.value.substring(1);
        }
    }
}
