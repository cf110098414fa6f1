/*
 * Binds a plain text message row. bindMessageText first sets colours, links and the card's content
 * description. The text view is then set again to the smiley-drawn string from
 * NetworkEvent.getSmiledString, so the card's description keeps the raw text. The preview line
 * shows the given preview's title, or is hidden.
 */
package im.crisp.client.internal.typing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.channel.Preview;
import im.crisp.client.internal.smiley.NetworkEvent;

/**
 * A text message, with its smileys drawn, and the title of its first link preview when it has
 * one.
 */
final class MessageTextViewHolder extends MessageRowViewHolder {

    private final MaterialCardView card;
    private final TextView textView;
    private final TextView previewView;

    MessageTextViewHolder(@NonNull View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.crisp_sdk_text_bubble);
        textView = itemView.findViewById(R.id.crisp_sdk_text_content);
        previewView = itemView.findViewById(R.id.crisp_sdk_text_preview);
        // Reloads the message text colour from this row's context before any bind uses it.
        applyTheme(itemView.getContext());
    }

    void bind(String text) {
        bindMessageText(card, messageTextColor, messageTextColor, textView, text);
        textView.setText(NetworkEvent.getSmiledString(itemView.getContext(), text));
    }

    void bindPreview(Preview preview) {
        // Hidden both when there is no preview and when the preview has no title, so a recycled
        // row never shows a stale title.
        if (preview != null && preview.getTitle() != null) {
            previewView.setText(preview.getTitle());
            previewView.setVisibility(View.VISIBLE);
        } else {
            previewView.setVisibility(View.GONE);
        }
    }
}
