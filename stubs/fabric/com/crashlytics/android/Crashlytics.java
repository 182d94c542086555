// Stand-in for com.crashlytics.android.Crashlytics of the Fabric SDK (not served by Maven Central).
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Crash reporting kept on the device: an uncaught exception is written to the log under the tag
 * "CrashlyticsCore" and then handed on to the handler that was installed before.
 */
public class Crashlytics extends Kit {

    public static final String TAG = "CrashlyticsCore";

    @Override
    protected void onInit(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "Crash in thread " + thread.getName() + " of " + context.getPackageName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
