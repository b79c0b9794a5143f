/*
 * Exercises the trip-planning path under Robolectric, from the main screen's where-to card through
 * the location picker and the map picker to the quote screen. whereTo opens the picker and pick
 * drives one map-picker round. pick waits for a device fix, sends a synthetic horizontal drag to
 * the map fragment's view and confirms the named place. quoteScreen waits for the quote screen's
 * intent and checks that it carries three quotes and a decodable route. The first test covers the
 * later and now branches, the second covers the map picker started without coordinates plus a
 * fling, and the third checks PlaceItem serialisation and polyline decoding without an AppRun.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.MainScreenTest.back;
import static com.elsarix.icab_passenger.MainScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elsarix.icab_passenger.model.quoteModel.NearestQuote;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomMapFragment;
import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomPlacePickerActivity;
import com.elsarix.icab_passenger.view.LocationPickerActivity;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.QuoteActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Where-to, the location picker and the map place picker, then quotes (now) or fares (later). */
@RunWith(RobolectricTestRunner.class)
public class PlacePickingTest {

    static String text(Activity a, int id) {
        // The cast means the id must name a TextView or a subclass of it; the helper is used for
        // labels and input fields alike.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps where-to; the picker opens once the current place is named. */
    static LocationPickerActivity whereTo(MainActivty main) {
        main.findViewById(R.id.whereToCV).performClick();
        // The pickup field is checked straight away because the picker is expected to open only
        // after the current place has been named.
        LocationPickerActivity picker = AppRun.next(main, LocationPickerActivity.class);
        assertEquals("MG Road Metro Station, Bengaluru", text(picker, R.id.pickupTV));
        return picker;
    }

    /** Opens the map picker from the given field, waits for the fix, drags the map by dx pixels and confirms. */
    static void pick(LocationPickerActivity picker, int field, int dx) {
        picker.findViewById(field).performClick();
        CustomPlacePickerActivity map = AppRun.next(picker, CustomPlacePickerActivity.class);
        // Idles the main looper for three seconds so that anything the map screen scheduled within
        // that time runs before the fix arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Feeds a device fix; the label under the pin is then resolved for this coordinate.
        AppRun.setLocation(12.9756, 77.6067);
        AppRun.waitFor("the place under the pin", () -> text(map, R.id.selectLocation).startsWith("MG Road"));
        View wrapper = map.getSupportFragmentManager().findFragmentById(R.id.mapFragment).getView();
        // The drag starts at the centre of the map view and moves the finger dx pixels left, so
        // the tests use a positive dx to land east of the fix and a negative dx to land west of
        // it.
        float x = wrapper.getWidth() / 2f, y = wrapper.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t and step the event time by 100 ms, so they form
        // one gesture.
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x - dx, y, 0));
        // Checked between the move and the up: while the finger is still down, the label shows the
        // retrieving text instead of a place.
        assertEquals(map.getString(R.string.retrieving_data), text(map, R.id.selectLocation));
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - dx, y, 0));
        // The wait ends only on a name that is neither the starting place nor the retrieving text,
        // that is, once the lookup for the new camera position has finished.
        AppRun.waitFor("the dragged place named", () -> !text(map, R.id.selectLocation).startsWith("MG Road")
                && !text(map, R.id.selectLocation).equals(map.getString(R.string.retrieving_data)));
        map.findViewById(R.id.confirmBtn).performClick();
        // After control returns from the map screen, the picker field is expected to hold the
        // confirmed place, as the callers assert.
        back(picker, map);
    }

    static Intent quoteScreen(MainActivty main) {
        final Intent[] started = new Intent[1];
        // Uses the same one-element-array pattern as OtpTest.started, because the polled intent is
        // consumed when it is read.
        AppRun.waitFor("the quote screen", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(QuoteActivity.class.getName(), started[0].getComponent().getClassName());
        // The quotes travel as a JSON string extra; Gson needs the TypeToken to rebuild a generic
        // List from it.
        List<NearestQuote> quotes = new Gson().fromJson(started[0].getStringExtra("quoteArray"), new TypeToken<List<NearestQuote>>() {}.getType());
        assertEquals(3, quotes.size());
        // The route polyline extra must decode to at least one point.
        assertFalse(Utility.decodePolyline(started[0].getStringExtra("polyline")).isEmpty());
        return started[0];
    }

    @Test
    public void pickPlacesThenQuoteOrFare() {
        AppRun run = new AppRun();
        try {
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            main.findViewById(R.id.whereToCV).performClick();
            assertEquals(null, shadowOf(main).getNextStartedActivity()); // no device location yet
            AppRun.setLocation(12.9756, 77.6067);

            // Later: destination dragged east to Indiranagar -> cab fares.
            LocationPickerActivity picker = whereTo(main);
            // A drag of 700 px moves the destination east of the fix.
            pick(picker, R.id.destTV, 700);
            assertEquals("Indiranagar 100 Feet Road, Bengaluru", text(picker, R.id.destTV));
            click(picker, "Ride later");
            back(main, picker);
            Intent later = quoteScreen(main);
            // The later branch carries no is_instant extra at all, while the now branch below sets
            // it to true.
            assertFalse(later.hasExtra("is_instant"));
            // The pickup stays at the fix latitude because only the destination was dragged; the
            // 1e-6 tolerance absorbs the round trip through a string extra.
            assertEquals(12.9756, Double.parseDouble(later.getStringExtra("fromLatitude")), 1e-6);
            // The fix longitude is 77.6067, so a value above 77.63 shows that the drag moved the
            // destination east.
            assertTrue(Double.parseDouble(later.getStringExtra("toLongitude")) > 77.63);

            // Now: pickup dragged west to Majestic, destination east -> quotes.
            picker = whereTo(main);
            pick(picker, R.id.pickupTV, -700);
            assertEquals("Majestic Bus Station, Bengaluru", text(picker, R.id.pickupTV));
            pick(picker, R.id.destTV, 700);
            click(picker, "Ride now");
            back(main, picker);
            Intent now = quoteScreen(main);
            assertTrue(now.getBooleanExtra("is_instant", false));
            // A value below 77.58 shows that the pickup moved west of the fix's 77.6067.
            assertTrue(Double.parseDouble(now.getStringExtra("fromLongitude")) < 77.58);
            assertTrue(Double.parseDouble(now.getStringExtra("toLongitude")) > 77.63);
        } finally {
            run.stop();
        }
    }

    /**
     * Without a current place the pickup field opens the map picker on the device fix, which may
     * come before the map is ready; a fling names the place where the camera stops.
     */
    @Test
    public void mapPickerOnTheFixAndAfterAFling() throws Exception {
        AppRun run = new AppRun();
        try {
            AppRun.grantLocation();
            LocationPickerActivity picker = AppRun.launch(LocationPickerActivity.class, new Intent());
            picker.findViewById(R.id.pickupTV).performClick();
            Intent started = shadowOf(picker).getNextStartedActivity();
            // With no current place, the picker starts the map screen without a latitude extra, so
            // that screen has to fall back to the device fix.
            assertFalse(started.hasExtra("latitude"));
            // The activity is built by hand instead of through launch, so the fix can be delivered
            // after resume but before visible(), which may be before the map is ready.
            ActivityController<CustomPlacePickerActivity> controller = Robolectric.buildActivity(CustomPlacePickerActivity.class, started)
                    .create().start().postCreate(null).resume();
            // Delivers the fix to every listener registered with the location manager.
            for (LocationListener listener : shadowOf(AppRun.locationManager()).getLocationUpdateListeners())
                listener.onLocationChanged(AppRun.fix(12.9756, 77.6067));
            CustomPlacePickerActivity map = controller.visible().get();
            AppRun.waitFor("the place under the pin", () -> text(map, R.id.selectLocation).startsWith("MG Road"));
            // The source position is taken from the delivered fix.
            assertEquals(77.6067, map.getSourceLatLng().longitude, 1e-6);

            CustomMapFragment fragment = (CustomMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            GoogleMap[] googleMap = new GoogleMap[1];
            // Captures the GoogleMap once it is ready; the idle on the next line runs that
            // callback, so googleMap[0] is set before it is used.
            fragment.getMapAsync(ready -> googleMap[0] = ready);
            shadowOf(Looper.getMainLooper()).idle();
            View wrapper = fragment.getView();
            long t = SystemClock.uptimeMillis();
            // A 60 px drag to the left in two steps, with the finger lifting at x = 40.
            wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 70, 100, 0));
            wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 40, 100, 0));
            // The camera moves after the finger is up, so the label must follow where the camera
            // ends rather than where the finger lifted.
            googleMap[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(12.9719, 77.6412), 15f)); // the fling goes on
            AppRun.waitFor("the place where the map stopped", () -> text(map, R.id.selectLocation).startsWith("Indiranagar"));
            map.findViewById(R.id.confirmBtn).performClick();
            // The result intent carries the place as a JSON string under place_item, which the
            // PlaceItem JSON constructor rebuilds.
            PlaceItem place = new PlaceItem(new JSONObject(shadowOf(map).getResultIntent().getStringExtra("place_item")));
            assertEquals("Indiranagar 100 Feet Road, Bengaluru", place.getAddress());
            assertEquals(77.6412, place.latLng.longitude, 1e-6);
        } finally {
            run.stop();
        }
    }

    @Test
    public void placeItemRoundTripAndPolylineDecoding() throws Exception {
        // The address contains quotes, a comma and a slash, and the longitude is negative, so the
        // JSON round trip must keep characters that need quoting as well as the sign.
        PlaceItem place = new PlaceItem("Gate \"B\", 1/2 Rd", new LatLng(12.97, -77.5));
        PlaceItem back = new PlaceItem(new JSONObject(place.serialise()));
        assertEquals("Gate \"B\", 1/2 Rd", back.getAddress());
        // A delta of 0 requires the coordinates to come back exactly.
        assertEquals(12.97, back.latLng.latitude, 0);
        assertEquals(-77.5, back.latLng.longitude, 0);

        // Google's documented example of the encoded polyline format.
        List<LatLng> points = Utility.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        // Expected coordinates for the encoded string above, each compared to within 1e-9.
        double[][] expected = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], points.get(i).latitude, 1e-9);
            assertEquals(expected[i][1], points.get(i).longitude, 1e-9);
        }
        // Both empty and null input yield an empty list rather than an exception.
        assertTrue(Utility.decodePolyline("").isEmpty());
        assertTrue(Utility.decodePolyline(null).isEmpty());
    }
}
