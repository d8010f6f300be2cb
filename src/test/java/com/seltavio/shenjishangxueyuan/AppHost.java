/*
 * Runs the app the way a device would start it, under Robolectric. It resolves the launcher Intent
 * from the package manager and opens that activity through AppTest's open. It lets replies from
 * the stub server arrive, then prints the activity's class and every visible text under its decor
 * view. Finally it draws the decor view into a bitmap and saves it as target/screen.png; the
 * NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.seltavio.shenjishangxueyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's host here (README: mvn -B -q test -Dtest=AppHost): starts the API stand-in, launches the
 * manifest's launcher activity as Android would, prints what the screen shows, writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        // The deadline is wall-clock time: each pass advances Robolectric's clock 50 ms and runs
        // the looper until two real seconds have gone by.
        long settled = System.currentTimeMillis() + 2000;
        waitUntil(() -> {
            idleFor(50);
            return System.currentTimeMillis() > settled;
        });
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        // Uses the decor view's measured size, so the image matches the laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/screen.png");
    }
}
