/*
 * Binds a file message row: it shows the file name, and a click on the bubble opens the file
 * through FileMessage.open.
 */
package im.crisp.client.internal.typing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import im.crisp.client.R;
import im.crisp.client.internal.message.FileMessage;

/**
 * A file message: its name; a click opens the file.
 */
final class FileViewHolder extends MessageRowViewHolder {

    private final TextView nameView;

    FileViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.crisp_sdk_file_name);
    }

    void bind(FileMessage message) {
        nameView.setText(message.getName());
        // Replaced on every bind, so a recycled row opens the file it now shows.
        bubble.setOnClickListener(v -> message.open(v.getContext()));
    }
}
