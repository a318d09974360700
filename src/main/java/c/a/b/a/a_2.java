package c.a.b.a;

import android.os.Handler;
import android.os.Looper;

import com.caltanix.sdk.anrwatchdog.ANRError;

/**
 * ANR watchdog: posts a tick to the main thread every interval and reports once when a tick is
 * not run in time. The interceptor may stretch the wait before a report.
 */
public class a_2 extends Thread {
    public interface f {
        void a(ANRError error);
    }

    public interface e_2 {
        // Returns the milliseconds to wait longer; zero or less reports the hang now.
        long a(long elapsedMs);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int intervalMs;
    private f listener;
    private e_2 interceptor;
    private volatile boolean ticked;

    public a_2(int intervalMs) {
        super("ANRWatchDog");
        this.intervalMs = intervalMs;
    }

    public void c(f listener) {
        this.listener = listener;
    }

    public void b(e_2 interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                ticked = false;
                long postedMs = System.nanoTime() / 1000000;
                mainHandler.post(() -> ticked = true);
                Thread.sleep(intervalMs);
                while (!ticked) {
                    long elapsedMs = System.nanoTime() / 1000000 - postedMs;
                    long waitMs = interceptor == null ? 0 : interceptor.a(elapsedMs);
                    if (waitMs > 0) {
                        Thread.sleep(waitMs);
                        continue;
                    }
                    listener.a(new ANRError(elapsedMs));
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
