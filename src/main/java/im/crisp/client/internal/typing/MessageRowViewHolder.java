/*
 * Base holder for every message row: it finds the avatar, the bubble and the details line, and
 * subclasses bind their own content into the bubble. setFromOwner picks the row's side and
 * colours, and it must run before setAvatarVisible, because the user's rows hide the avatar as
 * GONE and setAvatarVisible leaves a GONE avatar alone. Delivery and read states go to the details
 * line. setSpacing sets the row's bottom margin from an 8 dp base.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.player.ResourceUtils;
import im.crisp.client.internal.serialization.ThemeHelper;

/**
 * The holder every message row shares (row layout crisp_sdk_row_message_content): the sender's
 * avatar, the content inflated into the row's stub (the bubble), and a line below it that tells
 * the delivery and read state. The user's rows sit at the end side, the operators' at the start.
 */
abstract class MessageRowViewHolder extends RecyclerView.ViewHolder {

    protected final ImageView avatarView;
    protected final View bubble;
    protected final TextView detailsView;
    /**
     * 8 dp in pixels, computed once per holder; this is the full gap after the last message of a
     * run.
     */
    protected final int messageSpacing;
    /**
     * Not final: applyTheme reloads it from a given context, and the text and picker holders call
     * that in their constructors.
     */
    protected int messageTextColor;

    MessageRowViewHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.crisp_sdk_message_avatar);
        bubble = itemView.findViewById(R.id.crisp_sdk_message_content);
        detailsView = itemView.findViewById(R.id.crisp_sdk_message_details);
        messageSpacing = ResourceUtils.dpToPx(itemView.getContext(), 8);
        messageTextColor = itemView.getContext().getResources().getColor(R.color.crisp_sdk_message_text);
    }

    protected void applyTheme(Context context) {
        messageTextColor = context.getResources().getColor(R.color.crisp_sdk_message_text);
    }

    void setFromOwner(boolean fromOwner) {
        ((LinearLayout) itemView).setGravity(Gravity.START);
        ((LinearLayout) itemView).setLayoutDirection(fromOwner ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // Only card bubbles get a colour: the theme's regular colour for the user, the operator
        // background colour for everyone else.
        if (bubble instanceof MaterialCardView) {
            ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
            Context context = itemView.getContext();
            ((MaterialCardView) bubble).setCardBackgroundColor(fromOwner
                    ? themeColor.getRegular(context)
                    : context.getResources().getColor(R.color.crisp_sdk_message_operator_background));
        }
        // INVISIBLE keeps the avatar's space, so operators' bubbles stay lined up while the avatar
        // is hidden; GONE drops that space on the user's rows.
        avatarView.setVisibility(fromOwner ? View.GONE : View.INVISIBLE);
    }

    void setOperator(ChatUser operator) {
        if (operator.getAvatar() != null) {
            Glide.with(avatarView).load(operator.getAvatar().toExternalForm()).circleCrop().into(avatarView);
        } else {
            // Clearing first cancels any load still pending for the operator this row showed
            // before, so it cannot replace the default image afterwards.
            Glide.with(avatarView).clear(avatarView);
            avatarView.setImageResource(R.drawable.crisp_sdk_avatar_default);
        }
        // The nickname is what screen readers announce for the avatar.
        avatarView.setContentDescription(operator.getNickname());
    }

    void setAvatarVisible(boolean visible) {
        // This guard keeps the user's rows avatar-free: the GONE set by setFromOwner is never
        // turned back into VISIBLE here.
        if (avatarView.getVisibility() != View.GONE) {
            avatarView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * For the operators' messages: only a failure or a pending delivery is told.
     */
    void setDeliveryState(boolean failed, boolean delivering) {
        if (failed) {
            showDetails(R.string.crisp_sdk_chat_chat_message_failed);
        } else if (delivering) {
            showDetails(R.string.crisp_sdk_chat_chat_message_sending);
        } else {
            detailsView.setVisibility(View.GONE);
        }
    }

    /**
     * For the user's messages: failed, sending, read (when the plan shows receipts) or sent.
     */
    void setState(boolean read, boolean receiptsAllowed, boolean failed, boolean delivering) {
        // Example: read true, receipts not allowed, not failed, not delivering ends in "sent",
        // since "read" is shown only when both read and receiptsAllowed hold.
        if (failed || delivering) {
            setDeliveryState(failed, delivering);
        } else if (read && receiptsAllowed) {
            showDetails(R.string.crisp_sdk_chat_chat_message_read);
        } else {
            showDetails(R.string.crisp_sdk_chat_chat_message_sent);
        }
    }

    /**
     * The last message of a sender's run is followed by the full spacing, the others by a quarter.
     */
    void setSpacing(boolean isRunEnd, boolean isSystemOrLast) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Integer division: a 16 px messageSpacing gives 4 px between messages of one run, and 10
        // px would give 2.
        layoutParams.bottomMargin = isRunEnd || isSystemOrLast ? messageSpacing : messageSpacing / 4;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Draws attention to the row: its bubble fades in again.
     */
    /**
     * Puts the focus in the row's input, for rows that have one.
     */
    void focusInput() {
    }

    void reset() {
        // Starts at 40% opacity and animates back to full over 600 ms.
        bubble.setAlpha(0.4f);
        bubble.animate().alpha(1f).setDuration(600).start();
    }

    protected void bindMessageText(MaterialCardView card, int textColor, int linkColor, TextView view, String text) {
        view.setText(text);
        view.setTextColor(textColor);
        view.setLinkTextColor(linkColor);
        // Turns web and email addresses in the text into clickable links, drawn in linkColor.
        Linkify.addLinks(view, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        // The card may be null; the text then goes into no content description.
        if (card != null) {
            card.setContentDescription(text);
        }
    }

    private void showDetails(int textRes) {
        detailsView.setText(textRes);
        detailsView.setVisibility(View.VISIBLE);
    }
}
