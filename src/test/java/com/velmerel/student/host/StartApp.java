package com.velmerel.student.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmerel.standin.StandInServer;
import com.velmerel.student.MainActivity;
import com.velmerel.student.SubscriptionTest;
import com.velmerel.student.authentication.UserStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: runs the app under Robolectric from its launcher intent against
 * the seeded stand-in server, signed in as a student, with the store selling the plans the paywall offers,
 * prints the texts the first screen shows and saves a screenshot to target/start-screen.png. Surefire leaves
 * this package out unless -Dtest names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.shared();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann", "lastName", "Lee");
        Map<String, Object> maths = server.store().add("SubjectType", "title", "Mathematics");
        server.store().add("BookType", "title", "Calculus", "author", "J. Stewart", "edition", 8, "slug", "calculus", "subject", maths.get("id"));
        // Stored before buildActivity, so the token is already in place when the activity starts.
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        SubscriptionTest.sellPlans();

        android.content.Context context = RuntimeEnvironment.getApplication();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup()) {
            MainActivity activity = c.get();
            View main = activity.findViewById(com.velmerel.student.R.id.main_pager);
            // Waits at most 20 s; breaking needs the pager visible and more than 3 s gone (now >
            // end - 17000), so a pager visible at 1 s keeps the loop idling until just past 3 s.
            long end = System.currentTimeMillis() + 20_000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (main.getVisibility() == View.VISIBLE && System.currentTimeMillis() > end - 17_000) break;
                Thread.sleep(50);
            }
            // The loop may end by timeout, and this idle flushes whatever was posted during its
            // last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== The first screen shows:");
            print(root);
            // Sized to the decor view's laid-out width and height; PNG is lossless, so the quality
            // 100 below is ignored.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File out = new File("target/start-screen.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("== Screenshot: " + out.getAbsolutePath());
        }
    }

    private static void print(View view) {
        // Skips a hidden view together with its subtree, so only visible, non-empty texts print,
        // depth first in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
