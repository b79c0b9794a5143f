/*
 * Takes a new number from the OTP screen into registration and through enrolment under
 * Robolectric. It opens the terms through their clickable span and dismisses them, then lets a
 * camera app write a large PNG to the FileProvider location. It fills in the name and e-mail,
 * registers, and checks that the main screen starts with the task cleared. It then looks up the
 * new passenger by the saved session token and fetches the uploaded photo over HTTP to check that
 * it was re-encoded smaller. SignInRulesTest reuses openRegistration.
 */
package com.elsarix.icab_passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.view.OtpVerificationActivity;
import com.elsarix.icab_passenger.view.RegistrationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** After the OTP screen's new-number branch: terms, a camera photo, name and e-mail, enrolment, session, push token, main. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** A new number verified: the registration screen, from the intent the verification screen starts. */
    static RegistrationActivity openRegistration(OtpVerificationActivity otp) {
        otp.findViewById(R.id.verifyBt).performClick();
        // A new number makes verification start registration instead of the main screen, with a
        // non-empty request_key; launch is given that same intent so the extra reaches the new
        // activity.
        Intent next = OtpTest.started(otp);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("request_key").isEmpty());
        return AppRun.launch(RegistrationActivity.class, next);
    }

    @Test
    public void enrollsWithPhotoAndOpensMain() throws Exception {
        RegistrationActivity reg = openRegistration(LoginTest.toOtp("9000000002"));

        TextView terms = reg.findViewById(R.id.termsTV);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // The terms dialog's content appears asynchronously, so the wait lasts until its message
        // view exists.
        AppRun.waitFor("the terms", () -> ShadowDialog.getLatestDialog().findViewById(R.id.message_text_view) != null);
        Dialog termsDialog = ShadowDialog.getLatestDialog();
        TextView termsText = termsDialog.findViewById(R.id.message_text_view);
        assertTrue(termsText.getText().toString().startsWith("Terms and conditions"));
        termsDialog.findViewById(R.id.button_ok).performClick();

        // a camera app on the device, and the permissions granted
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        // A camera activity that can be resolved, so the capture intent can be started.
        shadowOf(reg.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        reg.findViewById(R.id.photoIV).performClick();
        // Answers the request directly with code 140, giving results in the same order as the
        // permissions array.
        reg.onRequestPermissionsResult(140, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLL).performClick();

        // The capture is started for a result, and its output extra says where the picture has to
        // be written.
        Intent capture = shadowOf(reg).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.elsarix.icab_passenger.fileprovider", output.getAuthority());
        // the camera writes its picture where the FileProvider Uri points
        File picture = new File(reg.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(picture.exists());
        // Writes a 3000 by 2000 PNG into that file, as the camera app would.
        ImageIO.write(new BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(reg).receiveResult(capture, Activity.RESULT_OK, null);
        // Clears earlier started intents, so OtpTest.started below returns the intent started by
        // registering.
        shadowOf(reg).clearNextStartedActivities();

        LoginTest.field(reg, R.id.fullNameTL).setText("Meera Iyer");
        LoginTest.field(reg, R.id.mailTL).setText("meera@example.com");
        reg.findViewById(R.id.registerBt).performClick();
        OtpTest.assertOpensMainClearingTask(OtpTest.started(reg));

        StubServer.Passenger meera = run.server.tokens.get(new PreferenceManager(reg).getToken());
        assertEquals("Meera Iyer", meera.name);
        assertEquals("meera@example.com", meera.email);
        assertEquals("9000000002", meera.mobile);
        // The company recorded for the passenger is the one chosen on the login screen.
        assertEquals("citycab", meera.company);
        assertEquals(OtpTest.pushToken(), meera.fcmToken);
        // the photo went up compressed: a downsampled JPEG instead of the camera's 3000 px PNG
        try (InputStream in = new URL("http://localhost:" + run.server.port() + "/photos/" + meera.photo).openStream()) {
            byte[] photo = in.readAllBytes();
            // The first two bytes checked are the JPEG start-of-image marker.
            assertEquals((byte) 0xFF, photo[0]);
            assertEquals((byte) 0xD8, photo[1]);
            // The width of 1500 is half the 3000 px capture.
            assertEquals(1500, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        }
    }
}
