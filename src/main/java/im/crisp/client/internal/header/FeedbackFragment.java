/*
 * Runs a star-rating feedback form with five star checkboxes, a comment field and a submit button.
 * Checking any star goes through checkStarsUpTo, which checks every star up to that one and
 * unchecks the rest, so the checked stars always form a run from the first. Each star change or
 * text edit calls updateSubmitState to enable or disable the button. On submit, the rating is the
 * length of that run, and it is sent with the comment through CrispBus. onCreateView looks up the
 * views, then themes them, then binds listeners, and the handlers rely on that order.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.serialization.ViewTintUtils;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Feedback request panel.
 */
public final class FeedbackFragment extends CrispBaseFragment
{

    /**
     * Filled with the localized rating title in applyTheme.
     */
    private TextView titleView;

    /**
     * Holds the stars in layout order; a star's position plus one is the rating it stands for.
     */
    private ArrayList<MaterialCheckBox> starCheckBoxes = new ArrayList<>(5);

    /**
     * Any state change, check or uncheck, is turned into "select up to this star". Unchecking the
     * third of three checked stars therefore re-checks it and leaves the rating at 3, so once a
     * star is chosen the rating can't drop back to zero.
     */
    private final MaterialCheckBox.OnCheckedStateChangedListener starCheckedListener = (checkBox, state) ->
    {
        // Gives -1 for a checkbox that is not in the list, and such events are ignored.
        int index = starCheckBoxes.indexOf(checkBox);
        if (index != -1)
        {
            checkStarsUpTo(index);
        }
    };

    private TextInputLayout inputLayout;
    private AppCompatEditText inputEditText;

    private MaterialButton submitButton;

    /**
     * Must be paired with removeStarListeners; adding twice without removing would register the
     * same listener twice on each star.
     */
    private void addStarListeners()
    {
        for (MaterialCheckBox checkBox : starCheckBoxes)
        {
            checkBox.addOnCheckedStateChangedListener(starCheckedListener);
        }
    }

    private void updateSubmitState()
    {
        CharSequence inputValue = inputEditText.getText();
        // Checking only the first star is enough because the stars are always checked as a run
        // from the start, so a checked first star means a rating of at least 1.
        boolean canSubmit = starCheckBoxes.get(0).isChecked()
                && inputValue != null  // input EditText should be “filled”
                && inputValue.length() > 0;  // input EditText can NOT be empty
        submitButton.setEnabled(canSubmit);
    }

    private void submitFeedback()
    {
        // Counts checked stars from the first and stops at the first unchecked one. With stars 1
        // to 3 checked, the rating is 3.
        int rating = 0;
        for (MaterialCheckBox starCheckBox : starCheckBoxes)
        {
            if (starCheckBox.isChecked())
            {
                ++rating;
            }
            else
            {
                break;
            }
        }

        // Left null when the field is empty, so an empty comment never counts as one.
        String comment = null;
        {
            Editable editable = inputEditText.getText();
            if (editable != null && editable.length() > 0)
            {
                comment = editable.toString();
            }
        }
        // Sends nothing unless both a rating and a comment exist, matching the rule that enables
        // the button.
        if (rating > 0 & comment != null)
        {
            CrispBus.getInstance().sendRate(rating, comment);
        }
    }

    private void removeStarListeners()
    {
        for (MaterialCheckBox checkBox : starCheckBoxes)
        {
            checkBox.removeOnCheckedStateChangedListener(starCheckedListener);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.crisp_sdk_fragment_feedback;
    }

    @Override
    protected void onHidden()
    {
        // Clears the bus's pending flag when the panel is hidden.
        CrispBus.getInstance().setPending(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        titleView = root.findViewById(R.id.crisp_sdk_feedback_title);
        // Cleared first so that a recreated view doesn't append new stars after references to the
        // old view's stars.
        starCheckBoxes.clear();
        // Stars are added in order from 1 to 5, and that order fixes the rating each index yields.
        starCheckBoxes.add((MaterialCheckBox) root.findViewById(R.id.crisp_sdk_feedback_star_1));
        starCheckBoxes.add((MaterialCheckBox) root.findViewById(R.id.crisp_sdk_feedback_star_2));
        starCheckBoxes.add((MaterialCheckBox) root.findViewById(R.id.crisp_sdk_feedback_star_3));
        starCheckBoxes.add((MaterialCheckBox) root.findViewById(R.id.crisp_sdk_feedback_star_4));
        starCheckBoxes.add((MaterialCheckBox) root.findViewById(R.id.crisp_sdk_feedback_star_5));
        inputLayout = root.findViewById(R.id.crisp_sdk_feedback_input_layout);
        inputEditText = root.findViewById(R.id.crisp_sdk_feedback_input_edittext);
        submitButton = root.findViewById(R.id.crisp_sdk_feedback_submit);

        Context context = requireContext();
        // Theming comes before binding because it only sets colors, hint and labels, while
        // bindListeners needs the views looked up above.
        applyTheme(context);

        bindListeners();

        return root;
    }

    @Override
    protected void bindListeners()
    {
        super.bindListeners();

        addStarListeners();

        // Re-checks the submit rule after every edit, so the button turns on or off as the comment
        // goes from empty to non-empty.
        inputEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // Not implemented.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Not implemented.
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateSubmitState();
            }

        });

        submitButton.setOnClickListener((v) -> submitFeedback());
    }

    private void checkStarsUpTo(int index)
    {
        // Listeners are removed while stars are changed here; otherwise each setChecked call would
        // fire starCheckedListener and call this method again.
        removeStarListeners();
        final int count = starCheckBoxes.size();

        // The first pass checks indices 0 to index and leaves ix at index + 1. For index 1, stars
        // 0 and 1 are checked and ix ends at 2.
        int ix = 0;
        {
            final ListIterator<MaterialCheckBox> li = starCheckBoxes.listIterator();
            while (ix <= index && li.hasNext())
            {
                MaterialCheckBox checkBox = li.next();
                checkBox.setChecked(true);
                ix++;
            }
        }
        {
            // The second pass continues from ix and unchecks the rest. For index 1, that unchecks
            // indices 2, 3 and 4.
            final ListIterator<MaterialCheckBox> li = starCheckBoxes.listIterator(ix);
            while (ix < count && li.hasNext())
            {
                MaterialCheckBox checkBox = li.next();
                checkBox.setChecked(false);
                ix++;
            }
        }
        // The stars changed without their listeners, so the button state is refreshed here before
        // the listeners are put back.
        updateSubmitState();
        addStarListeners();
    }

    private void applyTheme(@NonNull Context context)
    {
        // Index 0 is the enabled color and index 1 is the disabled one, matching the order of the
        // states array below.
        int[] submitBackgroundColors = new int[2];
        ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        @ColorInt final int mainColor = themeColor.getRegular(context);
        submitBackgroundColors[0] = mainColor;  // At index 0;
        @ColorInt final int highlightColor = themeColor.getShade100(context);
        {
            TypedValue disabledAlphaHolder = new TypedValue();
            Resources resources = context.getResources();
            // Reads a float from a dimen resource, with references resolved, and uses it as the
            // alpha that fades the main color for the disabled button.
            resources.getValue(R.dimen.crisp_sdk_button_elevated_outlined_disabled, disabledAlphaHolder, true);
            final float disabledAlpha = disabledAlphaHolder.getFloat();
            submitBackgroundColors[1] = ColorUtils.applyAlpha(mainColor, disabledAlpha);  // At index 1;
        }

        titleView.setText(ThemeHelper.ChatStrings.getRateTitleText(context));

        ViewTintUtils.applyCursorColor(inputLayout, mainColor);
        ViewTintUtils.tintSelectHandles(inputEditText, mainColor);
        inputEditText.setHighlightColor(highlightColor);
        inputEditText.setHint(ThemeHelper.ChatStrings.getRatePlaceholderText(context));

        // A ColorStateList takes the first entry that matches, and the empty state set matches any
        // state. So the enabled entry must come first; otherwise the faded color would show even
        // when the button is enabled.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}};
        ColorStateList backgroundTint = new ColorStateList(states, submitBackgroundColors);
        submitButton.setBackgroundTintList(backgroundTint);
        submitButton.setText(ThemeHelper.ChatStrings.getRateSubmitLabel(context));
    }

}
