/*
 * View holder whose item view is a single TextView showing a date with its weekday, formatted by
 * DateUtils for the device's locale.
 */
package im.crisp.client.internal.typing;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

/**
 * The day separator above each day's messages.
 */
final class DateViewHolder extends RecyclerView.ViewHolder {

    DateViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast needs the row's root to be a TextView; the flags show the date and weekday but not
     * the time of day.
     */
    void bind(Date date) {
        ((TextView) itemView).setText(DateUtils.formatDateTime(itemView.getContext(), date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
    }
}
