/*
 * Opens MapsActivity for one insider info, passing its coordinates as a two-element array under
 * "latitudeLongitude" and its type name under "name".
 */
package app.cruise;

import android.content.Intent;
import android.view.View;

import app.model.realm.support.AppUtils;
import app.booking.model.InsiderInfo;

import de.lordenor.masteryachting.activities.MapsActivity;

public class InsiderInfoMapListener implements View.OnClickListener {

	private final InsiderInfoAdapter adapter;
	private final InsiderInfo info;

	public InsiderInfoMapListener(InsiderInfoAdapter adapter, InsiderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override public void onClick(View v) {
		Intent i = new Intent(adapter.activity, MapsActivity.class);
		// The array holds latitude first, then longitude; the receiver must read it in that order.
		i.putExtra("latitudeLongitude", new double[] { info.getLat(), info.getLon() });
		i.putExtra("name", AppUtils.getTypeName(adapter.activity, info.type));
		adapter.activity.startActivity(i);
	}

}
