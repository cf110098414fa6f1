/*
 * Turns a date-keyed, sorted map of chat messages into one flat RecyclerView list, with a date
 * header before each group except groups keyed by ClientInfo.MIN_DATE or MAX_DATE. buildRows
 * flattens the map into Row descriptors and a fingerprint-to-row index. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then map each adapter position back to its group and
 * message through those rows. Every message callback takes a fresh map from SessionStore and
 * rebuilds the rows before notifying, so the rows and the map always change together. Binding
 * derives each row's avatar, read receipt, spacing and tap-to-retry behaviour from neighbouring
 * messages in the same group.
 */
package im.crisp.client.internal.typing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.AudioMessage;
import im.crisp.client.internal.message.CarouselContent;
import im.crisp.client.internal.message.FieldContent;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.message.TextContent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.ClientInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Renders the flat timeline RecyclerView from the ordered message collection.
 * <p>
 * Each displayable row is backed by a {@link Row} descriptor rebuilt on every
 * reload of the message collection.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One constant per row layout. Its ordinal is the RecyclerView view type, which
     * getItemViewType and onCreateViewHolder convert through ordinal() and values(). Any constant
     * added here also needs a case in onCreateViewHolder, which otherwise returns a null holder.
     */
    private enum MessageType {
        // A date separator header.
        DATE,

        // An animation message.
        MESSAGE_ANIMATION,

        // An audio message.
        MESSAGE_AUDIO,

        // A field message.
        MESSAGE_FIELD,

        // A file message.
        MESSAGE_FILE,

        // An identity request picker.
        MESSAGE_IDENTITY,

        // A file message holding an image.
        MESSAGE_IMAGE,

        // A picker message.
        MESSAGE_PICKER,

        // A text message.
        MESSAGE_TEXT,

        // A typing indicator.
        MESSAGE_TYPING,

        // A carousel message.
        MESSAGE_CAROUSEL,

        // A feedback request picker.
        MESSAGE_FEEDBACK,

        // A game invite picker.
        MESSAGE_GAME_INVITE,

        // A notification request picker.
        MESSAGE_NOTIFICATION,
        ;

        /**
         * Gets the message type from a {@link ChatMessage}.
         * @param message a chat message.
         * @return a message type.
         */
        private static MessageType fromMessage(ChatMessage message) {
            // The FILE and PICKER branches cast or inspect the content, so the content class must
            // agree with getMessageType().
            switch (message.getMessageType()) {
                case FIELD:
                    return MessageType.MESSAGE_FIELD;
                // Image files and other files get different holders, chosen by the content's
                // isImage flag.
                case FILE: {
                    FileMessage content = (FileMessage) message.getContent();
                    return content.isImage() ? MESSAGE_IMAGE : MESSAGE_FILE;
                }
                case PICKER: {
                    // Picker messages with one of four fixed fingerprints get dedicated holders;
                    // every other fingerprint falls through to the generic picker.
                    long messageId = message.getFingerprint();
                    if (messageId == -10002L) {
                        return MESSAGE_IDENTITY;
                    } else if (messageId == -10007L) {
                        return MESSAGE_NOTIFICATION;
                    } else if (messageId == -10005L) {
                        return MESSAGE_FEEDBACK;
                    } else if (messageId == -10004L) {
                        return MESSAGE_GAME_INVITE;
                    }
                    return MESSAGE_PICKER;
                }
                case ANIMATION:
                    return MESSAGE_ANIMATION;
                case AUDIO:
                    return MESSAGE_AUDIO;
                case CAROUSEL:
                    return MESSAGE_CAROUSEL;
                // Every type without its own case, text included, renders as text unless its
                // fingerprint is -10003, which selects the typing indicator.
                default:
                    return message.getFingerprint() == -10003L
                            ? MESSAGE_TYPING : MESSAGE_TEXT;
            }
        }

        /**
         * Types whose content a tap can resend through updateMessageContent after a failed
         * delivery; date, feedback, game-invite and all other types return false.
         */
        private static boolean isUpdatableMessage(final MessageType type) {
            switch (type) {
                case MESSAGE_FIELD:
                case MESSAGE_IDENTITY:
                case MESSAGE_NOTIFICATION:
                case MESSAGE_PICKER:
                    return true;

                case DATE:
                case MESSAGE_GAME_INVITE:
                case MESSAGE_FEEDBACK:
                default:
                    return false;
            }
        }

        /**
         * Types that isLastInRun inspects when it looks for a later read message; audio, carousel,
         * typing, date and picker-based rows are skipped there.
         */
        private static boolean isUserMessage(final MessageType type) {
            switch (type) {
                case MESSAGE_ANIMATION:
                case MESSAGE_FILE:
                case MESSAGE_IMAGE:
                case MESSAGE_TEXT:
                    return true;

                default:
                    return false;
            }
        }
    }

    /**
     * Lightweight descriptor of a single displayable row.
     * <p>
     * Holds the item type, the date group, the index in that group and the
     * adapter position of the row.
     */
    private static final class Row {
        private final MessageType type;
        /**
         * Index of the entry in messagesByDate's ascending iteration order; groups without a
         * header row are counted too.
         */
        private final int groupIndex;
        private final int messageIndex; // -1 for DATE rows
        /**
         * Adapter position, equal to this row's index in rows.
         */
        private final int position;

        private Row(MessageType type, int groupIndex, int messageIndex, int position) {
            this.type = type;
            this.groupIndex = groupIndex;
            this.messageIndex = messageIndex;
            this.position = position;
        }

        private static Row forDate(int groupIndex, int position) {
            return new Row(MessageType.DATE, groupIndex, -1, position);
        }

        /**
         * The type is fixed when the row is built, so a message whose type or fingerprint changes
         * shows its new layout only after a rebuild.
         */
        private static Row forMessage(ChatMessage message, int groupIndex, int messageIndex, int position) {
            return new Row(MessageType.fromMessage(message), groupIndex, messageIndex, position);
        }
    }

    /**
     * Rows in adapter order; buildRows replaces the list and never edits it in place.
     */
    private ArrayList<Row> rows;
    /**
     * Maps a message fingerprint to its row; when a fingerprint appears twice, the row built later
     * wins.
     */
    private TreeMap<Long, Row> rowsById;

    /**
     * Replaced as a whole by reload; groupIndex and messageIndex in rows are only valid for the
     * map they were built from.
     */
    private TreeMap<Date, ArrayList<ChatMessage>> messagesByDate;
    /**
     * May be null, in which case binding treats the mobile app as allowed.
     */
    private SettingsEvent settings;

    /**
     * Stores a reference to the recyclerView for further operations.
     */
    @Nullable
    private RecyclerView recyclerView;

    public MessageListAdapter(TreeMap<Date, ArrayList<ChatMessage>> messagesByDate,
                              SettingsEvent settings) {
        super();

        this.messagesByDate = messagesByDate;
        this.settings = settings;
        // Rows must exist before RecyclerView first asks for a view type.
        buildRows();
    }

    /**
     * Tells whether the message at this {@code itemPosition} is the last outgoing
     * message that has been read.
     * <p>
     * It is, if and only if no user message occurring after it in the listing
     * sequence is both flagged {@link ChatMessage#isFromOwner()} and {@link ChatMessage#isRead()}.
     *
     * @param itemPosition an adapter position of the item to check.
     * @return {@code true} if the message is the last one that must display a receipt.
     */
    private boolean isLastInRun(final int itemPosition) {
        // A negative position counts as last in its run, and no scan is done.
        if (itemPosition < 0) {
            return true;
        }

        boolean hasLaterRead = false;
        final int lastPosition = rows.size() - 1;
        int position = itemPosition;
        // Scans the rows after the given one until it finds a read owner message, so each bind can
        // cost one pass over the rest of the list. Example: with rows [date, A, B] where A and B
        // are both read owner messages, checking A finds B and returns false, while checking B
        // finds no later row and returns true.
        while (!hasLaterRead && position < lastPosition) {
            final Row row = rows.get(++position);

            // Only rows of the four user types are inspected; other rows never end the scan.
            if (MessageType.isUserMessage(row.type)) {
                final List<ChatMessage> messages = getGroupMessages(row);
                final ChatMessage message = getMessage(messages, row);
                hasLaterRead = message.isFromOwner() && message.isRead();
            }
        }

        return !hasLaterRead;
    }

    /**
     * Like the other message callbacks, this one ignores its argument and rebuilds the whole list.
     */
    public void onMessageAdded(@Nullable ChatMessage message) {
        reload();
    }

    public void onMessageChanged(@Nullable ChatMessage message) {
        reload();
    }

    public void onMessageRead(@Nullable ChatMessage message) {
        reload();
    }

    public void onMessageStatus(@Nullable ChatMessage message) {
        reload();
    }

    @Override
    public int getItemCount() {
        // Counts straight from the map with the same header rule as buildRows, so the result
        // equals rows.size() while both come from the same map. Example: a dated group of 3
        // messages plus a MAX_DATE group of 1 gives 1 + 3 + 1 = 5.
        int size = 0;
        for (Map.Entry<Date, ArrayList<ChatMessage>> dateGroup : messagesByDate.entrySet()) {
            Date date = dateGroup.getKey();
            if (!date.equals(ClientInfo.MIN_DATE) && !date.equals(ClientInfo.MAX_DATE)) {
                size++; // Date header.
            }
            size += dateGroup.getValue().size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder decodes this ordinal back with MessageType.values().
        return rows.get(position).type.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so that updateAskAt and resetHolderAt can look up bound holders.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            // groupIndex counts every map entry in iteration order, headerless ones included, so
            // it indexes the key array directly. The key set is copied into an array on every date
            // bind.
            Date date = messagesByDate.keySet().toArray(new Date[0])[rows.get(position).groupIndex];

            DateViewHolder dateHolder = (DateViewHolder) holder;
            dateHolder.bind(date);

            return;
        }

        // Every non-date holder must extend MessageRowViewHolder. The cast below throws for any other
        // holder.
        final Row row = rows.get(position);
        final List<ChatMessage> messages = getGroupMessages(row);
        final ChatMessage message = getMessage(messages, row);
        final long messageId = message.getFingerprint();
        final boolean isUser = message.isFromOwner();
        final ChatUser operator = message.getUser();
        // A receipt shows only on an owner message that is read and has no later read owner
        // message of a user type.
        final boolean isRead = isUser && message.isRead() && isLastInRun(position);

        // For fingerprints -10001 and -10003, and for the last message of a group, the next
        // message stays null, so the row always ends its sender run.
        final boolean isSystemOrLast = isSystemOrLast(messageId, messages, row);
        final ChatMessage nextMessage = isSystemOrLast ? null : getNextMessage(messages, row);
        final ChatMessage prevMessage = getPreviousMessage(messageId, messages, row);
        // A run of messages from the same sender ends at this message.
        final boolean isRunEnd = isSystemOrLast || !isSameSender(operator, nextMessage);
        // The previous message in the collection is from the same sender.
        final boolean isUpped = isSameSender(operator, prevMessage);

        // Every message row shares the common message holder.
        MessageRowViewHolder baseHolder = (MessageRowViewHolder) holder;

        baseHolder.setFromOwner(isUser);

        // Only answerable messages carry an avatar; all other messages show read and delivery
        // state instead.
        final ChatUser operatorAvatar = message.isAnswerable() ? message.getUser() : null;

        if (operatorAvatar != null) { // This is an answerable message.
            // && binds tighter than ||. So -10001 always shows the avatar, -10003 never does, and
            // any other id shows it only when the previous message in the group has a different
            // sender.
            final boolean shouldDisplayAvatar =
                    messageId == -10001L || messageId != -10003L
                            && !isUpped;

            if (shouldDisplayAvatar) {
                baseHolder.setOperator(operatorAvatar);
            }
            baseHolder.setAvatarVisible(shouldDisplayAvatar);
            baseHolder.setDeliveryState(message.isDeliveryFailed(), message.isDelivering());
        } else { // This is not an answerable message.
            // Hide the avatar and set the read and delivery state.
            final boolean isMobileAppAllowed = settings == null || settings.isMobileAppAllowed();
            baseHolder.setAvatarVisible(false);
            baseHolder.setState(isRead, isMobileAppAllowed, message.isDeliveryFailed(),
                    message.isDelivering());
        }
        baseHolder.setSpacing(isRunEnd, isSystemOrLast);

        // The listener captures this bind's message and row, and a later bind replaces it. A tap
        // retries only a failed delivery that is not already in flight: owner messages are posted
        // again, and other messages of an updatable type have their content resent under the same
        // fingerprint.
        holder.itemView.setOnClickListener((View v) -> {
            if (message.isDeliveryFailed() && !message.isDelivering()) {
                if (isUser) {
                    CrispBus.getInstance().postMessage(message);
                } else if (MessageType.isUpdatableMessage(row.type)) {
                    CrispBus.getInstance().updateMessageContent(
                            message.getFingerprint(),
                            message.getContent()
                    );
                }
            }
        });

        // Each content cast assumes onCreateViewHolder built this holder for the row's type.
        // Because instanceof also matches subclasses, the first branch whose type the holder
        // extends wins, so a subtype must be tested above its supertype.
        if (holder instanceof MessageTextViewHolder) {
            MessageTextViewHolder textHolder = (MessageTextViewHolder) holder;
            String text = ((TextContent) message.getContent()).getText();
            textHolder.bind(text);
            textHolder.bindPreview(message.getFirstPreview());
        } else if (holder instanceof AnimationViewHolder) {
            ((AnimationViewHolder) holder).bind((AnimationMessage) message.getContent());
        } else if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).bind((AudioMessage) message.getContent());
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).bind((FieldContent) message.getContent(), message.getFingerprint());
        } else if (holder instanceof FileViewHolder) {
            ((FileViewHolder) holder).bind((FileMessage) message.getContent());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind((FileMessage) message.getContent());
        } else if (holder instanceof PickerViewHolder) {
            ((PickerViewHolder) holder).bind((PickerMessage) message.getContent(), message.getFingerprint());
        } else if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).bind((PickerMessage) message.getContent(), message.getFingerprint());
        } else if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).bind((CarouselContent) message.getContent());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Reverses the ordinal encoding used by getItemViewType.
        MessageType type = MessageType.values()[viewType];
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (type) {
            case DATE:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_date, parent, false);

                holder = new DateViewHolder(view);

                break;
            // Every message type inflates the shared row layout and swaps its ViewStub placeholder
            // for a type-specific content layout. The layout params set on the stub are carried
            // over to the inflated view, and a stub can be inflated only once, so this happens
            // once per created holder.
            case MESSAGE_FIELD:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub fieldStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                // Field, picker-style and carousel content fills the full width; animation, file,
                // image, text, audio and typing content wraps its own width.
                fieldStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                fieldStub.setLayoutResource(R.layout.crisp_sdk_message_content_field);
                fieldStub.inflate();

                holder = new TextViewHolder(view);
                break;
            // Identity, notification, feedback and game-invite rows all inflate the same ask
            // content layout and differ only in the holder class that fills it.
            case MESSAGE_IDENTITY:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub askStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                askStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                askStub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
                askStub.inflate();

                holder = new AskViewHolder(view);
                break;
            case MESSAGE_NOTIFICATION:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub notificationStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                notificationStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                notificationStub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
                notificationStub.inflate();

                holder = new NotificationViewHolder(view);
                break;
            case MESSAGE_PICKER:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub pickerStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                pickerStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                pickerStub.setLayoutResource(R.layout.crisp_sdk_message_content_picker);
                pickerStub.inflate();

                holder = new PickerViewHolder(view);
                break;
            case MESSAGE_ANIMATION:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub animationStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                animationStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                animationStub.setLayoutResource(R.layout.crisp_sdk_message_content_animation);
                animationStub.inflate();

                holder = new AnimationViewHolder(view);
                break;
            case MESSAGE_FILE:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub fileStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);
                fileStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                fileStub.setLayoutResource(R.layout.crisp_sdk_message_content_file);
                fileStub.inflate();

                holder = new FileViewHolder(view);
                break;
            case MESSAGE_IMAGE:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub imageStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                imageStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                imageStub.setLayoutResource(R.layout.crisp_sdk_message_content_image);
                imageStub.inflate();

                holder = new ImageViewHolder(view);
                break;
            case MESSAGE_TEXT:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub textStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                textStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                textStub.setLayoutResource(R.layout.crisp_sdk_message_content_text);
                textStub.inflate();

                holder = new MessageTextViewHolder(view);
                break;
            case MESSAGE_AUDIO:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub audioStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                audioStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                audioStub.setLayoutResource(R.layout.crisp_sdk_message_content_audio);
                audioStub.inflate();

                holder = new AudioViewHolder(view);
                break;
            case MESSAGE_FEEDBACK:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub rateStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                rateStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                rateStub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
                rateStub.inflate();

                holder = new RateViewHolder(view);
                break;
            case MESSAGE_GAME_INVITE:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub promptStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                promptStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                promptStub.setLayoutResource(R.layout.crisp_sdk_message_content_ask);
                promptStub.inflate();

                holder = new PromptViewHolder(view);
                break;
            case MESSAGE_TYPING:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub typingStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                typingStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                typingStub.setLayoutResource(R.layout.crisp_sdk_message_content_typing);
                typingStub.inflate();

                holder = new TypingViewHolder(view);
                break;
            case MESSAGE_CAROUSEL:
                view = inflater.inflate(R.layout.crisp_sdk_row_message_content, parent, false);

                ViewStub carouselStub = view.findViewById(R.id.crisp_sdk_message_content_placeholder);

                carouselStub.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                carouselStub.setLayoutResource(R.layout.crisp_sdk_message_content_carousel);
                carouselStub.inflate();

                holder = new CarouselViewHolder(view);
                break;
        }

        // Null only for a view type that has no case above.
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // After detach, updateAskAt and resetHolderAt do nothing.
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Audio holders get onAttached and onDetached, and the typing holder starts and stops its
        // animations, as their views enter and leave the window.
        if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).onAttached();
        }

        if (holder instanceof TypingViewHolder) {
            ((TypingViewHolder) holder).startAnimations();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof AudioViewHolder) {
            ((AudioViewHolder) holder).onDetached();
        }

        if (holder instanceof TypingViewHolder) {
            ((TypingViewHolder) holder).stopAnimations();
        }
    }

    private ChatMessage getNextMessage(List<ChatMessage> messages, Row row) {
        // Null for the last message of its group; the lookup never crosses into the next group.
        return row.messageIndex < messages.size() - 1
                ? messages.get(row.messageIndex + 1)
                : null;
    }

    /**
     * Update the answered ask at the given adapter position.
     * @param position the position of the ask.
     * @param type the selected ask type.
     */
    public void updateAskAt(int position, ContactChannel.ChannelOption type) {
        // Check if the recycler is available, bound and using the right view holder.
        if (recyclerView != null) {
            // Returns null when no holder is laid out at that position, and instanceof then fails,
            // so off-screen rows and rows that are not asks are left untouched.
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof AskViewHolder) {
                ((AskViewHolder) holder).onTypeSelected(type);
            }
        }
    }

    public void onMessageReceived(@Nullable ChatMessage message) {
        reload();
    }

    /**
     * Reset the holder at the given adapter position.
     * @param position the position of the holder to reset.
     */
    public void resetHolderAt(final int position) {
        // Check if the recycler is available, bound and using the right view holder.
        if (recyclerView != null) {
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            // Every message holder extends MessageRowViewHolder, so any laid-out message row can be
            // reset. Date rows are left alone.
            if (holder instanceof MessageRowViewHolder) {
                ((MessageRowViewHolder) holder).reset();
            }
        }
    }

    /**
     * Get the ids of the messages pending read that are between the top of the list and
     * the given limit (included).
     *
     * @param limit The adapter position limit
     * @return The ids of the messages pending read that are between the top of the list and
     * the given limit (included).
     */
    public List<Long> getIdsUpTo(int limit) {
        // Positions are counted as in buildRows: one for each header and one for each message.
        final List<Long> ids = new ArrayList<>();
        int itemCount = 0;
        // Iterates a shallow copy, so entries added to or removed from the map during the loop
        // cannot disturb it; the message lists themselves are still shared.
        final TreeMap<Date, ArrayList<ChatMessage>> clonedMessagesByDate =
                new TreeMap<>(messagesByDate);
        for (Map.Entry<Date, ArrayList<ChatMessage>> entry : clonedMessagesByDate.entrySet()) {
            // Once the limit is passed, the loop stops before starting another group.
            if (itemCount > limit) break;
            Date date = entry.getKey();
            if (!date.equals(ClientInfo.MIN_DATE) && !date.equals(ClientInfo.MAX_DATE)) {
                itemCount++; // Date header.
            }
            for (ChatMessage message : entry.getValue()) {
                // The position is compared before it is incremented, so the message at exactly
                // limit is still included. Example: limit 2 with one dated group [m0, m1, m2]
                // counts the header at 0, takes m0 at 1 and m1 at 2, then stops at m2 because 3 >
                // 2.
                if (itemCount++ > limit) break;
                if (message.isPendingRead()) {
                    ids.add(message.getFingerprint());
                }
            }
        }
        return ids;
    }

    private ChatMessage getMessage(List<ChatMessage> messages, Row row) {
        // messageIndex is -1 for date rows, so this may only be called with message rows.
        return messages.get(row.messageIndex);
    }

    // Messages -10001 and -10003 (typing) always end their run, as does the last one of a group.
    private boolean isSystemOrLast(long messageId, List<ChatMessage> messages, Row row) {
        return messageId == -10001L
                || messageId == -10003L
                || row.messageIndex == messages.size() - 1;
    }

    @SuppressWarnings("unchecked")
    private List<ChatMessage> getGroupMessages(Row row) {
        // Copies the entry set into an array on each call and indexes it by groupIndex, which is
        // only valid while messagesByDate is the map the rows were built from.
        return ((Map.Entry<Date, ArrayList<ChatMessage>>) messagesByDate.entrySet().toArray()[row.groupIndex]).getValue();
    }

    private boolean isSameSender(ChatUser operator, ChatMessage model) {
        // A null model counts as a null user, and Objects.equals treats two nulls as equal, so a
        // null operator matches a missing neighbour.
        return Objects.equals(operator, model != null ? model.getUser() : null);
    }

    /**
     * Returns the adapter position backing {@code messageId}, or {@code -1}
     * when the id is unknown (date separators have no message id).
     */
    public int getPositionById(long messageId) {
        // Only message rows are indexed; for a duplicated fingerprint this gives the row built
        // last.
        final Row row = rowsById.get(messageId);
        return row != null ? row.position : -1;
    }

    public void onMessagesUpdated(List<Long> updatedIds) {
        reload();
    }

    private void reload() {
        // Refresh the message list and rebuild the row index in one step so
        // the adapter stays consistent.
        messagesByDate = SessionStore.peekInstance().getMessagesByDate();
        // buildRows must follow the reassignment so that the indexes refer to the new map.
        // notifyDataSetChanged comes last so RecyclerView rebinds against the rebuilt rows.
        buildRows();
        notifyDataSetChanged();
    }

    public void setSettings(@Nullable SettingsEvent settings) {
        // Does not notify; new settings reach a row only when that row is next bound.
        this.settings = settings;
    }

    /**
     * Rebuilds the flat {@link #rows} index from {@link #messagesByDate}.
     */
    private void buildRows() {
        // Fresh collections on each call, so no row from the previous map survives a rebuild.
        rows = new ArrayList<>();
        rowsById = new TreeMap<>();

        int groupIndex = 0;
        int position = 0;

        for (Map.Entry<Date, ArrayList<ChatMessage>> dateGroup : messagesByDate.entrySet()) {
            final Date date = dateGroup.getKey();

            // Groups keyed by MIN_DATE or MAX_DATE get no header but still use up a groupIndex.
            if (!date.equals(ClientInfo.MIN_DATE) && !date.equals(ClientInfo.MAX_DATE)) {
                final Row dateRow = Row.forDate(groupIndex, position);
                rows.add(dateRow);
                position++;
            }

            int messageIndex = 0;
            for (ChatMessage message : dateGroup.getValue()) {
                // position advances for headers and messages alike, so it stays equal to the row's
                // index in rows; messageIndex restarts at 0 in each group.
                final Row messageRow = Row.forMessage(message, groupIndex, messageIndex, position);
                rows.add(messageRow);
                rowsById.put(message.getFingerprint(), messageRow);
                messageIndex++;
                position++;
            }

            groupIndex++;
        }
    }

    private ChatMessage getPreviousMessage(long messageId, List<ChatMessage> messages, Row row) {
        // Matches isSystemOrLast: -10001, -10003 and the first message of a group have no previous
        // message, so they never count as sharing a sender with it.
        return messageId != -10001L
                && messageId != -10003L
                && row.messageIndex > 0
                ? messages.get(row.messageIndex - 1)
                : null;
    }

}
