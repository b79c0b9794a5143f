/*
 * Drives the OTP screen through a full sign-in for a registered number under Robolectric. It lets
 * the resend countdown run out, checks that the resent code differs from the first and is filled
 * in, and submits a wrong code to get the error toast. It then submits the right code, checks that
 * the main screen starts with the task cleared, and checks that the saved session token maps on
 * the server to the same mobile and the current push token. Each test instance gets a fresh
 * AppRun, which is stopped after the test; RegistrationTest reuses started,
 * assertOpensMainClearingTask and pushToken.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.OtpVerificationActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Resend after the countdown, a wrong code, then a known passenger's session, push token and main screen. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Waits for the next activity the screen starts and returns its intent. */
    static Intent started(Activity from) {
        // The one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals; getNextStartedActivity takes the intent off the
        // queue, so it has to be kept on the attempt that finds it.
        Intent[] next = new Intent[1];
        AppRun.waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static void assertOpensMainClearingTask(Intent intent) {
        assertEquals(MainActivty.class.getName(), intent.getComponent().getClassName());
        // Masks out the clear-task bit alone, so any other flags on the intent do not affect the
        // check.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    static String pushToken() {
        // getResult is read directly, so the instance-id task must already be complete when this
        // is called.
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
    }

    @Test
    public void resendWrongCodeThenKnownUserOpensMain() {
        OtpVerificationActivity otp = LoginTest.toOtp("9876500001");
        TextView code = LoginTest.field(otp, R.id.otpTIL);
        TextView resend = otp.findViewById(R.id.otpResendTV);
        // Keeps the code the server issued first, so the resent one can be told apart from it.
        String first = run.server.lastOtp.get("9876500001");

        assertTrue(resend.getText().toString().startsWith("Resend in"));
        // Advancing the main looper's clock by 30 seconds runs out the resend countdown without
        // real waiting; the label then reads the plain resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(otp.getString(R.string.Resend), resend.getText().toString());
        resend.performClick();
        // The resend completes asynchronously, so the wait ends only once the field no longer
        // holds the first code.
        AppRun.waitFor("a new code", () -> !code.getText().toString().equals(first));
        String second = run.server.lastOtp.get("9876500001");
        assertNotEquals(first, second);
        assertEquals(second, code.getText().toString());

        // A five-digit code the server did not issue, so verification must fail and leave this
        // screen open.
        code.setText("99999");
        otp.findViewById(R.id.verifyBt).performClick();
        AppRun.waitFor("the error toast", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(second);
        otp.findViewById(R.id.verifyBt).performClick();
        assertOpensMainClearingTask(started(otp));
        assertTrue(otp.isFinishing());

        // The verify call saved this session token, and it is the key into the server's token map.
        String token = new PreferenceManager(RuntimeEnvironment.getApplication()).getToken();
        StubServer.Passenger asha = run.server.tokens.get(token);
        assertEquals("9876500001", asha.mobile);
        assertEquals(pushToken(), asha.fcmToken);
    }
}
