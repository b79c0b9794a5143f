/*
 * Books trips on the local server and moves them through driver statuses while the main screen
 * tracks them. The first test checks the status text, whether the trip panel or the where-to card
 * is shown, the stored trip id, the map markers and route, and the receipt screen started on
 * Completed. It goes on to a trip recovered after a trip_update push, a driver's cancellation
 * alert, and polling stopped when the view model is cleared. The second test pushes edited
 * track_trip answers straight into the view model's LiveData to reach each branch of the status
 * switch. Here book and driver build the raw form strings that MainScreenTest.post takes.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.MainScreenTest.onMap;
import static com.elsarix.icab_passenger.MainScreenTest.post;
import static com.elsarix.icab_passenger.PlacePickingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;
import com.elsarix.icab_passenger.services.MyFirebaseMessagingService;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.TripCompletionActivity;
import com.elsarix.icab_passenger.viewModel.MainViewModel;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An accepted trip is recovered and tracked through the driver's statuses. */
@RunWith(RobolectricTestRunner.class)
public class TripTrackingTest {

    /** The seeded passenger books an instant Mini from MG Road to Indiranagar; returns the trip id. */
    static String book(AppRun run) throws Exception {
        // The body is one fixed form string: an instant trip of cab type 1 from MG Road, paid in
        // cash.
        String body = post(run, "company/citycab/passenger/trip/book_trip", "start_latitude=12.9756&start_longitude=77.6067"
                + "&end_latitude=12.9719&end_longitude=77.6412&trip_type=instant&cab_type=1&payment_method=Cash");
        // The trip id is read from data.trip_id in the answer.
        return new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("trip_id").getAsString();
    }

    /**
     * Posts a status the way the driver console does.
     */
    static void driver(AppRun run, String id, String status) throws Exception {
        post(run, "driver/trip_status", "trip_id=" + id + "&status=" + status);
    }

    static void tripUpdatePush() {
        // Builds the service on the application context and delivers a message whose type is
        // trip_update.
        new MyFirebaseMessagingService(RuntimeEnvironment.getApplication()).onMessageReceived(new RemoteMessage(Map.of("type", "trip_update")));
    }

    /**
     * The wait is named after the expected text, so a timeout says which status never appeared.
     */
    static void waitStatus(MainActivty main, int text) {
        AppRun.waitFor(main.getString(text), () -> text(main, R.id.tripStatusTV).equals(main.getString(text)));
    }

    @Test
    public void trackTrip() throws Exception {
        AppRun run = new AppRun();
        try {
            String id = book(run);
            // The trip is already Arriving when the main screen opens, so the screen's first check
            // finds it.
            driver(run, id, "Arriving");
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            MainViewModel vm = ViewModelProviders.of(main).get(MainViewModel.class);
            PreferenceManager prefs = new PreferenceManager(main);
            waitStatus(main, R.string.your_taxi_is_on_the_way);
            // After recovery, the stored trip id is the booked one.
            assertEquals(id, prefs.getLastTripId());
            assertEquals(View.VISIBLE, main.findViewById(R.id.tripContainer).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.whereToCV).getVisibility());
            assertEquals(run.server.trips.get(id).driver.name, text(main, R.id.driverNameTV));
            assertEquals("Indiranagar 100 Feet Road, Bengaluru", text(main, R.id.toTV));
            assertNotNull(vm.driverMarker);
            assertNotNull(vm.pickupMarker);
            // There is no destination marker before the trip has started.
            assertNull(vm.destMarker);

            driver(run, id, "Arrived");
            waitStatus(main, R.string.your_taxi_is_there);
            assertNotNull(vm.pickupMarker);

            driver(run, id, "Started");
            waitStatus(main, R.string.you_are_in_trip);
            // At Started the pickup marker is removed and a destination marker added.
            assertNull(vm.pickupMarker);
            assertNotNull(vm.destMarker);
            // onMap reads the map's polylines; the started trip must have exactly one route.
            AppRun.waitFor("the route", () -> onMap(vm.map, "polylines").size() == 1);

            driver(run, id, "Completed");
            final Intent[] started = new Intent[1];
            // getNextStartedActivity removes each intent it returns, so the lambda keeps the first
            // non-null one.
            AppRun.waitFor("the receipt", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(TripCompletionActivity.class.getName(), started[0].getComponent().getClassName());
            assertEquals(id, started[0].getStringExtra("trip_id"));
            // The receipt extra is a JSON list of ReceiptItem; only its size is compared with the
            // server's receipt.
            List<ReceiptItem> rows = new Gson().fromJson(started[0].getStringExtra("receipt"), new TypeToken<List<ReceiptItem>>() {}.getType());
            assertEquals(run.server.trips.get(id).receipt.size(), rows.size());
            // Completion clears the stored id to an empty string and removes the trip panel, the
            // route and the driver marker.
            assertEquals("", prefs.getLastTripId());
            assertEquals(View.GONE, main.findViewById(R.id.tripContainer).getVisibility());
            assertEquals(0, onMap(vm.map, "polylines").size());
            assertNull(vm.driverMarker);

            // A trip update push brings the next accepted trip back; the driver cancels it.
            String next = book(run);
            driver(run, next, "Arriving");
            // The push starts the reload that picks up the next accepted trip.
            tripUpdatePush();
            waitStatus(main, R.string.your_taxi_is_on_the_way);
            driver(run, next, "Cancelled");
            // Waits until a dialog exists and is showing.
            AppRun.waitFor("the cancel alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Your trip has been cancelled by driver",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTV)).getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.whereToCV).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.tripContainer).getVisibility());
            assertEquals("", prefs.getLastTripId());
            // After the cancellation the tracking timer has been cleared, so polling has stopped.
            assertNull(vm.trackDriverTimer);

            // The view model cleared while a trip is tracked stops polling.
            driver(run, book(run), "Arriving");
            tripUpdatePush();
            AppRun.waitFor("the trip tracked", () -> main.findViewById(R.id.tripContainer).getVisibility() == View.VISIBLE);
            // Clearing the store calls the view model's onCleared, which must drop the timer.
            main.getViewModelStore().clear();
            assertNull(vm.trackDriverTimer);
        } finally {
            run.stop();
        }
    }

    @Test
    public void statusSwitchBranches() throws Exception {
        AppRun run = new AppRun();
        try {
            String id = book(run);
            driver(run, id, "Arriving");
            // The raw track_trip answer for an Arriving trip is kept as a template; copies of it
            // get "Arriving" replaced.
            String body = post(run, "company/citycab/passenger/trip/track_trip", "trip_id=" + id);
            // The trip is cancelled before the main screen opens, so its first check finds no
            // active trip.
            driver(run, id, "Cancelled");
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            MainViewModel vm = ViewModelProviders.of(main).get(MainViewModel.class);
            // Waiting for the toast lets the first check finish before answers are injected.
            AppRun.waitFor("no active trip", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));
            Gson gson = new Gson();

            // Statuses are compared ignoring case.
            vm._trackTripResp.setValue(gson.fromJson(body.replace("\"Arriving\"", "\"arrived\""), TrackTripModel.class));
            assertEquals(main.getString(R.string.your_taxi_is_there), text(main, R.id.tripStatusTV));
            assertEquals(View.VISIBLE, main.findViewById(R.id.tripContainer).getVisibility());
            // An unknown status leaves the screen as it is.
            vm._trackTripResp.setValue(gson.fromJson(body.replace("\"Arriving\"", "\"Waiting\""), TrackTripModel.class));
            // The text stays from the previous answer.
            assertEquals(main.getString(R.string.your_taxi_is_there), text(main, R.id.tripStatusTV));
            // A completion already handled (no stored trip id) opens no second receipt.
            vm._trackTripResp.setValue(gson.fromJson(body.replace("\"Arriving\"", "\"Completed\""), TrackTripModel.class));
            // The looper is run so that a receipt started through posted work would be seen too.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
            // An error answer and a failed call are told in a toast.
            vm._trackTripResp.setValue(gson.fromJson("{\"error\":{\"message\":\"Unknown trip\"}}", TrackTripModel.class));
            assertEquals("Unknown trip", ShadowToast.getTextOfLatestToast());
            // A null answer counts as a failed call and shows the generic internal error.
            vm._trackTripResp.setValue(null);
            assertEquals(main.getString(R.string.error_message_internal), ShadowToast.getTextOfLatestToast());
        } finally {
            run.stop();
        }
    }
}
