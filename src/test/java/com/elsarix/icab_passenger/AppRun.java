package com.elsarix.icab_passenger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.elsarix.icab_passenger.core.PreferenceManager;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.SplashActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Runs the app as a user would against an in-process stand-in server: starts the server on a free
 * port, points the base-URL and Maps-URL settings at it, launches screens from the intents the app
 * itself starts, and waits for the server's answers by idling the main looper.
 */
public class AppRun {

    public final StubServer server;

    public AppRun() {
        server = StubServer.start(0);
        Constants.BASE_URL = "http://localhost:" + server.port() + "/";
        Constants.MAPS_URL = Constants.BASE_URL;
        freshViewModels();
    }

    public void stop() {
        server.stop();
    }

    /** Stores the seeded passenger's session (citycab) and opens the main screen from the splash. */
    public MainActivty openMainLoggedIn() {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferences.setToken("seed-token-asha");
        preferences.setCompanyName("citycab");
        preferences.setName("Asha Rao");
        return next(launch(SplashActivity.class, new Intent()), MainActivty.class);
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Delivers a device fix, as the GPS would give it. */
    public static void setLocation(double latitude, double longitude) {
        shadowOf(locationManager()).simulateLocation(fix(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Idles the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until {@code from} starts an activity, checks its class and launches it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] started = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!cls.getName().equals(started[0].getComponent().getClassName()))
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + started[0].getComponent().getClassName());
        return launch(cls, started[0]);
    }

    /** The texts of the visible TextViews (buttons and fields included), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    public static void savePng(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * ViewModelProviders.of keeps the first Application it is given in a static factory, and
     * Robolectric keeps statics from one test to the next, so a later test's view models would read
     * an earlier test's preferences (an empty token, another company). Each run starts with a fresh one.
     */
    private static void freshViewModels() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
