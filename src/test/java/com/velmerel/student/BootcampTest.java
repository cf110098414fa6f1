/*
 * Walks the bootcamp screens the hub opens: the course list, a course's overview with its join
 * button, a topic's lesson list, and a lesson with auto-play of the next one. seed fills the store
 * with courses, a topic, two lessons and a signed-in user before each test. Navigation is checked
 * through the hub's NavController destination. Each tap idles the main looper past the app's click
 * guard. A tall screen keeps every list row laid out, so children can be read by index.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Bootcamps from the hub: the list, a course's overview and joining it, a topic's playlist, a lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BootcampTest {
    /**
     * A fresh server from AppTest.server() for each test, filled by seed.
     */
    private StandInServer server;
    /**
     * The user's record and the Calculus course; their stored maps are read back to check joins.
     */
    private Map<String, Object> ann, course;

    @Before
    public void seed() {
        server = AppTest.server();
        ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        // An educator with a lower-case first name, to check how the list writes the name.
        Object eve = server.store().add("MyUserType", "firstName", "eve", "lastName", "stone").get("id");
        course = server.store().add("CurriculumCourseType", "title", "Calculus Bootcamp", "slug", "calculus", "educator", eve);
        server.store().add("CurriculumCourseType", "title", "Algebra Bootcamp", "slug", "algebra", "educator", eve);
        // No educator, so the list must leave this course out.
        server.store().add("CurriculumCourseType", "title", "Orphan Bootcamp", "slug", "orphan");
        Object topic = server.store().add("CurriculumTopicType", "title", "Limits", "slug", "limits").get("id");
        // Links the Limits topic to the Calculus course only, so that course's overview lists
        // exactly one topic.
        Object courseTopic = server.store().add("CurriculumCourseTopicType", "curriculumCourse", course.get("id"), "curriculumTopic", topic).get("id");
        // Each row gives a title, slug and sequence; the lessons get sequences 1 and 2, a
        // 75-second duration, and a video URL under the server's videos path.
        for (String[] v : new String[][] {{"What is a limit", "what-is-a-limit", "1"}, {"One-sided limits", "one-sided-limits", "2"}})
            server.store().add("CoursevideoType", "title", v[0], "slug", v[1], "sequence", Integer.valueOf(v[2]), "curriculumtopic", courseTopic,
                    "videoUrl", v[1], "cdnUrl", server.url() + "/videos/" + v[1] + ".mp4", "duration", 75.0, "description", "A lesson");
        // Set before any launch, so the app starts signed in.
        UserStore.INSTANCE.setToken(RuntimeEnvironment.getApplication(), server.tokenFor(ann));
    }

    @Test
    public void listShowsCoursesWithAnEducatorByTitle() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            ViewGroup list = openBootcamps(c.get());
            // Courses are ordered by title, so Algebra comes before Calculus.
            assertEquals("Algebra Bootcamp", ((TextView) list.getChildAt(0).findViewById(R.id.course_title)).getText().toString());
            assertEquals("Calculus Bootcamp", ((TextView) list.getChildAt(1).findViewById(R.id.course_title)).getText().toString());
            // a course without an educator is left out
            assertEquals(2, list.getChildCount());
            // The educator's first name is capitalised and the last name shortened to its initial.
            assertEquals("Eve S.", ((TextView) list.getChildAt(1).findViewById(R.id.educator_name)).getText().toString());
        }
    }

    @Test
    public void aCourseWithoutASlugStaysOnTheListWhenTapped() {
        // No slug; by title it sorts between Algebra and Calculus, so it sits at index 1.
        server.store().add("CurriculumCourseType", "title", "Biology Bootcamp", "educator", course.get("educator"));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            View biology = openBootcamps(activity).getChildAt(1);
            assertEquals("Biology Bootcamp", ((TextView) biology.findViewById(R.id.course_title)).getText().toString());
            tap(biology);
            // Still on the bootcamp list: the tap opened nothing.
            assertEquals(R.id.navigation_bootcamps, hubDestination(activity));
        }
    }

    @Test
    public void overviewJoinsTheCourseOnTheServer() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            TextView join = openOverview(activity);
            assertEquals(activity.getString(R.string.bootcamps_course_join_bootcamp), join.getText().toString());
            tap(join);
            // Polled, because the label changes only after the server accepts the join.
            AppTest.waitFor(() -> join.getText().toString().equals(activity.getString(R.string.bootcamps_course_joined_bootcamp)));
            // The server recorded the join on the user's record.
            assertEquals(List.of(course.get("id")), ann.get("bootcamps"));
            // The app also recorded the join locally for this user and course.
            assertTrue(UserStore.INSTANCE.checkInBootcamp(activity, String.valueOf(ann.get("id")), String.valueOf(course.get("id"))));
        }
    }

    @Test
    public void aJoinTheServerRefusesStaysUnjoinedWithAnError() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            TextView join = openOverview(activity);
            // Removed after the overview loaded but before the tap, so the join request is
            // refused.
            server.store().remove("CurriculumCourseType", course.get("id"));
            tap(join);
            waitForText(activity.getWindow().getDecorView(), activity.getString(R.string.error_general));
            assertEquals(activity.getString(R.string.bootcamps_course_join_bootcamp), join.getText().toString());
            // The server never set a bootcamps list on the user.
            assertNull(ann.get("bootcamps"));
        }
    }

    @Test
    public void playlistListsTheTopicsLessons() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            ViewGroup videos = openPlaylist(activity);
            // The toolbar shows the topic's title.
            assertEquals("Limits", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(2, videos.getChildCount());
            // Lessons are listed in sequence order, so the second row is sequence 2.
            assertEquals("One-sided limits", ((TextView) videos.getChildAt(1).findViewById(R.id.video_title)).getText().toString());
        }
    }

    @Test
    public void lessonShowsItsVideoAndPlaysTheNextOne() {
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            tap(openPlaylist(activity).getChildAt(0));
            AppTest.waitFor(() -> activity.findViewById(R.id.video_data_container) != null && activity.findViewById(R.id.video_data_container).isShown());
            assertEquals("What is a limit", lessonTitle(activity));
            // The first lesson offers the second one as next.
            assertEquals("One-sided limits", ((TextView) activity.findViewById(R.id.watch_next)).getText().toString());
            // "play now" on the auto play overlay opens the next lesson
            tap(activity.findViewById(R.id.exo_play_now_button));
            AppTest.waitFor(() -> "One-sided limits".equals(lessonTitle(activity)));
            // The second lesson is the last in the topic, so nothing is offered next.
            assertEquals(View.GONE, activity.findViewById(R.id.watch_next_container).getVisibility());
        }
    }

    private static ViewGroup openBootcamps(MainActivity activity) {
        AppTest.waitForView(activity, R.id.hub_button_bootcamps_container);
        tap(activity.findViewById(R.id.hub_button_bootcamps_container));
        // Waits for the destination and then for rows, since the list loads after navigation.
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_bootcamps);
        AppTest.waitFor(() -> {
            ViewGroup list = activity.findViewById(R.id.courses_recyclerview);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.courses_recyclerview);
    }

    private static TextView openOverview(MainActivity activity) {
        // Index 1 is Calculus, the only course with a topic.
        tap(openBootcamps(activity).getChildAt(1));
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_bootcamp_overview);
        AppTest.waitFor(() -> {
            ViewGroup topics = activity.findViewById(R.id.course_topic_recyclerview);
            // Exactly one row, matching the single linked topic.
            return topics != null && topics.isShown() && topics.getChildCount() == 1;
        });
        View overview = activity.findViewById(R.id.course_container);
        assertEquals("Calculus Bootcamp", ((TextView) overview.findViewById(R.id.course_title)).getText().toString());
        return overview.findViewById(R.id.bootcamp_button);
    }

    private static ViewGroup openPlaylist(MainActivity activity) {
        openOverview(activity);
        tap(((ViewGroup) activity.findViewById(R.id.course_topic_recyclerview)).getChildAt(0));
        AppTest.waitFor(() -> hubDestination(activity) == R.id.navigation_bootcamp_playlist);
        AppTest.waitFor(() -> {
            ViewGroup videos = activity.findViewById(R.id.topic_videos_recyclerview);
            return videos != null && videos.isShown() && videos.getChildCount() > 0;
        });
        return activity.findViewById(R.id.topic_videos_recyclerview);
    }

    private static String lessonTitle(MainActivity activity) {
        View data = activity.findViewById(R.id.video_data_container);
        if (data == null || !data.isShown()) return null;
        // Only direct children are searched, so a video_title inside a playlist row further down
        // is not picked up.
        ViewGroup page = (ViewGroup) data;  // the lesson's own title, not a playlist row's
        for (int i = 0; i < page.getChildCount(); i++)
            if (page.getChildAt(i).getId() == R.id.video_title) return ((TextView) page.getChildAt(i)).getText().toString();
        return null;
    }

    static int hubDestination(MainActivity activity) {
        androidx.navigation.NavDestination d = Navigation.findNavController(activity, R.id.nav_host_hub).getCurrentDestination();
        // 0 stands for no current destination, which matches no id the tests compare against.
        return d == null ? 0 : d.getId();
    }

    /** Clicks as a user does, then lets the app's click guards (500 ms) run out. */
    static void tap(View v) {
        // Fails the test if the view has no click listener.
        assertTrue(v.performClick());
        // 600 ms passes the 500 ms guard, so a following tap goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static View findText(View root, String text) {
        // Matches only shown views, so a text in a hidden page does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static View waitForText(View root, String text) {
        AppTest.waitFor(() -> findText(root, text) != null);
        // Searches again after the wait and returns the found view, so callers can act on it.
        return findText(root, text);
    }
}
