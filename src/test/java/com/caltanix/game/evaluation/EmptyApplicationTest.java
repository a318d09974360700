/*
 * Robolectric tests of the app class the manifest names. They check its Adjust setup, read from
 * the last line logged under the Adjust tag, and the session and attribution callbacks after an
 * activity resumes. They also check the environment choice driven by a meta-data flag and a
 * properties file, and the reading of meta-data.
 */
package com.caltanix.game.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EmptyApplicationTest {
    private static final String PACKAGE = "com.caltanix.game.evaluation";

    /**
     * Returns the newest Adjust line. It must be the onCreate line, so no pause may come in
     * between, and an empty log throws IndexOutOfBoundsException.
     */
    private static String lastAdjustLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Adjust");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startConfiguresAdjustAndResumeTracksSession() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmptyApplication);
        // The token has twelve letters and digits, so a resume takes the success path. The logged
        // Facebook id lacks the fb prefix that getMetaData returns.
        assertEquals("onCreate: environment=sandbox, appToken=abc123def456, fbAppId=1234567890, defaultTracker=" + PACKAGE, lastAdjustLog());
        Robolectric.buildActivity(Activity.class).setup();
        String logs = ShadowLog.getLogsForTag(EmptyApplication.TAG).toString();
        assertTrue(logs, logs.contains("setOnSessionTrackingSucceededListener: message:Session tracked"));
        // The attribution reuses the default tracker, here the package name, as its tracker token.
        assertTrue(logs, logs.contains("setOnAttributionChangedListener: tt:" + PACKAGE));
    }

    @Test
    public void propertyNamingThePackageForcesSandboxInProduction() throws Exception {
        EmptyApplication app = (EmptyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PACKAGE).applicationInfo.metaData.putBoolean("dd_sdk_environment_production", true);
        // ANDROID_PROPS must name a writable file; Paths.get throws NullPointerException when the
        // variable is unset.
        Path props = Paths.get(System.getenv("ANDROID_PROPS"));
        try {
            Files.write(props, "other=1\n".getBytes());
            app.initAdjust();
            assertTrue(lastAdjustLog().startsWith("onCreate: environment=production"));
            // Files.write truncates, so this replaces the file's content. A property naming the
            // package turns the environment back to sandbox despite the production flag.
            Files.write(props, ("other=1\n" + EmptyApplication.Companion.debugTag() + "=" + PACKAGE + "\n").getBytes());
            assertEquals(PACKAGE, EmptyApplication.getAdbProperty(EmptyApplication.Companion.debugTag()));
            app.initAdjust();
            assertTrue(lastAdjustLog().startsWith("onCreate: environment=sandbox"));
        } finally {
            Files.deleteIfExists(props);
        }
    }

    @Test
    public void getMetaDataReadsStringsAndNullWhenAbsent() {
        EmptyApplication app = (EmptyApplication) RuntimeEnvironment.getApplication();
        assertEquals("fb1234567890", app.getMetaData("com.facebook.sdk.ApplicationId"));
        assertNull(app.getMetaData("absent"));
    }
}
