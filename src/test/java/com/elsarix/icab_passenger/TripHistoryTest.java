/*
 * Tests the trip history screen opened from the main screen's drawer. A past trip expands to show
 * a receipt button, and that button opens a receipt panel. Upcoming trips sit on the second tab
 * and reload when a call-accepted push arrives. The tests also check the empty lists and that the
 * screen's broadcast receiver is unregistered. The static helpers do the setup: book, complete and
 * post call the server's HTTP endpoints directly with form bodies and a seeded bearer token, rows
 * and settle advance the main looper, and callAccepted hands a push message to the messaging
 * service. Other tests in this package reuse these helpers.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsarix.icab_passenger.services.MyFirebaseMessagingService;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.TripHistoryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Trip history (past trips with receipt, upcoming trips reloaded on call-accepted). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class TripHistoryTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void pastAndUpcomingTripsFromTheDrawer() {
        // complete returns the id it was given, so done is the booked trip's id after its Arriving
        // and Completed statuses have been posted.
        String done = complete(run, book(run, "instant", 12.9352, 77.6245, "Cash"));
        // A "future" trip is booked for tomorrow and is expected under upcoming, not past.
        String later = book(run, "future", 12.9719, 77.6412, "Cash");
        TripHistoryActivity history = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "History"), TripHistoryActivity.class);

        RecyclerView past = history.findViewById(R.id.historyRV);
        // rows settles the looper on every poll, so the adapter's pending work can run while
        // waitFor repeats the check.
        AppRun.waitFor("the past trip", () -> rows(past) == 1);
        View card = past.getChildAt(0);
        assertTrue(AppRun.texts(card).containsAll(List.of(done, "MG Road Metro Station, Bengaluru", "Koramangala 5th Block, Bengaluru")));
        // The receipt button stays hidden until the card is clicked to expand it.
        assertEquals(View.GONE, card.findViewById(R.id.reciptBT).getVisibility());
        card.performClick();
        settle();
        // The row is read again after settling instead of reusing card, since the click can change
        // which view is shown at position 0.
        View expanded = past.getChildAt(0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.reciptBT).getVisibility());
        expanded.findViewById(R.id.reciptBT).performClick();
        settle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.recieptView).getVisibility());
        // The panel's texts must equal the server's receipt, taken apart as title, value pairs.
        assertEquals(receipt(run, done), AppRun.texts(history.findViewById(R.id.reciptRV)));
        history.findViewById(R.id.receiptOkBT).performClick();
        assertEquals(View.GONE, history.findViewById(R.id.recieptView).getVisibility());

        TabLayout tabs = history.findViewById(R.id.tabLayout);
        // Selecting the second tab must move the pager to page 1.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(1, ((ViewPager) history.findViewById(R.id.fragmentPager)).getCurrentItem());
        RecyclerView upcoming = history.findViewById(R.id.upcomingTripsRV);
        AppRun.waitFor("the upcoming trip", () -> rows(upcoming) == 1);
        assertTrue(AppRun.texts(upcoming).containsAll(List.of(later, "Indiranagar 100 Feet Road, Bengaluru")));

        // A third trip is booked after the list has loaded; only the call-accepted push reloads
        // the list, so the count goes from 1 to 2.
        String another = book(run, "future", 12.9507, 77.5848, "Cash");
        callAccepted(another);
        AppRun.waitFor("the reloaded upcoming trips", () -> rows(upcoming) == 2);
        assertTrue(AppRun.texts(upcoming).contains(another));
    }

    /** Each receipt opened shows its own trip's rows, also the second one. */
    @Test
    public void secondReceiptShowsItsOwnRows() {
        String first = complete(run, book(run, "instant", 12.9352, 77.6245, "Cash"));
        // The loop visits the second trip first, so a receipt left over from an earlier opening
        // would show up as a mismatch.
        String second = complete(run, book(run, "instant", 13.0358, 77.5970, "Cash"));
        TripHistoryActivity history = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "History"), TripHistoryActivity.class);
        RecyclerView past = history.findViewById(R.id.historyRV);
        AppRun.waitFor("the past trips", () -> rows(past) == 2);
        for (String trip : List.of(second, first)) {
            // The row is found by its text, not by its position: row 0 is used if it contains the
            // trip id, row 1 otherwise.
            int at = AppRun.texts(past.getChildAt(0)).contains(trip) ? 0 : 1;
            past.getChildAt(at).performClick();
            settle();
            past.getChildAt(at).findViewById(R.id.reciptBT).performClick();
            settle();
            // The trip id is the assert message, so a failure names the receipt that did not
            // match.
            assertEquals(trip, receipt(run, trip), AppRun.texts(history.findViewById(R.id.reciptRV)));
            // A tap on the background must close the panel just as the OK button does.
            history.findViewById(R.id.receiptBG).performClick();
            assertEquals(View.GONE, history.findViewById(R.id.recieptView).getVisibility());
        }
    }

    /** No past trips: "no data"; the only upcoming trip cancelled: the 422 reload clears the list. */
    @Test
    public void emptyHistoriesShowNoData() {
        String later = book(run, "future", 12.9719, 77.6412, "Cash");
        TripHistoryActivity history = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "History"), TripHistoryActivity.class);
        RecyclerView upcoming = history.findViewById(R.id.upcomingTripsRV);
        AppRun.waitFor("the upcoming trip", () -> rows(upcoming) == 1);
        // The view is looked up from each list's own parent, because both lists' layouts use the
        // id nodataTV.
        View pastEmpty = ((View) history.findViewById(R.id.historyRV).getParent()).findViewById(R.id.nodataTV);
        AppRun.waitFor("the empty past trips", () -> pastEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(history.findViewById(R.id.historyRV)));

        // The trip is cancelled on the server first, so the reload the push starts finds no
        // upcoming trip left.
        post(run, "driver/trip_status", "trip_id", later, "status", "Cancelled");
        callAccepted(later);
        AppRun.waitFor("the emptied upcoming list", () -> rows(upcoming) == 0);
        assertEquals(View.VISIBLE, ((View) upcoming.getParent()).findViewById(R.id.nodataTV).getVisibility());
        assertEquals("No upcoming trips", ShadowToast.getTextOfLatestToast());

        // Closing the screen detaches its upcoming-trips fragment, which unregisters its receiver.
        int receivers = callAcceptedReceivers();
        ActivityController<TripHistoryActivity> again = Robolectric.buildActivity(TripHistoryActivity.class).setup();
        assertEquals(receivers + 1, callAcceptedReceivers());
        again.pause().stop().destroy();
        assertEquals(receivers, callAcceptedReceivers());
    }

    static int callAcceptedReceivers() {
        // Counts the receivers registered for the call-accepted action string.
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("com.elsarix.icab_passenger_CALL_ACCEPTED_INTENT")).size();
    }

    // ---- helpers (also used by the other tests of this package) ----

    static int rows(RecyclerView rv) {
        // Settles first so pending layout runs; a list with no adapter counts as 0 rows.
        settle();
        return rv.getAdapter() == null ? 0 : rv.getChildCount();
    }

    static void settle() {
        // Moves the looper clock forward 100 ms, which runs tasks posted with delays of up to 100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Activity openFromDrawer(MainActivty main, String item) {
        // Main's first trip check ends in a toast: let it land here, not over the opened screen's toasts.
        AppRun.waitFor("the main screen's first trip check", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView items = main.findViewById(R.id.navItemsRV);
        // The drawer fills in later, so the test waits until it has at least one row.
        AppRun.waitFor("the drawer items", () -> rows(items) > 0);
        // Clicks each row whose texts contain the label; main is returned so AppRun.next can find
        // the screen the click started.
        for (int i = 0; i < items.getChildCount(); i++)
            if (AppRun.texts(items.getChildAt(i)).contains(item)) items.getChildAt(i).performClick();
        return main;
    }

    static void callAccepted(String tripId) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "call_accepted");
        data.put("trip_id", tripId);
        // Robolectric creates the service, and the data map is delivered through onMessageReceived
        // as if a push had arrived.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** Books a trip from MG Road as the seeded passenger; a future one for tomorrow. */
    static String book(AppRun run, String type, double lat, double lng, String payment) {
        // Tomorrow is now plus 86400000 ms, which is 24 hours, formatted as "yyyy-MM-dd HH:mm:ss"
        // in the US locale; it is sent for instant trips too.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        // The pickup is fixed; only the destination, trip type and payment vary between calls.
        String body = post(run, "company/citycab/passenger/trip/book_trip", "start_latitude", "12.9756", "start_longitude", "77.6067",
                "end_latitude", "" + lat, "end_longitude", "" + lng, "trip_type", type, "cab_type", "1", "payment_method", payment,
                "start_time", tomorrow);
        // The trip id is read from data.trip_id in the JSON answer.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("trip_id").getAsString();
    }

    /** The driver console accepts and completes the trip. */
    static String complete(AppRun run, String tripId) {
        // Arriving is posted before Completed, the order a driver follows.
        post(run, "driver/trip_status", "trip_id", tripId, "status", "Arriving");
        post(run, "driver/trip_status", "trip_id", tripId, "status", "Completed");
        return tripId;
    }

    /** The receipt rows the server built for a trip, as title, value pairs. */
    static List<String> receipt(AppRun run, String tripId) {
        List<String> out = new java.util.ArrayList<>();
        run.server.trips.get(tripId).receipt.forEach(r -> {
            out.add(r.getAsJsonObject().get("title").getAsString());
            out.add(r.getAsJsonObject().get("value").getAsString());
        });
        return out;
    }

    static String post(AppRun run, String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form holds name, value pairs, so i steps by 2; only the values are URL-encoded. For
            // example ("trip_id","7","status","Cancelled") gives "trip_id=7&status=Cancelled". An
            // odd number of arguments throws at form[i + 1].
            for (int i = 0; i < form.length; i += 2)
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + run.server.port() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Every request is sent as the seeded passenger, using that passenger's bearer token.
            c.setRequestProperty("Authorization", "Bearer seed-token-asha");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any answer other than 200 fails with the path as the message.
            assertEquals(path, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // IO errors become AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
