/*
 * Click handler for the about screen that opens a fixed external shop page in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.AboutActivity;

public class BookMarketplaceLinkListener implements View.OnClickListener {

    public final AboutActivity activity;

    public BookMarketplaceLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is taken from the buchhai string resource, so it can be translated.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.bookplace-one.example/"), activity.getString(R.string.buchhai));
    }
}
