package im.crisp.client.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A single-choice toggle group (the header's chat/helpdesk and the media panel's
 * smileys/GIFs switches) with one listener, told the id of the button that becomes checked.
 */
public final class CrispSegmentedButton extends MaterialButtonToggleGroup {

    public interface OnButtonCheckedListener {
        void onButtonChecked(int buttonId);
    }

    private OnButtonCheckedListener listener;

    public CrispSegmentedButton(Context context) {
        this(context, null);
    }

    public CrispSegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleSelection(true);
        // With selection required, tapping the checked button does not uncheck it, so once one is
        // checked one always is.
        setSelectionRequired(true);
        addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecks are ignored: only the newly checked id is reported, and nothing when no
            // listener is set.
            if (isChecked && listener != null) {
                listener.onButtonChecked(checkedId);
            }
        });
    }

    public void setOnButtonCheckedListener(OnButtonCheckedListener listener) {
        this.listener = listener;
    }
}
