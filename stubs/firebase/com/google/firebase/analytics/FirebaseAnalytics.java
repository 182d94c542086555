// Stand-in for com.google.firebase.analytics.FirebaseAnalytics of firebase-analytics (needs Play
// services and a Firebase project).
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics kept on the device: while collection is enabled, each event is written to the log
 * (tag "FA") with the user id and its parameters. Nothing is sent anywhere. The collection
 * setting persists as it does in the real library.
 */
public final class FirebaseAnalytics {

    public static final String TAG = "FA";
    private static final String PREFERENCES = "com.google.firebase.analytics";
    private static final String KEY_ENABLED = "measurement_enabled";

    private static FirebaseAnalytics instance;

    private final SharedPreferences preferences;
    private String userId;

    private FirebaseAnalytics(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!preferences.getBoolean(KEY_ENABLED, true)) {
            return;
        }
        StringBuilder line = new StringBuilder("Logging event: ").append(name).append(" user=").append(userId);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.v(TAG, line.toString());
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static class Event {
        public static final String APP_OPEN = "app_open";

        protected Event() {
        }
    }
}
