package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.canhub.cropper.CropImageView;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Snap-solve from the SNAPSOLVE tab: a picked photo cropped, read and matched, a PDF page, a guest's sign-up prompt. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SnapsolveTest {

    @org.junit.Before
    public void log() { org.robolectric.shadows.ShadowLog.stream = System.out;
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission perm) {}
            @Override public void checkExit(int status) { new Throwable("DBG exit " + status).printStackTrace(System.out); System.out.flush(); }
        });
    }

    @Test
    public void aPickedPhotoIsCroppedReadAndMatchedToAStoredQuestion() throws Exception {
        StandInServer server = AppTest.server();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        Object book = server.store().add("BookType", "title", "Biology", "slug", "biology").get("id");
        Object q = server.store().add("QuestionType", "text", "Label the parts of the cell in the image", "slug", "cell-parts", "isActive", true).get("id");
        server.store().add("QuestionMetaType", "question", q, "book", book, "problemNumber", "3");
        server.store().add("AnswerType", "question", q, "videoUrl", "cell.mp4", "isFinal", true);
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            pickPhoto(activity);
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_crop);
            CropImageView cropper = activity.findViewById(R.id.image_view);
            AppTest.waitFor(() -> cropper.getCropRect() != null);
            tap(activity.findViewById(R.id.use_button));
            AppTest.waitFor(() -> destination(activity) == R.id.navigation_snap_results);
            AppTest.waitFor(() -> activity.findViewById(R.id.result_count).isShown());
            assertEquals(1, server.store().all("QAQuestionType").size());
        }
    }

    private static void pickPhoto(MainActivity activity) throws Exception {
        AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
        tap(activity.findViewById(R.id.navigation_snapsolve));
        AppTest.waitForView(activity, R.id.gallery_button);
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { e.printStackTrace(System.out); System.out.flush(); prev.uncaughtException(t, e); });
        tap(activity.findViewById(R.id.gallery_button));
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static int destination(MainActivity activity) {
        androidx.navigation.NavDestination d = Navigation.findNavController(activity, R.id.nav_host_snapsolve).getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    /** Clicks as a user does, then lets the app's click guards (500 ms) run out. */
    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
