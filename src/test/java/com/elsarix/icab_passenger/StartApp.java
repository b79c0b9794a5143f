package com.elsarix.icab_passenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsarix.icab_passenger.view.LoginActivity;
import com.elsarix.icab_passenger.view.MainActivty;
import com.elsarix.icab_passenger.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the stand-in server, launches
 * SplashActivity, follows it to the screen it opens, lets that settle, then prints the screen and
 * saves a PNG of it as target/start-screen.png. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        try {
            Activity splash = AppRun.launch(SplashActivity.class, new Intent());
            final Intent[] started = new Intent[1];
            AppRun.waitFor("the splash screen to open the next one",
                    () -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
            boolean main = started[0].getComponent().getClassName().equals(MainActivty.class.getName());
            Activity shown = main ? AppRun.launch(MainActivty.class, started[0]) : AppRun.launch(LoginActivity.class, started[0]);
            Thread.sleep(1000);
            AppRun.waitFor("the screen to settle", () -> true);
            View root = shown.getWindow().getDecorView();
            System.out.println("Screen: " + shown.getClass().getSimpleName());
            for (String text : AppRun.texts(root)) System.out.println("  " + text);
            AppRun.savePng(root, "target/start-screen.png");
            System.out.println("PNG: target/start-screen.png");
        } finally {
            run.stop();
        }
    }
}
