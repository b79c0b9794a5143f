package com.elsarix.icab_passenger.core;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * The application class. Its static fields are read by view models and adapters that have no
 * Activity at hand, so they are all set in onCreate, before any Activity runs.
 */
public class AppConfig extends Application {

    public static Context baseContext;

    public static Typeface openSansRegular;
    public static Typeface openSansLight;
    public static Typeface openSansSemiBold;
    public static Typeface openSansBold;

    @Override
    public void onCreate() {
        super.onCreate();
        baseContext = getApplicationContext();

        // The font files live in assets/fonts and are loaded once for the whole process.
        openSansRegular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        openSansLight = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Light.ttf");
        openSansSemiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf");
        openSansBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
    }
}
