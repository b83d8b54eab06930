/*
 * Follows the app's startup chain under Robolectric. It resolves the launcher activity from the
 * package manager, sets up each activity in turn and follows the next intent that activity
 * started, then renders the last activity's window to a PNG. Native graphics mode makes the drawn
 * bitmap hold real pixels.
 */
package com.mm.android.direct.gdmsspad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host would: the manifest's launcher activity, then each activity it starts,
 * and writes the screen it ends on to target/screenshot.png. Run it alone (see the README); the
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Restricting the launcher query to the app's own package keeps other packages' launchers
        // out.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; with no launcher activity in the manifest, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        // The loop ends at the first activity that starts no further activity, which then holds
        // the screen to draw.
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start, resume and visible, and the idle then
            // runs up to three seconds of delayed main-looper work.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        // Exact 1280 by 800 specs lay the window out at the bitmap's size before it is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1280, 800);
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot be opened.
        FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"));
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Started " + activity.getClass().getName() + "; screen in target/screenshot.png");
    }
}
