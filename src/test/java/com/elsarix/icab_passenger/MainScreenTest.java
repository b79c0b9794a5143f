/*
 * Covers the main screen in one test whose steps build on each other. The map camera follows the
 * first fix, the toolbar toggle opens the drawer, its History item opens trip history, the
 * my-location button moves to a later fix, and the nearest-drivers button shows markers for a
 * while and stays disabled meanwhile. The static helpers read the map's lists by reflection,
 * compare coordinates, tap views by text, pass a child's result back, post forms to the server and
 * step the drawer's slide; other tests reach them within the package. Here AppRun is made inside
 * the test and stopped in finally.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.TripHistoryActivity;
import com.elsarix.icab_passenger.viewModel.MainViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's map, drawer, my-location and nearest-drivers buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The markers or polylines on the stand-in map (kept in package-private lists). */
    @SuppressWarnings("unchecked")
    static <T> List<T> onMap(GoogleMap map, String list) {
        try {
            // The field name is passed in, such as markers; the list is copied, so later changes
            // on the map leave the returned list as it was.
            Field f = GoogleMap.class.getDeclaredField(list);
            f.setAccessible(true);
            return new ArrayList<>((List<T>) f.get(map));
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion rather than as a checked exception.
            throw new AssertionError(e);
        }
    }

    static boolean at(LatLng p, double lat, double lng) {
        // Both coordinates must agree within 1e-6 degrees: 12.9719 matches 12.97190001 but not
        // 12.9720.
        return Math.abs(p.latitude - lat) < 1e-6 && Math.abs(p.longitude - lng) < 1e-6;
    }

    /** Taps the view showing this text (or content description). */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first match is tapped, so an empty search throws; the idle then runs whatever the
        // click posted.
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished child's result to the parent that started it for a result. */
    static void back(Activity parent, Activity child) {
        // The child must already have finished, or its result could still change.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form POST to the stand-in server as the seeded passenger (or the driver console); returns the body. */
    static String post(AppRun run, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        // The seeded passenger's token, the same one the login tests store in preferences.
        c.setRequestProperty("Authorization", "Bearer seed-token-asha");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // A status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Frames of the drawer's slide: Robolectric draws none, so its settling step is run here. */
    static void slide(View drawer) {
        // Ten 100 ms steps, one second in all, with computeScroll moving the drawer on after each
        // step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void mainScreen() throws Exception {
        AppRun run = new AppRun();
        try {
            AppRun.grantLocation();
            // The photo URL points at an unused port; only the URL held by the view model is
            // checked, not a loaded image.
            new PreferenceManager(RuntimeEnvironment.getApplication()).setProfilePic("http://localhost:1/photos/asha.png");
            MainActivty main = run.openMainLoggedIn();
            MainViewModel vm = ViewModelProviders.of(main).get(MainViewModel.class);
            View whereTo = main.findViewById(R.id.whereToCV);
            // The map existing and whereToCV showing mean the first trip check found no active
            // trip.
            AppRun.waitFor("no active trip", () -> vm.map != null && whereTo.getVisibility() == View.VISIBLE);
            AppRun.setLocation(12.9756, 77.6067);
            assertEquals(12.9756, vm.map.getCameraPosition().target.latitude, 1e-6);

            // Drawer: the toolbar's toggle opens it; name and photo are shown; a tap opens the item's screen.
            Toolbar toolbar = main.findViewById(R.id.toolbar);
            // Every ImageButton in the toolbar is clicked, the drawer toggle among them.
            for (int i = 0; i < toolbar.getChildCount(); i++)
                if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
            DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
            assertEquals("Asha Rao", ((TextView) main.findViewById(R.id.userNameTV)).getText().toString());
            assertEquals("http://localhost:1/photos/asha.png", vm.profilePhotoUrl);
            RecyclerView items = main.findViewById(R.id.navItemsRV);
            assertEquals(List.of("Profile", "History", "E-Wallet History", "Logout"), AppRun.texts(items));
            for (int i = 0; i < items.getChildCount(); i++)
                if (AppRun.texts(items.getChildAt(i)).contains("History")) items.getChildAt(i).performClick();
            slide(drawer);
            // Tapping an item closes the drawer as well as starting its screen.
            assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(TripHistoryActivity.class.getName(), opened.getComponent().getClassName());

            // My location: a later fix leaves the camera; the button brings it to that fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AppRun.setLocation(12.9719, 77.6412);
            assertEquals(77.6067, vm.map.getCameraPosition().target.longitude, 1e-6);
            click(main, "My location");
            assertTrue(at(vm.map.getCameraPosition().target, 12.9719, 77.6412));

            // Nearest drivers: car markers at the server's nearby drivers for 5 s, button disabled meanwhile.
            View nearest = main.findViewById(R.id.nearesrDriverIV);
            nearest.performClick();
            // The button turning disabled marks that the markers have been placed.
            AppRun.waitFor("driver markers", () -> !nearest.isEnabled());
            // Fetches the same nearby-driver list the app asks for, to compare counts and
            // positions with the markers.
            String near = post(run, "company/citycab/passenger/getneardrivers", "latitude=12.9719&longitude=77.6412");
            List<Marker> cars = onMap(vm.map, "markers");
            assertFalse(cars.isEmpty());
            // Counts cab_id in the body: a body holding it three times splits into four pieces,
            // hence the minus one.
            assertEquals(near.split("cab_id").length - 1, cars.size());
            // Each marker's latitude must appear in the body as a JSON latitude value followed by
            // a comma.
            for (Marker car : cars) assertTrue(near.contains("\"latitude\":" + car.getPosition().latitude + ","));
            // Six seconds outlast the five-second display, after which the markers are gone and
            // the button is enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(0, onMap(vm.map, "markers").size());
            assertTrue(nearest.isEnabled());
        } finally {
            run.stop();
        }
    }
}
