/*
 * Opens the image pager for the tapped day row at the first image, index 0, through showImages.
 */
package app.cruise;

import android.view.View;

public class CruiseImage1Listener implements View.OnClickListener {

	private final CruiseDetailsAdapter.CruiseDetailsHolder holder;

	public CruiseImage1Listener(CruiseDetailsAdapter.CruiseDetailsHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		CruiseDetailsAdapter.CruiseDetailsHolder.showImages(holder, 0);
	}
}
