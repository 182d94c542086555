/*
 * Opens a single-image pager for one insider info's image, titled with its type name resolved
 * through AppUtils, using a fade transition.
 */
package app.cruise;

import android.content.Intent;
import android.view.View;

import app.model.realm.support.AppUtils;
import app.booking.model.InsiderInfo;

import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;

public class InsiderInfoImageListener implements View.OnClickListener {

	private final InsiderInfoAdapter adapter;
	private final InsiderInfo info;

	public InsiderInfoImageListener(InsiderInfoAdapter adapter, InsiderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override public void onClick(View v) {
		String name = AppUtils.getTypeName(adapter.activity, info.type);
		Intent i = ScreenSlidePagerActivity.createSingleIntent(adapter.activity, info.getImagePath(), name);
		adapter.activity.startActivity(i);
		// Replaces the default activity transition with a fade; it must directly follow
		// startActivity to apply to that launch.
		adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
