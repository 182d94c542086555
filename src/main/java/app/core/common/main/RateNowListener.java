/*
 * Dialog button handler that stores "dontshowagain" as true in the caller's preferences editor and
 * then opens this package's store page through a market: link.
 */
package app.core.common.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateNowListener implements DialogInterface.OnClickListener {
    /**
     * The editor belongs to the caller; apply writes its pending changes in the background.
     */
    public final SharedPreferences.Editor editor;
    public final Context context;

    public RateNowListener(SharedPreferences.Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Once rated, the prompt is not shown again; the store page of this app opens.
        editor.putBoolean("dontshowagain", true).apply();
        // The package name comes from the context, so the link always points at the running app.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
