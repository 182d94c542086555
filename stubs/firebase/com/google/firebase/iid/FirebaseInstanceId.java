// Stand-in for com.google.firebase.iid.FirebaseInstanceId of firebase-iid (needs Play services
// and a Firebase project).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

/**
 * Makes the instance id and push token on the device, once per install, and keeps them in the
 * app's SharedPreferences. A new token is handed to the app's messaging service as real FCM does
 * (action com.google.firebase.messaging.NEW_TOKEN).
 */
public class FirebaseInstanceId {

    static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_ID = "instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * This stub needs only a running application, unlike the library, which throws this error
     * until the default FirebaseApp has been initialized.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            Context application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    /**
     * The id and token are made on the device and returned in an already finished task, unlike the
     * library, whose task completes once the token comes back from the FCM servers.
     */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_ID, null);
        String token = preferences.getString(KEY_TOKEN, null);
        if (id == null || token == null) {
            byte[] idBytes = new byte[8];
            random.nextBytes(idBytes);
            // The first four bits are 0111, as in instance ids made by Play services.
            idBytes[0] = (byte) (0x70 + (0x0F & idBytes[0]));
            id = Base64.encodeToString(idBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 11);
            byte[] tokenBytes = new byte[105];
            random.nextBytes(tokenBytes);
            token = id + ":" + Base64.encodeToString(tokenBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            preferences.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).apply();
            deliverNewToken(token);
        }
        return Tasks.forResult(new Result(id, token));
    }

    private void deliverNewToken(String token) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .setClassName(context, services.get(0).serviceInfo.name)
                .putExtra("token", token);
        context.startService(intent);
    }

    private static final class Result implements InstanceIdResult {
        private final String id;
        private final String token;

        Result(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
