/*
 * Drives the profile screen, opened from the main screen's drawer, for the signed-in seeded
 * account, and checks both the screen and the server record. One test enters edit mode and denies
 * the camera so that choosing it starts nothing. It then picks a gallery image served from a
 * registered content stream and saves a new name and e-mail along with the photo. The other test
 * checks that a bad e-mail is caught on the screen, while a server refusal and a removed session
 * token leave the form editable and the record unchanged. open waits for the loaded name, and
 * tapPhoto answers the permission request directly.
 */
package com.elsarix.icab_passenger;

import static com.elsarix.icab_passenger.TripHistoryTest.openFromDrawer;
import static com.elsarix.icab_passenger.TripHistoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.elsarix.icab_passenger.view.ProfileActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Profile loaded, edited and saved, with a new photo from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppRun run = new AppRun();
    /**
     * The server's first passenger record, which these tests expect to be the signed-in account;
     * its fields are read after each save.
     */
    private final StubServer.Passenger asha = run.server.passengers.get(0);

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void editNameMailAndPhoto() throws Exception {
        ProfileActivity profile = open();
        assertEquals("asha.rao@example.com", text(profile, R.id.mailET));
        assertEquals("+919876500001", text(profile, R.id.mobET));
        // The name field stays disabled until Edit is tapped; the same button then reads Update.
        assertFalse(profile.findViewById(R.id.nameET).isEnabled());
        profile.findViewById(R.id.editUpdateBT).performClick();
        assertEquals("Update", text(profile, R.id.editUpdateBT));

        // Storage granted but the camera denied: choosing the camera starts no capture.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers a camera activity that can be resolved, so the camera choice is not blocked by
        // a missing app and only the denied permission can stop it.
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tapPhoto(profile, PackageManager.PERMISSION_DENIED);
        // Clears earlier started intents, so the null check below sees only what the camera choice
        // starts.
        shadowOf(profile).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraLL).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("Camera permission is needed", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tapPhoto(profile, PackageManager.PERMISSION_GRANTED);
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryLL).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the generated PNG for this Uri, so the activity can read the
        // picked image.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // Delivers the pick result as if the gallery had returned this Uri.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        ((EditText) profile.findViewById(R.id.nameET)).setText("Asha Menon");
        ((EditText) profile.findViewById(R.id.mailET)).setText("asha.menon@example.com");
        profile.findViewById(R.id.editUpdateBT).performClick();
        // Saving and uploading finish asynchronously; the wait ends once the server holds a photo
        // name and the name field is disabled again, which means edit mode has been left.
        AppRun.waitFor("the photo upload", () -> !asha.photo.isEmpty() && !profile.findViewById(R.id.nameET).isEnabled());
        assertEquals("Asha Menon", asha.name);
        assertEquals("asha.menon@example.com", asha.email);
        // The message argument shows the stored name if the check fails; the picked PNG must be
        // stored under a .jpg name.
        assertTrue(asha.photo, asha.photo.endsWith(".jpg"));
        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Edit", text(profile, R.id.editUpdateBT));
    }

    /** Invalid e-mail stops at Validation; a name the server refuses (422) and a revoked token (401) keep editing on. */
    @Test
    public void rejectedUpdatesKeepTheForm() {
        ProfileActivity profile = open();
        EditText name = profile.findViewById(R.id.nameET), mail = profile.findViewById(R.id.mailET);
        profile.findViewById(R.id.editUpdateBT).performClick();

        mail.setText("asha@example");
        profile.findViewById(R.id.editUpdateBT).performClick();
        // The error shows on the mail field itself, and this local check stops the save before any
        // request is sent.
        assertEquals("Enter a valid email", ((TextInputLayout) profile.findViewById(R.id.mailTIL)).getError().toString());

        mail.setText("asha.rao@example.com");
        name.setText("R2D2");
        profile.findViewById(R.id.editUpdateBT).performClick();
        // A valid e-mail clears the earlier error, so the failure that follows comes only from the
        // server refusing this name.
        assertNull(((TextInputLayout) profile.findViewById(R.id.mailTIL)).getError());
        AppRun.waitFor("the refusal", () -> "Enter a valid full name".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(name.isEnabled());

        // Removing the session token on the server makes the next save fail with 401.
        run.server.tokens.remove("seed-token-asha");
        name.setText("Asha Menon");
        profile.findViewById(R.id.editUpdateBT).performClick();
        AppRun.waitFor("the 401 answer", () -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(name.isEnabled());
        // After both failed saves, the server still holds the original name.
        assertEquals("Asha Rao", asha.name);
    }

    private ProfileActivity open() {
        ProfileActivity profile = AppRun.next(openFromDrawer(run.openMainLoggedIn(), "Profile"), ProfileActivity.class);
        AppRun.waitFor("the profile", () -> text(profile, R.id.nameET).equals("Asha Rao"));
        settle();
        return profile;
    }

    /** Taps the photo and answers the permission request: storage granted, the camera as given. */
    private static void tapPhoto(ProfileActivity profile, int camera) {
        profile.findViewById(R.id.profilePhotoIV).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The results array assumes storage was requested first and the camera second; the camera
        // slot gets the value passed in.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, camera});
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64 by 64 RGB image encoded in memory as PNG, used as the gallery content.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
