/*
 * Hides the given showcase overlay on click and then asks the fragment's host activity to show the
 * upload tutorial, so one tutorial step leads to the next.
 */
package app.torrarex.map;

import com.github.amlcurran.showcaseview.ShowcaseView;
import android.view.View;

/**
 * RefreshClickListener
 */
public class RefreshClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;
    public final ShowcaseView item;

    public RefreshClickListener(WeatherFragment fragment, ShowcaseView item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.hide();
        WeatherFragment.getTorrarexActivity(fragment).showUploadTutorial();
    }
}
