/*
 * Books a trip on the local server and posts driver statuses until it is Completed. It then stores
 * the trip id so the main screen opens the receipt screen. The test compares the receipt rows with
 * the server's receipt, as title then value, and checks the grey background of the Total row. It
 * then skips the rating, which leaves the server's rating null. Last, it relaunches the screen and
 * submits 4 stars with a comment, which the server records.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.TripTrackingTest.book;
import static com.elsarix.icab_passenger.TripTrackingTest.driver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.TripCompletionActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The receipt of a completed trip, then the driver rated (or the rating skipped). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TripCompletionTest {

    /**
     * Clicks the rate button and runs the main looper so the dialog the click opens is shown;
     * callers take the latest dialog to be the rating dialog.
     */
    static Dialog rating(TripCompletionActivity done) {
        done.findViewById(R.id.rateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void receiptAndRating() throws Exception {
        AppRun run = new AppRun();
        try {
            String id = book(run);
            // The statuses are posted in this order, Arriving, Started, Completed, one request
            // each.
            for (String status : new String[]{"Arriving", "Started", "Completed"}) driver(run, id, status);
            // The test later reads rating and comment from this server record to see what the app
            // sent.
            StubServer.Trip trip = run.server.trips.get(id);
            // The app was closed during the trip: its stored trip id leads Main straight to the receipt.
            new PreferenceManager(RuntimeEnvironment.getApplication()).setLastTripId(id);
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            TripCompletionActivity done = AppRun.next(main, TripCompletionActivity.class);
            RecyclerView rows = done.findViewById(R.id.recyclerView);
            List<String> expected = new ArrayList<>();
            // Each receipt row gives two strings, title then value, in the order AppRun.texts
            // reads them; two rows give four strings.
            for (JsonElement row : trip.receipt) {
                expected.add(row.getAsJsonObject().get("title").getAsString());
                expected.add(row.getAsJsonObject().get("value").getAsString());
            }
            assertEquals(expected, AppRun.texts(rows));
            // Only rows whose texts contain "Total" are checked; 0xFFEEEEEE is an opaque light
            // grey in ARGB.
            for (int i = 0; i < rows.getChildCount(); i++)
                if (AppRun.texts(rows.getChildAt(i)).contains("Total"))
                    assertEquals(0xFFEEEEEE, ((ColorDrawable) rows.getChildAt(i).getBackground()).getColor());

            // Skip: closes without sending a rating.
            rating(done).findViewById(R.id.skipBt).performClick();
            // Running the looper lets the skip click's work finish before isFinishing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(done.isFinishing());
            assertNull(trip.rating);

            // Rated 4 with a comment: the server records it, the screen closes.
            TripCompletionActivity again = AppRun.launch(TripCompletionActivity.class, done.getIntent());
            Dialog alert = rating(again);
            ((RatingBar) alert.findViewById(R.id.ratingBar)).setRating(4);
            ((EditText) alert.findViewById(R.id.commentET)).setText("Smooth ride");
            alert.findViewById(R.id.submitBt).performClick();
            // Waits for the screen to close, because it closes only after the submitted rating has
            // been handled.
            AppRun.waitFor("the rating sent", again::isFinishing);
            // A delta of 0 requires exactly 4.0.
            assertEquals(4.0, trip.rating, 0);
            assertEquals("Smooth ride", trip.comment);
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            run.stop();
        }
    }
}
