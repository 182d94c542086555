/*
 * Shows a swipeable, zoomable image gallery for the mode named in the launching Intent. onCreate
 * reads the extras into fields, sets the title for the starting position, computes pageCount and
 * attaches ImagePagerAdapter, which gives each ImageFragment either a URL or a position in its
 * arguments. ImageFragment loads a URL through Glide, or else takes the bitmap at that position
 * from the static CyteRelActivity.items. The static getters expose the fields to outside code such
 * as the page change listener, and the two factory methods build the extras that onCreate reads.
 */
package de.lordenor.masteryachting.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;

import app.listeners.ScreenSlidePageChangeListener;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Full-screen image pager with three modes chosen by the "type" extra. "single" shows one url,
 * "multiple" shows a urls array opened at position, and "cyteRel" shows the bitmaps in
 * CyteRelActivity.items.
 */
public class ScreenSlidePagerActivity extends AppCompatActivity {

    private String type;
    private String[] urls;
    private String[] titles;
    private String url;
    private String title;
    private int pageCount = 0;

    /**
     * Static accessors hand private state to helper classes, such as the page change listener that
     * receives this activity.
     */
    public static String getType(ScreenSlidePagerActivity activity) {
        return activity.type;
    }

    public static String[] getTitles(ScreenSlidePagerActivity activity) {
        return activity.titles;
    }

    public static String getUrl(ScreenSlidePagerActivity activity) {
        return activity.url;
    }

    public static String[] getUrls(ScreenSlidePagerActivity activity) {
        return activity.urls;
    }

    public static int getPageCount(ScreenSlidePagerActivity activity) {
        return activity.pageCount;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the finish started by super and replaces the default exit animation with a
        // fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screen_slide);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // -1 when the extra is absent, as in the single mode; ViewPager clamps a negative current
        // item to the first page.
        int position = getIntent().getIntExtra("position",-1);
        urls = getIntent().getStringArrayExtra("urls");
        titles = getIntent().getStringArrayExtra("titles");

        switch (type){
            case "single":
                setTitle(title);
                pageCount = 1;
                break;
            case "multiple":
                // titles is indexed by the same position as urls, so it needs at least position +
                // 1 entries.
                setTitle(titles[position]);
                // Only non-empty URLs get a page
                for (String urls : urls) {
                    if (urls != null) {
                        if (!urls.isEmpty()) pageCount++;
                    }
                }
                break;
            case "cyteRel":
                setTitle(CyteRelActivity.items.get(position).text);
                // Every item gets a page, and page i shows the bitmap of item i.
                pageCount = CyteRelActivity.items.size();
                break;
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        ScreenSlidePageChangeListener pageChangeListener = new ScreenSlidePageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        // Opens on the requested page; it is called after setAdapter, so the adapter's count
        // bounds it.
        pager.setCurrentItem(position);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so it gets the same fade.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {

        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed in onCreate; the adapter never reports a change.
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            switch (type) {
                case "single":
                    args.putString("url", url);
                    break;
                case "multiple":
                    // Page i shows urls[i], so the pages take the first pageCount entries of the
                    // array.
                    args.putString("url", urls[position]);
                    break;
                case "cyteRel":
                    // No URL is passed, so ImageFragment falls back to the bitmap list.
                    args.putInt("position", position);
                    break;
            }
            Fragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_screen_slide_image, container, false);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.photoView);

            String url = getArguments().getString("url");
            // -1 means there is no position; pages in the single and multiple modes never set one.
            int position = getArguments().getInt("position", -1);

            if (url != null) {
                // A url argument takes priority over a position; PhotoView is an ImageView with
                // pinch zoom, so Glide can load into it directly.
                Glide.with(this).load(url).into(imageView);

            } else if (position != -1) {
                // Read from the static list when the view is created, so the list must still hold
                // that index.
                Bitmap bitmap = CyteRelActivity.items.get(position).bitmap;
                imageView.setImageBitmap(bitmap);
            }

            return view;
        }
    }

    /**
     * Builds the extras for the single mode; no position is set.
     */
    public static Intent createSingleIntent(Context context, String url, String title) {

        Intent intent = new Intent(context, ScreenSlidePagerActivity.class);
        intent.putExtra("type", "single");
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;

    }
    public static Intent createMultipleIntent(Context context, String[] urls, String[] titles, int position) {

        Intent intent = new Intent(context, ScreenSlidePagerActivity.class);
        intent.putExtra("type", "multiple");
        intent.putExtra("urls", urls);
        intent.putExtra("titles", titles);
        intent.putExtra("position", position);
        return intent;

    }
}
