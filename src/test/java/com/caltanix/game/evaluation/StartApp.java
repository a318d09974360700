/*
 * Runs the app once through the create, start, resume and pause of a plain activity, with
 * Robolectric's captured logs echoed to standard output.
 */
package com.caltanix.game.evaluation;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its Android host: the app is created from the manifest, then
 * one activity is resumed and paused. Not a test; run it alone with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void logToStdout() {
        // Echoes ShadowLog lines to standard output instead of only keeping them in memory.
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        Robolectric.buildActivity(Activity.class).setup().pause();
    }
}
