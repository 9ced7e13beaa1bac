package com.torlelix.thunderfire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torlelix.thunderfire.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (mvn test -Dtest=AppStart): the server stand-in, then the launcher activity as Android
 * starts it; prints the screen it reached and writes its screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Each step is idled so that whatever the launcher posts, such as the start of the next
        // screen, has run before it is read.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = nextStarted();
        // If the launcher started nothing, the screenshot shows the launcher itself. Otherwise the
        // started screen is built with the same intent, so its extras reach it.
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        System.out.println("Screen reached: " + shown.getClass().getSimpleName());
        View root = shown.getWindow().getDecorView();
        // A fixed 1080x1920 layout matching the bitmap keeps the picture independent of the
        // emulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
