package app.torrarex.map;

import android.content.Context;
import android.util.Log;

import de.lordenor.masteryachting.MyFirebaseMessagingService;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class TokenCompleteListener implements c.f.a.a.m.c_2<c.f.b.d.a_2> {

    private final Context context;

    public TokenCompleteListener(TorrarexDetailsActivity.LoginTask loginTask, Context context) {
        this.context = context;
    }

    @Override
    public void a(c.f.a.a.m.f_2<c.f.b.d.a_2> task) {
        // A failed token fetch is logged and nothing is registered.
        if (!task.d()) {
            Log.w(TorrarexDetailsActivity.TAG, "getInstanceId failed", task.a());
            return;
        }

        // Get new Instance ID token
        String token = ((c.f.b.d.Y) task.b()).a;

        // Each successful completion starts a new registration task carrying the token.
        new MyFirebaseMessagingService.RegisterPushTask(context, token).execute();
    }
}
