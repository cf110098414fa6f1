package com.velmerel.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.billingclient.api.PlayStore;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;
import com.velmerel.student.util.SingleAction;
import com.velmerel.student.util.PreferencesDataStoreUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import javax.imageio.ImageIO;

/** What the tests share: the stand-in server (emptied for each test) and the app's start from its launcher intent. */
public final class AppTest {
    private AppTest() {
    }

    /**
     * The stand-in server, with the app pointed at it, emptied for this test; the app's static state that
     * outlives a test (the stored token and onboarding flag, the click guard) starts fresh too; the upgrade
     * tutorial counts as seen (LoginTest clears that itself).
     */
    public static StandInServer server() {
        // One server is shared by all tests, so its store is cleared here rather than rebuilt.
        StandInServer server = StandInServer.shared();
        server.store().clear();
        PlayStore.clear();
        Context context = RuntimeEnvironment.getApplication();
        UserStore.INSTANCE.removeToken(context);
        PreferencesDataStoreUtil.INSTANCE.removeKey(context, "ONBOARDING_VIEWED");
        UserStore.INSTANCE.setUpgradeTutorialViewed(context);
        // A guard left disabled by the last test's click would swallow this test's first click.
        SingleAction.Companion.setActionEnabled(true);
        return server;
    }

    /** Starts the app as the launcher does. */
    public static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the start sees the same action and category as a
        // real launch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume to visible before returning.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads); fails after 60 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            // Idles before each check, so even a condition already true lets queued main-thread
            // work run once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition met just at the deadline still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                // The sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets a shown snackbar time out and leave (its 1.5 s and the animations in and out). A snackbar shown while
     * another is up, even leaving, waits in Material's queue held only weakly, so a garbage collection in that
     * moment drops it: each message is seen to go first.
     */
    public static void snackbarTimesOut() {
        // Advances the looper clock by 3 s, covering the 1.5 s display and both animations,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits until the view with this id is attached and shown. */
    public static boolean waitForView(Activity activity, int id) {
        waitFor(() -> {
            View v = activity.findViewById(id);
            return v != null && v.isShown();
        });
        // Always true: a view that never shows fails inside waitFor by throwing.
        return true;
    }

    /** The first fragment of this type in the manager or the managers of its fragments. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
        // Depth first: a fragment is checked before its children. Returns null when nothing
        // matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = findFragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The first view with this id in the tree under the view. */
    public static View findView(View view, int id) {
        // Checks the view itself before its children, depth first. Returns null when no view has
        // the id.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Writes a photo (PNG) of the text for the stand-in's OCR (Tesseract) to read: black 32 px letters across the middle of a white 1000x300 sheet; no text is a blank sheet. */
    public static File photo(File file, String text) throws IOException {
        BufferedImage image = new BufferedImage(1000, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 1000, 300);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 32));
        // Centres the text: a 400 px wide line starts at (1000 − 400) / 2 = 300. The baseline at
        // 160 sits near the middle of the 300 px height. Empty text is 0 wide and draws nothing.
        g.drawString(text, (1000 - g.getFontMetrics().stringWidth(text)) / 2, 160);
        g.dispose();
        ImageIO.write(image, "png", file);
        return file;
    }
}
