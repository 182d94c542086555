/*
 * Click handler for the about screen that opens a fixed external shop page in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.activities.AboutActivity;

public class BookOutletLinkListener implements View.OnClickListener {

    public final AboutActivity activity;

    public BookOutletLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is a literal, so it is the same in every language.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.bookplace-three.example/"), "Bookplace Three");
    }
}
