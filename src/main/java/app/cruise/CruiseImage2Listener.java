/*
 * Opens the image pager for the tapped day row at the second image, index 1, through showImages.
 */
package app.cruise;

import android.view.View;

public class CruiseImage2Listener implements View.OnClickListener {

	private final CruiseDetailsAdapter.CruiseDetailsHolder holder;

	public CruiseImage2Listener(CruiseDetailsAdapter.CruiseDetailsHolder holder) {
		this.holder = holder;
	}

	@Override public void onClick(View v) {
		CruiseDetailsAdapter.CruiseDetailsHolder.showImages(holder, 1);
	}
}
