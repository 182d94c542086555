package de.lordenor.masteryachting.customtabsclient;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Returns the same static binder to every client that binds to this service.
 */
public class KeepAliveService extends Service {
    /**
     * Shared by every client; a plain Binder exposes no calls, only the connection itself.
     */
    public static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
