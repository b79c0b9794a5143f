/*
 * Checks the e-wallet history screen against the server's own records. One test books and
 * completes a trip paid by wallet, reads the amount the server recorded as wallet_pay, then opens
 * the screen from the drawer and compares the balance, credit, debit and both transaction rows.
 * The other test empties the seeded passenger's wallet and expects the no-data state with a zero
 * balance.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.TripHistoryTest.book;
import static com.elsarix.icab_passenger.TripHistoryTest.complete;
import static com.elsarix.icab_passenger.TripHistoryTest.openFromDrawer;
import static com.elsarix.icab_passenger.TripHistoryTest.rows;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.view.EwalletHistoryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-wallet balance, credit and debit totals and the transaction list. */
@RunWith(RobolectricTestRunner.class)
public class EwalletHistoryTest {

    /**
     * A new one for each test, since JUnit 4 makes a new instance per test method; the After
     * method stops it.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void totalsAndTransactionsAfterAWalletTrip() {
        String trip = complete(run, book(run, "instant", 12.9352, 77.6245, "Wallet"));
        // The debit is read from what the server charged rather than worked out here, so the
        // assertions hold whatever fare the trip produced.
        String paid = run.server.trips.get(trip).fare.get("wallet_pay").getAsString();
        Activity wallet = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "E-Wallet History"), EwalletHistoryActivity.class);

        RecyclerView list = wallet.findViewById(R.id.historyRV);
        // The totals are read only after both rows are there: the seeded admin credit and this
        // trip's debit.
        AppRun.waitFor("the transactions", () -> rows(list) == 2);
        // The balance is the 500 credit less the debit; a payment of 123.40 would give 376.60.
        assertEquals(String.format("%.2f", 500 - Double.parseDouble(paid)), text(wallet, R.id.balanceTV));
        assertEquals("500.00", text(wallet, R.id.creditTV));
        assertEquals(paid, text(wallet, R.id.debittTV));
        List<String> newest = AppRun.texts(list.getChildAt(0));
        // Rows are newest first; the row's second text is skipped, so only its title and signed
        // amount are checked.
        assertEquals(List.of("Paid for trip " + trip, "-" + paid), List.of(newest.get(0), newest.get(2)));
        assertEquals(List.of("Credited by admin", "3 days ago", "+500.00"), AppRun.texts(list.getChildAt(1)));
        assertEquals(View.GONE, wallet.findViewById(R.id.nodataTV).getVisibility());
    }

    @Test
    public void emptyWalletShowsNoData() {
        // The wallet is cleared before the main screen opens, so the screen's first fetch already
        // finds it empty.
        run.server.passengers.get(0).wallet.clear();
        Activity wallet = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "E-Wallet History"), EwalletHistoryActivity.class);
        AppRun.waitFor("the empty state", () -> wallet.findViewById(R.id.nodataTV).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(wallet, R.id.balanceTV));
        assertEquals(0, rows(wallet.findViewById(R.id.historyRV)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
