/*
 * Robolectric tests of CGSDKApplication. With no stored settings it only keeps itself in
 * ContextUtils. With the watchdog settings stored it starts an ANRWatchDog that reports a long
 * main-thread hang exactly once, at error level.
 */
package com.caltanix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.caltanix.sdk.anrwatchdog.ANRWatchDog;
import com.caltanix.sdk.utils.ContextUtils;
import com.caltanix.sdk.utils.LocalStorageUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CGSDKApplicationTest {
    private static boolean watchdogAlive() {
        // Looks through every live thread, because the test holds no reference to the watchdog.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread instanceof ANRWatchDog);
    }

    @After
    public void stopWatchdogs() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ANRWatchDog) {
                thread.interrupt();
                thread.join();
            }
        }
    }

    @Test
    public void startKeepsAppAndStartsNoWatchdogWithoutSettings() {
        assertSame(RuntimeEnvironment.getApplication(), ContextUtils.getApplication());
        assertTrue(!watchdogAlive());
    }

    @Test
    public void watchdogReportsOnceOnlyHangsLongerThanDuration() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(LocalStorageUtils.FILE_NAME, 0).edit().putBoolean(ContextUtils.KEY_ISOPENANRWATCHDOG, true)
                .putInt(ContextUtils.KEY_DURATION, 2).putInt(ContextUtils.KEY_TIMEOUTINTERVAL, 1).commit();
        CGSDKApplication app = new CGSDKApplication();
        // This instance is wired by hand with the Robolectric app's base context, so that its
        // onCreate sees the settings committed above.
        app.attachBaseContext(context.getBaseContext());
        app.onCreate();
        assertTrue(watchdogAlive());
        // The main thread hangs until the test idles its looper.
        Thread.sleep(1500);
        // Idling runs the queued tick; a 1.5 s hang must not yet be reported with duration 2 and
        // interval 1 stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowLog.getLogsForTag("CGSDKApplication").size());
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("CGSDKApplication");
        // After 4 s more without idling there is only one report, because the watchdog waits for
        // the tick before it can report again.
        assertEquals(1, reports.size());
        assertEquals(Log.ERROR, reports.get(0).type);
        assertTrue(reports.get(0).msg.contains("Detected Application Not Responding!"));
        assertTrue(reports.get(0).msg.contains("DeviceName"));
    }
}
