/*
 * An Error for a main-thread hang whose stack trace is replaced at construction by the main
 * thread's own stack, not the creating thread's.
 */
package com.caltanix.sdk.anrwatchdog;

import android.os.Looper;

/**
 * A main thread hang: the message says how long it lasted, the stack trace is the main thread's.
 */
public class ANRError extends Error {
    public ANRError(long durationMs) {
        super("Application Not Responding for at least " + durationMs + " ms");
        setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
    }
}
