/*
 * Calls the messaging service's callbacks directly on an instance set up by Robolectric, against a
 * fresh AppRun. It checks that a token received before any session is not sent, and that one
 * received after sign-in is stored on the server with the device type. It also checks that a trip
 * update makes the main screen check the trip again. Finally, it checks that a call-accepted
 * message finishes the requesting window only when its trip id matches the window's own.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elsarix.icab_passenger.services.MyFirebaseMessagingService;
import com.elsarix.icab_passenger.view.RequestingWindowActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A new push token reaches the server; trip messages reach the requesting window and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void tokenAndTripMessages() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        StubServer.Passenger asha = run.server.tokens.get("seed-token-asha");
        service.onNewToken("token-before-login"); // no session: nothing to send
        run.openMainLoggedIn();
        // Waiting for the first trip check's toast lets the main screen's startup calls finish
        // before the test asserts that the early token never reached the server.
        AppRun.waitFor("the main screen's first trip check", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(asha.fcmToken);

        service.onNewToken("token-2");
        AppRun.waitFor("the token on the server", () -> "token-2".equals(asha.fcmToken));
        assertEquals("android", asha.deviceType);

        // Resets the toasts so the next wait sees a toast raised by the trip update, not the
        // earlier one.
        ShadowToast.reset();
        service.onMessageReceived(new RemoteMessage(Map.of("type", "trip_update")));
        AppRun.waitFor("main to check the trip again", () -> "No active trip".equals(ShadowToast.getTextOfLatestToast()));

        RequestingWindowActivity window = AppRun.launch(RequestingWindowActivity.class, new Intent().putExtra("trip_id", "T1001"));
        service.onMessageReceived(new RemoteMessage(Map.of("type", "call_accepted", "trip_id", "T1002")));
        // Idling the main looper runs anything the message posted before the window's state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(window.isFinishing()); // another trip
        service.onMessageReceived(new RemoteMessage(Map.of("type", "call_accepted", "trip_id", "T1001")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.isFinishing());
        // A matching trip id finishes the window with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
    }
}
