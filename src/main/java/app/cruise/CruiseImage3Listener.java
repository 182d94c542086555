/*
 * Opens the image pager for the tapped day row at the third image, index 2, through showImages.
 */
package app.cruise;

import android.view.View;

public class CruiseImage3Listener implements View.OnClickListener {

	private final CruiseDetailsAdapter.CruiseDetailsHolder holder;

	public CruiseImage3Listener(CruiseDetailsAdapter.CruiseDetailsHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		CruiseDetailsAdapter.CruiseDetailsHolder.showImages(holder, 2);
	}
}
