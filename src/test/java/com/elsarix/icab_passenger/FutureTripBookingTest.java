/*
 * Drives the book-for-later form that the main screen's futureTripBT button opens. The test
 * launches the map picker itself from the intent the form started, centres it with a location fix,
 * and hands its result back to the form through receiveResult. Date and time are set on the
 * platform date and time dialogs, each taken as the latest dialog shown, and payment is picked
 * from a list dialog. The refusal test picks midnight today, already past when the test runs, and
 * expects a toast with the field left empty.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.TripHistoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomPlacePickerActivity;
import com.elsarix.icab_passenger.view.FutureTripBookingActivity;
import com.elsarix.icab_passenger.view.MainActivty;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The future-trip form from Main's "Book for later": places, date/time and payment. */
@RunWith(RobolectricTestRunner.class)
public class FutureTripBookingTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void formFilledFromPickers() {
        FutureTripBookingActivity form = open();
        pickPlace(form, R.id.pickupTV, 12.9756, 77.6067);
        assertEquals("MG Road Metro Station, Bengaluru", text(form, R.id.pickupTV));
        pickPlace(form, R.id.destTV, 12.9352, 77.6245);
        assertEquals("Koramangala 5th Block, Bengaluru", text(form, R.id.destTV));
        // Picking the destination must leave the pickup alone, so the pickup is checked again
        // afterwards.
        assertEquals("MG Road Metro Station, Bengaluru", text(form, R.id.pickupTV));

        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow keeps the chosen time in the future whatever the clock reads when the test
        // runs.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDateTime(form, tomorrow, 9, 30);
        // %tF prints the date as year-month-day, so the field should hold that date followed by
        // the picked time with seconds.
        assertEquals(String.format("%tF 09:30:00", tomorrow), text(form, R.id.dateTV));

        form.findViewById(R.id.paymentTV).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.itemRV);
        // The option rows are laid out after the dialog appears, so the looper is settled before
        // the rows are counted.
        settle();
        assertEquals(3, options.getChildCount());
        // The second of the three rows is expected to be Card.
        options.getChildAt(1).performClick();
        assertEquals("Card", text(form, R.id.paymentTV));
    }

    /** A time already past today is refused with a toast and leaves the field as it was. */
    @Test
    public void pastTimeIsRefused() {
        FutureTripBookingActivity form = open();
        pickDateTime(form, Calendar.getInstance(), 0, 0);
        assertEquals("Please select a future time", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.dateTV));
    }

    private FutureTripBookingActivity open() {
        AppRun.grantLocation();
        MainActivty main = run.openMainLoggedIn();
        // Main's first trip check ends in a toast: let it land here, not over the form's own toast.
        AppRun.waitFor("the main screen's first trip check", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));
        // The checks below read the latest toast, which is why the main screen's own toast is
        // waited for first.
        main.findViewById(R.id.futureTripBT).performClick();
        return AppRun.next(main, FutureTripBookingActivity.class);
    }

    /** Opens the map picker from the field, lets a GPS fix centre it, confirms and hands the result back. */
    private static void pickPlace(FutureTripBookingActivity form, int field, double lat, double lng) {
        form.findViewById(field).performClick();
        // The form only records the start; the test launches the picker from that same intent so
        // it can answer that intent with receiveResult later.
        Intent started = shadowOf(form).getNextStartedActivity();
        CustomPlacePickerActivity picker = AppRun.launch(CustomPlacePickerActivity.class, started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.setLocation(lat, lng);
        // A label ending in Bengaluru shows the address for the fix has been looked up, so
        // confirming returns that address.
        AppRun.waitFor("the address", () -> text(picker, R.id.selectLocation).endsWith("Bengaluru"));
        picker.findViewById(R.id.confirmBtn).performClick();
        // Delivers the picker's result code and intent to the form as if the picker had returned
        // to it.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void pickDateTime(FutureTripBookingActivity form, Calendar day, int hour, int minute) {
        form.findViewById(R.id.dateTV).performClick();
        // The time dialog appears only after the date is confirmed and the looper settled, so
        // these steps must run in this order.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the form handle the time, which either fills the field or shows the
        // refusal toast.
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
