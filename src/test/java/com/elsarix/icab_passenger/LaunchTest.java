/*
 * Tests the splash screen's start: it fetches app info from BASE_URL and shows an alert when the
 * request fails or when the server reports a newer Android version. Otherwise it opens login or
 * main, depending on whether a token is stored. The first test points BASE_URL at an unused port
 * to force the failure, puts it back before retrying, then stores a token and launches a second
 * splash. The second test raises the server's seeded androidVersion by reflection so that the
 * update prompt blocks.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.view.LoginActivity;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash screen's app-info check and where it goes next. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    private static Dialog waitForAlert() {
        // A dialog only counts once it has a messageTV, so a dialog without that view is not taken
        // for the alert.
        AppRun.waitFor("an alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.messageTV) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.messageTV)).getText().toString();
    }

    @Test
    public void errorRetriesThenOpensLoginOrMain() {
        // BASE_URL is a static field shared with later tests, so the previous address is kept and
        // put back before the retry.
        String server = Constants.BASE_URL;
        Constants.BASE_URL = "http://localhost:1/"; // nothing listens there: the request fails
        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        Dialog alert = waitForAlert();
        assertEquals(splash.getString(R.string.error_message_internal), message(alert));
        // While the error alert shows, no screen is started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Constants.BASE_URL = server;
        alert.findViewById(R.id.okBT).performClick(); // retry refetches
        assertFalse(alert.isShowing());
        AppRun.next(splash, LoginActivity.class);     // no session stored
        // Moving on to login finishes the splash, so pressing back does not lead back to it.
        assertTrue(splash.isFinishing());

        // A stored token sends the next splash to the main screen instead of login.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setToken("seed-token-asha");
        shadowOf(splash).clearNextStartedActivities(); // the login screen's location-permission request
        AppRun.next(AppRun.launch(SplashActivity.class, new Intent()), MainActivty.class);
        // Main's first trip check (no company stored: it ends in an error toast, this test's only toast),
        // answered here so that toast doesn't land in the next test.
        AppRun.waitFor("the main screen's first trip check", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void newerServerVersionBlocksWithUpdatePrompt() throws Exception {
        // seed is a private field of the server, reached by reflection; setting its androidVersion
        // to 19 is what this test expects to be above the app's version.
        java.lang.reflect.Field seedField = run.server.getClass().getDeclaredField("seed");
        seedField.setAccessible(true);
        Object seed = seedField.get(run.server);
        java.lang.reflect.Field version = seed.getClass().getDeclaredField("androidVersion");
        version.setAccessible(true);
        version.setInt(seed, 19);
        // The token is stored so the prompt is reached on a logged-in start, where it must still
        // block.
        new PreferenceManager(RuntimeEnvironment.getApplication()).setToken("seed-token-asha");

        SplashActivity splash = AppRun.launch(SplashActivity.class, new Intent());
        Dialog prompt = waitForAlert();
        assertEquals(splash.getString(R.string.message_version_update, splash.getString(R.string.app_name)), message(prompt));
        prompt.onBackPressed(); // not cancelable: stays
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        prompt.findViewById(R.id.okBT).performClick(); // to the store, and the splash closes
        // Only the intent's action is checked, not its target.
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }
}
