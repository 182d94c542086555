// Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK (not served by Maven Central).
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Starts each kit once per process with the application context. */
public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : kits) {
            if (singleton.getKit(kit.getClass()) == null) {
                kit.initialize(appContext);
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }

    public <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
