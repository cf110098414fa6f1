/*
 * Launches MainActivity from the launcher intent against an emptied StandInServer and checks which
 * screen it reaches. With no stored token, the main nav graph reaches onboarding and the pager
 * stays gone. With a token minted for a seeded user, the pager and bottom bar show, the hub
 * feature is both current and selected, and the hub's nav host appears. Each test calls
 * AppTest.server() first, so a token or onboarding flag left by an earlier test cannot leak in.
 */
package com.velmerel.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmerel.standin.StandInServer;
import com.velmerel.student.authentication.UserStore;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher intent opens onboarding for a new user, and the hub tab for a signed-in one. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void newUserSeesOnboarding() {
        AppTest.server();
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            // This is polled rather than asserted right after setup, because the destination can
            // change only after posted work and network replies have run on the main looper.
            AppTest.waitFor(() -> currentMainDestination(activity) == R.id.navigation_onboarding);
            assertEquals(View.GONE, activity.findViewById(R.id.main_pager).getVisibility());
        }
    }

    @Test
    public void signedInUserStartsOnTheHubTabWithTheBottomBar() {
        StandInServer server = AppTest.server();
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> ann = server.store().addUser("ann@example.com", "secret1", "firstName", "Ann");
        // The token is stored before launch, so the activity already finds a signed-in user when
        // it first starts.
        UserStore.INSTANCE.setToken(context, server.tokenFor(ann));
        try (ActivityController<MainActivity> c = AppTest.launch()) {
            MainActivity activity = c.get();
            AppTest.waitFor(() -> activity.findViewById(R.id.main_pager).getVisibility() == View.VISIBLE);
            BottomNavigationView navView = activity.findViewById(R.id.nav_view);
            assertEquals(View.VISIBLE, navView.getVisibility());
            assertEquals(AppFeature.HUB, activity.getCurrentAppFeature());
            assertEquals(R.id.navigation_hub, navView.getSelectedItemId());
            assertTrue(AppTest.waitForView(activity, R.id.nav_host_hub));
        }
    }

    /**
     * Returns the id of the main NavHostFragment's current destination. It returns 0 while that
     * host is not attached or has no destination yet, so the poll in newUserSeesOnboarding keeps
     * retrying instead of throwing.
     */
    private static int currentMainDestination(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        if (!(host instanceof NavHostFragment)) return 0;
        androidx.navigation.NavDestination d = ((NavHostFragment) host).getNavController().getCurrentDestination();
        return d == null ? 0 : d.getId();
    }
}
