/*
 * Walks the login flow on the login screen the splash opens: grant location, set a fix, pick the
 * first suggested company, enter a mobile number and tap next. It then checks that the
 * verification screen gets the OTP the server recorded. The static helpers are package-private so
 * that other tests can reach the OTP screen the same way; toOtp chains openLogin, pickCompany and
 * sendOtp in that order.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.view.LoginActivity;
import com.elsarix.icab_passenger.view.OtpVerificationActivity;
import com.elsarix.icab_passenger.view.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Mobile number and company from the suggested list, the OTP sent, the verification screen opened. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** The login screen the splash opens, with a device fix at MG Road (a citycab area). */
    static LoginActivity openLogin() {
        AppRun.grantLocation();
        LoginActivity login = AppRun.next(AppRun.launch(SplashActivity.class, new Intent()), LoginActivity.class);
        AppRun.setLocation(12.9756, 77.6067);
        return login;
    }

    static TextView field(Activity activity, int textInputLayout) {
        // Tests pass the TextInputLayout ids, so this returns the EditText inside the layout.
        return ((TextInputLayout) activity.findViewById(textInputLayout)).getEditText();
    }

    /** Taps the company field until the picker (filled from get_suggested_domain) opens, then picks the first row. */
    static String pickCompany(LoginActivity login) {
        // The dialog showing before the tap is remembered so that it is not mistaken for the
        // picker.
        Dialog before = ShadowDialog.getLatestDialog();
        AppRun.waitFor("the company picker", () -> {
            // The tap is repeated on every poll, because the picker may not open on the first tap.
            field(login, R.id.companyTIL).performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest.findViewById(R.id.itemRV) != null;
        });
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.itemRV);
        // Rows fill in after the dialog shows; the title is read before the click because the
        // click closes the dialog.
        AppRun.waitFor("the company rows", () -> rows.getChildCount() > 0);
        String company = ((TextView) rows.getChildAt(0).findViewById(R.id.titleTV)).getText().toString();
        rows.getChildAt(0).performClick();
        // Idling runs the work the click posted, so the company field is filled when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return company;
    }

    /** From the splash to the verification screen for this mobile (+91, citycab). */
    static OtpVerificationActivity toOtp(String mobile) {
        LoginActivity login = openLogin();
        pickCompany(login);
        return sendOtp(login, mobile);
    }

    static OtpVerificationActivity sendOtp(LoginActivity login, String mobile) {
        field(login, R.id.mobileTIL).setText(mobile);
        login.findViewById(R.id.nextBt).performClick();
        return AppRun.next(login, OtpVerificationActivity.class);
    }

    @Test
    public void sendsOtpAndOpensVerificationWithTheOtp() {
        LoginActivity login = openLogin();
        assertEquals("citycab", pickCompany(login));
        assertEquals("citycab", field(login, R.id.companyTIL).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        OtpVerificationActivity otp = sendOtp(login, "9876500001");

        // lastOtp is keyed by mobile number; the same code must reach both the intent extra and
        // the prefilled field.
        String sent = run.server.lastOtp.get("9876500001");
        assertEquals(sent, otp.getIntent().getStringExtra("otp"));
        assertEquals("+91", otp.getIntent().getStringExtra("country_code"));
        assertEquals(sent, field(otp, R.id.otpTIL).getText().toString());
        // The picked company ends up stored in preferences by the time the verification screen is
        // open.
        assertEquals("citycab", new PreferenceManager(RuntimeEnvironment.getApplication()).getCompanyName());
    }
}
