/*
 * A typing-indicator chat row with three dots in a themed bubble that bounce in a staggered,
 * endless loop. Pixel metrics are cached in static fields shared by all holders. Each holder
 * builds its animators once, and the caller starts and stops them. The avatar and spacing
 * overrides keep the row's layout fixed and pull it upward.
 */
package im.crisp.client.internal.typing;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.ResourceUtils;
import im.crisp.client.internal.serialization.ThemeHelper;

final class TypingViewHolder extends MessageViewHolder {
    /**
     * This cache is shared by every instance and is filled from the first holder's context. Zero
     * means it has not been read yet.
     */
    private static int bounceOffset = 0;
    private static int dotTopMargin = 0;

    private final View dot1;
    private final View dot2;
    private final View dot3;

    private ObjectAnimator dot1Animator;
    private ObjectAnimator dot2Animator;
    private ObjectAnimator dot3Animator;

    TypingViewHolder(@NonNull View itemView) {
        super(itemView);

        // Read metrics
        if (bounceOffset == 0 || dotTopMargin == 0) {
            // Both values come from negative dp amounts, so they scale with screen density and are
            // non-zero once read, which lets the zero test above skip later reads.
            Context context = itemView.getContext();
            bounceOffset = ResourceUtils.dpToPx(context, -5);
            dotTopMargin = ResourceUtils.dpToPx(context, -11);
        }

        // Initialize dots
        dot1 = itemView.findViewById(R.id.crisp_sdk_compose_dot_1);
        dot2 = itemView.findViewById(R.id.crisp_sdk_compose_dot_2);
        dot3 = itemView.findViewById(R.id.crisp_sdk_compose_dot_3);
        // The dots must be found before theming, because applyTheme tints them.
        applyTheme(itemView.getContext());

        // Create animations
        createAnimators();
    }

    /**
     * The keyframes are fractions of 1500 ms. A dot rests until 255 ms, moves up to bounceOffset
     * (negative, so upward) by 630 ms, returns by 1005 ms, and then rests. One holder of keyframes
     * drives all three dots.
     */
    private void createAnimators() {
        // 0.000 => 0.000 // 0ms
        // 0.170 => 0.000 // 255ms
        // 0.420 => bounceOffset // 630ms
        // 0.670 => 0.000 // 1005ms
        // 1.000 => 0.000 // 1500ms
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofKeyframe("translationY",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.17f, 0f),
                Keyframe.ofFloat(0.42f, bounceOffset),
                Keyframe.ofFloat(0.67f, 0f),
                Keyframe.ofFloat(1f, 0f)
        );
        dot1Animator = ObjectAnimator.ofPropertyValuesHolder(dot1, propertyValuesHolder);
        dot1Animator.setDuration(1500);
        dot1Animator.setRepeatCount(ObjectAnimator.INFINITE);
        dot2Animator = ObjectAnimator.ofPropertyValuesHolder(dot2, propertyValuesHolder);
        dot2Animator.setDuration(1500);
        // A start delay applies once per start() and not between repeats. The 0, 250 and 500 ms
        // offsets therefore persist, and each dot stays a quarter and a half second behind the
        // first.
        dot2Animator.setStartDelay(250);
        dot2Animator.setRepeatCount(ObjectAnimator.INFINITE);
        dot3Animator = ObjectAnimator.ofPropertyValuesHolder(dot3, propertyValuesHolder);
        dot3Animator.setDuration(1500);
        dot3Animator.setStartDelay(500);
        dot3Animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Applies the theme colors to the bubble and the dots.
     */
    @Override
    protected void applyTheme(Context context) {
        // The base message theme is applied first, and then the bubble color is overridden with
        // the theme's regular color.
        super.applyTheme(context);

        // Process theme colors
        ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();

        // Parse relevant colors
        int themeColorRegular = themeColor.getRegular(context);
        int themeColorReverse = themeColor.getReverse(context);
        // One ColorStateList instance tints all three dots alike.
        ColorStateList themeColorReverseTint = ColorUtils.toColorStateList(themeColorReverse);

        // Apply colors
        ((CardView) bubble).setCardBackgroundColor(themeColorRegular);
        dot1.setBackgroundTintList(themeColorReverseTint);
        dot2.setBackgroundTintList(themeColorReverseTint);
        dot3.setBackgroundTintList(themeColorReverseTint);
    }

    @Override
    void setAvatarVisible(boolean isNextSameAuthor) {
        // INVISIBLE keeps the avatar's space, so the bubble stays aligned with other messages,
        // while GONE removes the details line. The argument is ignored.
        avatarView.setVisibility(View.INVISIBLE);
        detailsView.setVisibility(View.GONE);
    }

    void startAnimations() {
        // All three start at the same moment, and only their start delays set them apart.
        dot1Animator.start();
        dot2Animator.start();
        dot3Animator.start();
    }

    void stopAnimations() {
        // end() jumps each animator to its final value, translationY 0, so the dots rest on the
        // baseline instead of freezing mid-bounce.
        dot1Animator.end();
        dot2Animator.end();
        dot3Animator.end();
    }

    @Override
    void setSpacing(boolean isPrevSameAuthor, boolean isNextSameAuthor) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The negative margin pulls the row upward into the space above it. Both author arguments
        // are ignored.
        layoutParams.topMargin = dotTopMargin;
        layoutParams.bottomMargin = messageSpacing;
        itemView.setLayoutParams(layoutParams);
        itemView.invalidate();
    }
}
