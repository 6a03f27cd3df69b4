/*
 * Builds the intent for the named activity class, adding a VIEW action and data only for a
 * non-empty uri property, drives the activity through Robolectric's lifecycle, lets queued
 * main-thread work run, then reports the activity shown and the next intent it finds started.
 */
package no.dravanor.loyaltyapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: App, then an activity (-Dactivity, LauncherActivity
 * by default, with an optional -Duri data URI), and prints the screen shown and the next one
 * started. Not part of the default test run: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "no.dravanor.loyaltyapp.app.LauncherActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String uri = System.getProperty("uri");
        if (uri != null && !uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent);
        Activity activity = controller.create().get();
        if (!activity.isFinishing()) {
            // As on a device: an activity that finishes in onCreate is not resumed.
            controller.start().postCreate(null).resume().visible();
        }
        // Fifty rounds of idling with 20 ms sleeps give about a second for work posted from
        // background threads to reach the main looper before the started activity is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Starts made through the application context are recorded on the application's shadow, so
        // that shadow is checked when the activity's own shadow has nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("shown: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("next started: " + (next == null ? "none" : next.getComponent().getClassName()));
    }
}
