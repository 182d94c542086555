// Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK (not served by Maven Central).
package io.fabric.sdk.android;

import android.content.Context;

/** A component that {@link Fabric#with} starts once with the application context. */
public abstract class Kit {

    private Context context;

    /** Called once by {@link Fabric#with}; the kit does its start-up work here. */
    protected abstract void onInit(Context context);

    final void initialize(Context context) {
        this.context = context;
        onInit(context);
    }

    public Context getContext() {
        return context;
    }
}
