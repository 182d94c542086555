package app.ui;

import android.util.Log;

import c.f.b.d.Y;

import de.lordenor.masteryachting.MyFirebaseMessagingService;
import de.lordenor.masteryachting.main.MainActivity;

public class InstanceIdListener implements c.f.a.a.m.c_2<c.f.b.d.a_2> {
    public final MainActivity activity;
    public final String token;

    public InstanceIdListener(MainActivity mainActivity, String token) {
        this.activity = mainActivity;
        this.token = token;
    }

    @Override
    public void a(c.f.a.a.m.f_2<c.f.b.d.a_2> task) {
        // When d() is true, UnregisterPushTask gets both the stored token and the instance token.
        // Otherwise nothing is unregistered and only a warning is logged.
        if (task.d()) {
            String instanceToken = ((Y) task.b()).a;
            new MyFirebaseMessagingService.UnregisterPushTask(activity, token, instanceToken).execute();
        } else {
            Log.w(MainActivity.logTag, "getInstanceId failed", task.a());
        }
    }
}
