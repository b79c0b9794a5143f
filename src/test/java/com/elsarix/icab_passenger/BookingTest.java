/*
 * Drives booking end to end under Robolectric against the stub server, which each test starts
 * through AppRun and stops in a finally block. The static helpers build on one another.
 * quoteIntent gets the quote screen's intent from Main, and openQuote launches it and waits for
 * the payment methods. pickTime fills in a pickup time, and bookedTrip books, checks the server
 * and hands the quote back to Main. Server state is read directly from run.server's trips and
 * tokens maps.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.MainScreenTest.back;
import static com.elsarix.icab_passenger.MainScreenTest.click;
import static com.elsarix.icab_passenger.MainScreenTest.onMap;
import static com.elsarix.icab_passenger.MainScreenTest.post;
import static com.elsarix.icab_passenger.PlacePickingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.view.LocationPickerActivity;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.PromocodeActivity;
import com.elsarix.icab_passenger.view.QuoteActivity;
import com.elsarix.icab_passenger.view.RequestingWindowActivity;
import com.elsarix.icab_passenger.viewModel.QuoteViewModel;
import com.google.android.gms.maps.model.Polyline;

import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The quote screen, payment, promocode, time, booking and the requesting window. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** From Main: where-to, destination dragged to Indiranagar, then "Ride now" or "Ride later"; the intent of the quote screen. */
    static Intent quoteIntent(MainActivty main, String ride) {
        // The ride label sets the kind of trip. "Ride now" books instant trips and "Ride later"
        // books ones that need a pickup time, as the instant flags asserted below show.
        LocationPickerActivity picker = PlacePickingTest.whereTo(main);
        PlacePickingTest.pick(picker, R.id.destTV, 700);
        click(picker, ride);
        back(main, picker);
        return PlacePickingTest.quoteScreen(main);
    }

    static QuoteActivity openQuote(Intent intent) {
        QuoteActivity quote = AppRun.launch(QuoteActivity.class, intent);
        // "Cash" in paymentTypeTV shows that the payment methods have loaded. harmlessMistakes
        // cannot use this helper, because there the methods are refused and the label never
        // appears.
        AppRun.waitFor("the payment methods", () -> text(quote, R.id.paymentTypeTV).equals("Cash"));
        return quote;
    }

    static void row(RecyclerView list, String text) {
        // Idling first lets the RecyclerView lay out its rows, and only laid-out children are
        // searched. Every row whose visible texts contain the label is clicked. The second idle
        // runs the click's effects.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppRun.texts(list.getChildAt(i)).contains(text)) list.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the day after tomorrow at 10:30 in the date and time dialogs. */
    static String pickTime(QuoteActivity quote) {
        quote.findViewById(R.id.timeTV).performClick();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so two days after the last day of a month
        // lands early in the next month.
        day.add(Calendar.DAY_OF_MONTH, 2);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time dialog. The idle lets it show, so that
        // getLatestDialog returns it rather than the date dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // %tF formats the day as yyyy-MM-dd, the same text the trip's startTime is later compared
        // with.
        return String.format("%tF 10:30:00", day);
    }

    static String bookedTrip(AppRun run, QuoteActivity quote, MainActivty main) {
        quote.findViewById(R.id.continueBT).performClick();
        // The quote screen finishes once the booking answer arrives, and its result carries the
        // new trip's id.
        AppRun.waitFor("the booking", quote::isFinishing);
        String id = shadowOf(quote).getResultIntent().getStringExtra("trip_id");
        assertTrue(run.server.trips.containsKey(id));
        back(main, quote);
        return id;
    }

    static void waitToast(String text) {
        // Toasts follow network answers from other threads, so the latest toast is polled rather
        // than read once.
        AppRun.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void quoteAndBook() throws Exception {
        AppRun run = new AppRun();
        try {
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            AppRun.setLocation(12.9756, 77.6067);

            // Instant: pager, route, payment picker, promocode.
            Intent intent = quoteIntent(main, "Ride now");
            QuoteActivity quote = openQuote(intent);
            assertEquals(3, ((ViewPager) quote.findViewById(R.id.cabViewPager)).getAdapter().getCount());
            QuoteViewModel qvm = ViewModelProviders.of(quote).get(QuoteViewModel.class);
            AppRun.waitFor("the route", () -> qvm.googleMap != null && onMap(qvm.googleMap, "polylines").size() == 1);
            List<Polyline> route = onMap(qvm.googleMap, "polylines");
            // The drawn route has as many points as the intent's polyline extra decodes to.
            assertEquals(Utility.decodePolyline(intent.getStringExtra("polyline")).size(), route.get(0).getPoints().size());
            assertEquals(2, onMap(qvm.googleMap, "markers").size());
            quote.findViewById(R.id.paymentLayout).performClick();
            // The payment picker is a dialog. Its row is chosen with row and confirmed with OK
            // before the label changes.
            Dialog picker = ShadowDialog.getLatestDialog();
            row(picker.findViewById(R.id.itemRV), "Wallet");
            picker.findViewById(R.id.okBT).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Wallet", text(quote, R.id.paymentTypeTV));

            click(quote, "Apply promocode");
            PromocodeActivity promo = AppRun.next(quote, PromocodeActivity.class);
            RecyclerView coupons = promo.findViewById(R.id.promocodeRV);
            AppRun.waitFor("the coupons", () -> coupons.getChildCount() == 2);
            for (int i = 0; i < 2; i++)
                if (AppRun.texts(coupons.getChildAt(i)).contains("FLAT50"))
                    coupons.getChildAt(i).findViewById(R.id.addBtn).performClick();
            assertEquals("FLAT50", text(promo, R.id.couponcodeTV));
            promo.findViewById(R.id.submitBtn).performClick();
            // Submitting validates the coupon with the server. The screen finishes only on
            // success, and the applied code then shows on the quote's button.
            AppRun.waitFor("the coupon validated", promo::isFinishing);
            back(quote, promo);
            assertEquals("Promocode Applied(FLAT50)", text(quote, R.id.promoCodeBT));

            // Book -> drivers notified, requesting window polls at 10 and 20 s; the driver accepts in between.
            String id = bookedTrip(run, quote, main);
            StubServer.Trip trip = run.server.trips.get(id);
            assertTrue(trip.instant);
            assertEquals("Wallet", trip.payment);
            assertEquals("FLAT50", trip.coupon.code);
            RequestingWindowActivity window = AppRun.next(main, RequestingWindowActivity.class);
            AppRun.waitFor("drivers notified", () -> trip.notified > 0);
            ProgressBar bar = window.findViewById(R.id.progressBar);
            assertEquals(30, bar.getMax());
            // idleFor advances the paused main-looper clock, so ten simulated seconds pass at once
            // and the bar reaches at least 10 of its 30.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(bar.getProgress() >= 10);
            waitToast("Waiting for a driver to accept");
            // Posting the driver's Arriving status through the stub accepts the trip before the
            // second poll. That poll then closes the window with RESULT_OK.
            post(run, "driver/trip_status", "trip_id=" + id + "&status=Arriving");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            AppRun.waitFor("the accepted trip", window::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());

            // A second request is cancelled from the window.
            StubServer.Trip second = run.server.trips.get(bookedTrip(run, openQuote(quoteIntent(main, "Ride now")), main));
            window = AppRun.next(main, RequestingWindowActivity.class);
            window.findViewById(R.id.cancelBT).performClick();
            AppRun.waitFor("the cancelled request", window::isFinishing);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(window).getResultCode());
            // Cancelling also reaches the server, which marks the trip Cancelled.
            assertEquals("Cancelled", second.status);

            // Later: a pickup time, then "booked successfully".
            quote = openQuote(quoteIntent(main, "Ride later"));
            String time = pickTime(quote);
            id = bookedTrip(run, quote, main);
            assertFalse(run.server.trips.get(id).instant);
            assertEquals(time, run.server.trips.get(id).startTime);
            // For a later trip, Main shows a dialog whose message names the trip id.
            assertEquals("Your trip " + id + " has booked successfully", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTV)).getText().toString());
        } finally {
            run.stop();
        }
    }

    @Test
    public void harmlessMistakes() {
        AppRun run = new AppRun();
        try {
            AppRun.grantLocation();
            MainActivty main = run.openMainLoggedIn();
            AppRun.setLocation(12.9756, 77.6067);
            Intent intent = quoteIntent(main, "Ride later");
            // The session lapses on the server before the quote screen loads its payment methods.
            Map<String, StubServer.Passenger> tokens = new HashMap<>(run.server.tokens);
            // With no tokens the server refuses the session. The payment list never loads, so the
            // progress flag is awaited instead of the Cash label.
            run.server.tokens.clear();
            QuoteActivity quote = AppRun.launch(QuoteActivity.class, intent);
            QuoteViewModel qvm = ViewModelProviders.of(quote).get(QuoteViewModel.class);
            AppRun.waitFor("the payment methods refused", () -> !qvm.getProgress().getValue());
            quote.findViewById(R.id.continueBT).performClick();
            // Payment is also missing, but the pickup time is checked first, so its toast comes
            // first.
            assertEquals(quote.getString(R.string.message_error_pickup_time), ShadowToast.getTextOfLatestToast());
            pickTime(quote);
            quote.findViewById(R.id.continueBT).performClick();
            assertEquals(quote.getString(R.string.message_error_select_payments_type), ShadowToast.getTextOfLatestToast());
            assertTrue(run.server.trips.isEmpty());

            run.server.tokens.putAll(tokens);
            click(quote, "Apply promocode");
            PromocodeActivity promo = AppRun.next(quote, PromocodeActivity.class);
            RecyclerView coupons = promo.findViewById(R.id.promocodeRV);
            AppRun.waitFor("the coupons", () -> coupons.getChildCount() == 2);
            promo.findViewById(R.id.submitBtn).performClick();
            assertEquals("Please choose a promocode", ShadowToast.getTextOfLatestToast());
            // The idle runs any pending work, so a late finish would be caught by the check below.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(promo.isFinishing());
        } finally {
            run.stop();
        }
    }
}
