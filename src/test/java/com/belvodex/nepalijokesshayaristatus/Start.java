/*
 * Launches the app as the launcher would: SplashActivity starts with the package's launch intent,
 * then whatever activity it starts is set up as MainActivity. The home screen's texts are printed
 * depth first, and its window is drawn to target/home.png.
 */
package com.belvodex.nepalijokesshayaristatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

/** Starts the app as the launcher would; prints the home screen and draws it to target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Waits up to 1000 rounds for the splash to start its next activity. Each round sleeps for
        // real background work and idles 10 ms of fake time.
        for (int i = 0; i < 1000 && (intent = shadowOf(splash).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        View screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        print(screen);
        // The native graphics mode gives real pixels; the size follows the w360dp-h800dp
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
    }

    private static void print(View view) {
        // Any TextView subclass prints too, so buttons and check boxes appear.
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
