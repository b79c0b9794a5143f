/*
 * Opens the main screen logged in, finds the drawer row titled Logout, confirms the dialog and
 * checks what follows. It expects a LoginActivity intent with FLAG_ACTIVITY_CLEAR_TASK, the main
 * screen finishing, and the login state and name cleared while the company name stays.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.view.LoginActivity;
import com.elsarix.icab_passenger.view.MainActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's Logout item, the confirmation, the session cleared and login opened on a new task. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void confirmedLogoutClearsSessionAndOpensLogin() {
        MainActivty main = run.openMainLoggedIn();
        // Main's first trip check: answered here, so its toast doesn't land in the next test.
        AppRun.waitFor("the main screen's first trip check", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView items = main.findViewById(R.id.navItemsRV);
        // The row is found by its title rather than its position; if no row matches, logout stays
        // null and the click fails the test.
        View logout = null;
        for (int i = 0; i < items.getChildCount(); i++)
            if (((TextView) items.getChildAt(i).findViewById(R.id.titleTV)).getText().toString().equals("Logout"))
                logout = items.getChildAt(i);
        logout.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.message_logout_confirmation),
                ((TextView) confirm.findViewById(R.id.messageTV)).getText().toString());
        confirm.findViewById(R.id.okBT).performClick();

        // The intent the main screen started once logout was confirmed.
        Intent next = OtpTest.started(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag clears the task, so back from login cannot return to the logged-out main
        // screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        PreferenceManager preferences = new PreferenceManager(main);
        assertFalse(preferences.isUserLogged());
        assertEquals("", preferences.getName());
        // Only the session fields are cleared; the company name is kept.
        assertEquals("citycab", preferences.getCompanyName());
    }
}
