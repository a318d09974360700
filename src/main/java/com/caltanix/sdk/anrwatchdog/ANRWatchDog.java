/*
 * A watchdog thread that tests the main thread each round: it clears the volatile ticked flag,
 * posts a runnable that sets it through a main-looper Handler, and sleeps. A flag still unset
 * means the main thread never reached the runnable. The listener and interceptor are plain fields,
 * so set them before start(); a report calls the listener without a null check. Interrupting the
 * thread ends run().
 */
package com.caltanix.sdk.anrwatchdog;

import android.os.Handler;
import android.os.Looper;

/**
 * ANR watchdog: posts a tick to the main thread every interval and reports once when a tick is
 * not run in time. The interceptor may stretch the wait before a report.
 */
public class ANRWatchDog extends Thread {
    public interface ANRListener {
        void onAppNotResponding(ANRError error);
    }

    public interface ANRInterceptor {
        // Returns the milliseconds to wait longer; zero or less reports the hang now.
        long intercept(long elapsedMs);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int intervalMs;
    private ANRListener listener;
    private ANRInterceptor interceptor;
    private volatile boolean ticked;

    public ANRWatchDog(int intervalMs) {
        super("ANRWatchDog");
        this.intervalMs = intervalMs;
    }

    public void setANRListener(ANRListener listener) {
        this.listener = listener;
    }

    public void setANRInterceptor(ANRInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                ticked = false;
                // Milliseconds are taken from nanoTime, which wall-clock changes don't move.
                long postedMs = System.nanoTime() / 1000000;
                mainHandler.post(() -> ticked = true);
                Thread.sleep(intervalMs);
                while (!ticked) {
                    // Elapsed time is counted from the post, so it includes the first sleep. With
                    // intervalMs 1000 and an interceptor returning 500 once and then 0, the report
                    // says about 1500 ms.
                    long elapsedMs = System.nanoTime() / 1000000 - postedMs;
                    long waitMs = interceptor == null ? 0 : interceptor.intercept(elapsedMs);
                    if (waitMs > 0) {
                        Thread.sleep(waitMs);
                        continue;
                    }
                    listener.onAppNotResponding(new ANRError(elapsedMs));
                    // One report a hang: watch again once the main thread has run the tick.
                    while (!ticked) {
                        Thread.sleep(intervalMs);
                    }
                }
            }
        } catch (InterruptedException e) {
            // Interrupted: the watchdog stops.
        }
    }
}
