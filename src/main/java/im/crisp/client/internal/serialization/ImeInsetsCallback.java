package im.crisp.client.internal.serialization;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import im.crisp.client.internal.player.ResourceUtils;

/**
 * Applies system bar and IME insets to the bound view as margins and horizontal padding, and moves
 * the view with translationY while an IME animation runs. The instance must be both the view's
 * insets listener and its animation callback.
 */
public final class ImeInsetsCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    /**
     * Base top margin applied above the system bars inset
     */
    private static int baseMargin = 0;

    /**
     * State of the IME
     */
    private enum ImeState {
        /**
         * The IME is hidden
         */
        HIDDEN,
        /**
         * The IME has started expanding but the animation is not over yet
         */
        EXPANDING,
        /**
         * The IME is presented in expanded state
         */
        EXPANDED,
        /**
         * The IME is hiding but the animation is not over yet
         */
        HIDING
    }

    /**
     * The binded view
     */
    private View rootView;

    /**
     * The state of the IME state machine
     */
    private ImeState state = ImeState.HIDDEN;

    /**
     * Last saved window insets from {@link #onApplyWindowInsets(View, WindowInsetsCompat)}
     */
    private WindowInsetsCompat lastInsets;

    /**
     * Bottom inset recorded in the expanded state
     */
    private int savedBottomInset;

    /**
     * Holds true if an IME animation is running
     */
    private boolean animating;

    public ImeInsetsCallback(Window window) {
        // Child views still receive the IME animation callbacks after this one.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        // The margin is static, so it is computed once from the first window's density and reused
        // by every later instance.
        if (baseMargin == 0) {
            baseMargin = ResourceUtils.dpToPx(window.getContext(),10);
        }
        // The window stops applying system bar insets itself, so this class has to apply them, or
        // content would sit under the bars.
        WindowCompat.setDecorFitsSystemWindows(window,false);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        rootView = view;
        lastInsets = insets;
        int imeType = WindowInsetsCompat.Type.ime();
        int systemBarsType = WindowInsetsCompat.Type.systemBars();
        Insets systemBarsInsets = insets.getInsets(systemBarsType);
        // Union of IME and system bars, so the bottom is the larger of the two: the keyboard
        // height when it is shown, the navigation bar otherwise.
        Insets imeInsets = insets.getInsets(imeType + systemBarsType);
        // IME height beyond the navigation bar, never negative. With the IME at 900 px and the nav
        // bar at 48 px this is 852; with the IME hidden it is 0.
        Insets imeInsetsMinusDockings = Insets.max(Insets.subtract(imeInsets, systemBarsInsets), Insets.NONE);
        boolean isKeyboardHidden = !insets.isVisible(imeType);
        // Update the state only if there is no running animation
        if (!animating) {
            // During an animation the state set by onProgress is kept, so end-state insets
            // delivered mid-animation change nothing.
            state = !isKeyboardHidden ? ImeState.EXPANDED : ImeState.HIDDEN;
        }
        // The cast requires the view's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // EXPANDING and HIDING leave the current margins untouched.
        switch (state) {
            case HIDDEN:
                // HIDDEN ==> Apply base and top inset as top margin, bottom inset as bottom margin
                lp.topMargin = baseMargin + systemBarsInsets.top;
                lp.bottomMargin = systemBarsInsets.bottom;
                // Reset the saved insets to 0
                if (!animating) {
                    savedBottomInset = 0;
                }
                break;
            case EXPANDED:
                if (!animating) {
                    // EXPANDED ==> Apply base, top inset and keyboard dockings (bottom inset) subtraction result as top margin, and IME insets as bottom margin
                    lp.topMargin = baseMargin + systemBarsInsets.top - imeInsetsMinusDockings.bottom;
                    lp.bottomMargin = imeInsets.bottom;
                    // Kept as the starting offset for the HIDING translation.
                    savedBottomInset = imeInsetsMinusDockings.bottom;
                }
                break;
        }
        // Apply margins
        view.setLayoutParams(lp);
        // Apply horizontal padding insets
        // Left | Top | Right | Bottom
        view.setPadding(systemBarsInsets.left,0,systemBarsInsets.right,0);
        // Consume the used insets
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Only the end of an IME animation leaves animation mode. Insets are re-applied after
        // animating is cleared, so the final state and margins are computed before the translation
        // is removed.
        if (animating && (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            animating = false;
            if (rootView != null && lastInsets != null) {
                // Reset the progress (animation should be over now)
                ViewCompat.dispatchApplyWindowInsets(rootView,lastInsets);
                rootView.setTranslationY(0.0f);
            }
        }
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // The end-state insets are dispatched after onPrepare, so the flag must be set here to
        // keep them from moving the margins early.
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            animating = true;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        int systemBarsType = WindowInsetsCompat.Type.systemBars();
        int imeType = WindowInsetsCompat.Type.ime();
        Insets systemBarsInsets = insets.getInsets(systemBarsType);
        Insets imeInsets = insets.getInsets(systemBarsType + imeType);
        Insets imeInsetsMinusDockings = Insets.max(Insets.subtract(imeInsets, systemBarsInsets), Insets.NONE);
        boolean isKeyboardHidden = !insets.isVisible(imeType);
        // The first frame only switches to EXPANDING or HIDING and moves nothing. The state stays
        // there until insets are re-applied in onEnd.
        switch (state) {
            case HIDDEN:
            case EXPANDED:
                state = !isKeyboardHidden ? ImeState.HIDING : ImeState.EXPANDING;
                break;
            case EXPANDING:
                // Animate upwards
                rootView.setTranslationY(imeInsetsMinusDockings.top - imeInsetsMinusDockings.bottom);
                break;
            case HIDING:
                // Animate downwards
                rootView.setTranslationY(savedBottomInset - (imeInsetsMinusDockings.bottom - imeInsetsMinusDockings.top));
                break;
        }
        return insets;
    }
}
