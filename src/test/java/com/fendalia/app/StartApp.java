/*
 * Runs the app under Robolectric with native graphics and walks it to the screen a user would
 * reach. The first activity is chosen by the screen property, then by the action property, else by
 * the launcher intent. Each activity is built and set up, its looper work is run, and the next
 * activity it starts is launched in turn. The last screen's visible texts are printed and its
 * decor view is drawn into a PNG.
 */
package com.fendalia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a user would (README): launches the manifest's launcher
 * activity, or the activity named by -Dscreen=..., or the intent action named by -Daction=...,
 * follows each hand-over to the next started activity, prints the visible texts of the screen it
 * reaches and saves a PNG of it to target/screen.png (or -Dshot=path). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A device has a mounted shared storage volume; the host has none until one is added.
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent;
        // An empty property counts as unset; when both are given, screen wins over action.
        String screen = System.getProperty("screen", "");
        String action = System.getProperty("action", "");
        if (!screen.isEmpty()) {
            intent = new Intent().setClassName(app, screen);
        } else if (!action.isEmpty()) {
            intent = new Intent(action).setPackage(app.getPackageName());
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        // The lookup matters only for implicit intents; found.get(0) throws when no activity in
        // the app matches, e.g. an action nothing declares.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : found.get(0).activityInfo.name;
        Activity activity = launch(name, intent);
        // Follows at most ten hand-overs, so activities that keep starting each other cannot loop
        // forever. Each hop first runs up to ten seconds of main-looper time, so delayed starts
        // such as a splash timer can fire.
        for (int hop = 0; hop < 10; hop++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An implicit intent has no class to build, so the walk stops at the current screen.
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("hand-over: " + activity.getClass().getName() + " -> " + next.getComponent().getClassName());
            activity = launch(next.getComponent().getClassName(), next);
        }
        // One more second of looper time lets the final screen finish posted layout and content
        // work before it is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the size the decor view got from setup; createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path such as the default resolves against the JVM's working directory.
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + shot.getAbsolutePath());
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * returned activity is resumed and its window is attached.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(String className, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        controller.setup();
        return controller.get();
    }

    /**
     * Walks the views depth-first. isShown also fails when an ancestor is hidden, so a hidden
     * view's whole subtree is skipped. Empty texts are not printed, and TextView subclasses such
     * as buttons are printed too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
