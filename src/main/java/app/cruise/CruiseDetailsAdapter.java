/*
 * Feeds a RecyclerView that shows one cruise: a header row at position 0 built from the Cruise
 * itself, followed by one row per CruiseDay from cruise.getDays(). Because of the header, every
 * day row sits one position after its index in the day list, so both binding and image clicks
 * subtract one. Day rows show an HTML heading and description, a label with the day number and
 * date, and up to three images. Tapping an image goes through a CruiseImage listener to
 * showImages, which opens a slide pager over that day's three images.
 */
package app.cruise;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.Cruise;
import app.booking.model.CruiseDay;
import app.model.realm.support.AppUtils;

import com.bumptech.glide.Glide;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class CruiseDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = CruiseDetailsAdapter.class.getSimpleName();
	/**
	 * Day list taken from the cruise at construction; the adapter only reads it.
	 */
	private List<CruiseDay> details;
	private Activity activity;
	private Cruise cruise;
	/**
	 * Default-style date formatter, date only with no time, used for day labels and for the
	 * header's start and end dates.
	 */
	private DateFormat dateFormat = DateFormat.getDateInstance();
	/**
	 * One Calendar shared by all day bindings; each bind resets it to the cruise start before
	 * adding days, so earlier binds leave no offset behind.
	 */
	private Calendar calendar;

	public CruiseDetailsAdapter(Activity activity, Cruise cruise) {
		this.activity = activity;
		this.cruise = cruise;
		details = cruise.getDays();
		calendar = Calendar.getInstance();
	}

	@Override
	public int getItemCount() {
		// One extra row for the header, so an empty day list still gives a count of 1.
		return details.size() + 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// View types come from getItemViewType: 1 for day rows, 0 for the header.
		if (viewType == 1) {
			View view = AppUtils.inflateLayout(parent, R.layout.item_cruise_details, parent, false);
			holder = new CruiseDetailsHolder(view);
		} else if (viewType == 0) {
			View view = AppUtils.inflateLayout(parent, R.layout.cruise_header, parent, false);
			holder = new CruiseHeaderHolder(view);
		}
		return holder;
	}

	@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CruiseDetailsHolder) {
			CruiseDetailsHolder detailsHolder = (CruiseDetailsHolder) holder;
			// Day rows start at position 1, so position 3 reads details.get(2).
			CruiseDay d = details.get(position - 1);
			detailsHolder.headerText.setText(Html.fromHtml(d.getDayHeading()));
			detailsHolder.dayDescription.setText(Html.fromHtml(d.getDayDescription()));
			// Start date plus position - 1 days gives this day's date: for a cruise starting on
			// the 10th, position 3 shows as day 3 on the 12th.
			calendar.setTime(cruise.getDate());
			calendar.add(Calendar.DATE, position - 1);
			// The one-based position doubles as the day number passed into the cruise_day string.
			detailsHolder.dayLabel.setText(
					activity.getString(R.string.cruise_day, position, dateFormat.format(calendar.getTime())));
			// Holders are recycled, so all three image slots and captions are first cleared and
			// hidden; without this a day with fewer images would keep the previous day's pictures.
			detailsHolder.firstImage.setImageDrawable(null);
			detailsHolder.firstImage.setVisibility(View.GONE);
			detailsHolder.secondImage.setImageDrawable(null);
			detailsHolder.secondImage.setVisibility(View.GONE);
			detailsHolder.thirdImage.setImageDrawable(null);
			detailsHolder.thirdImage.setVisibility(View.GONE);
			detailsHolder.firstImageText.setText("");
			detailsHolder.firstImageText.setVisibility(View.GONE);
			detailsHolder.secondImageText.setText("");
			detailsHolder.secondImageText.setVisibility(View.GONE);
			detailsHolder.thirdImageText.setText("");
			detailsHolder.thirdImageText.setVisibility(View.GONE);
			// A slot is shown only when its large-image URL is non-null and non-empty, and its
			// caption view becomes visible with it even if the caption stays empty.
			if (d.getImg1Large() != null && !d.getImg1Large().isEmpty()) {
				detailsHolder.firstImage.setVisibility(View.VISIBLE);
				detailsHolder.firstImageText.setVisibility(View.VISIBLE);
				Glide.with(activity).load(d.getImg1Large()).into(detailsHolder.firstImage);
			}
			if (d.getImg2Large() != null && !d.getImg2Large().isEmpty()) {
				detailsHolder.secondImage.setVisibility(View.VISIBLE);
				detailsHolder.secondImageText.setVisibility(View.VISIBLE);
				Glide.with(activity).load(d.getImg2Large()).into(detailsHolder.secondImage);
			}
			if (d.getImg3Large() != null && !d.getImg3Large().isEmpty()) {
				detailsHolder.thirdImage.setVisibility(View.VISIBLE);
				detailsHolder.thirdImageText.setVisibility(View.VISIBLE);
				Glide.with(activity).load(d.getImg3Large()).into(detailsHolder.thirdImage);
			}
			// Captions are set only when present; otherwise they keep the empty text set above.
			if (d.getImg1Text() != null && !d.getImg1Text().isEmpty()) {
				detailsHolder.firstImageText.setText(d.getImg1Text());
			}
			if (d.getImg2Text() != null && !d.getImg2Text().isEmpty()) {
				detailsHolder.secondImageText.setText(d.getImg2Text());
			}
			if (d.getImg3Text() != null && !d.getImg3Text().isEmpty()) {
				detailsHolder.thirdImageText.setText(d.getImg3Text());
			}
		}
	}

	// position 0 holds the header (type 0), the days follow (type 1)
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	/**
	 * Holds the views of one day row and wires each image to a listener that carries a fixed start
	 * index.
	 */
	class CruiseDetailsHolder extends RecyclerView.ViewHolder {
		final TextView dayLabel;
		final TextView headerText;
		final TextView dayDescription;
		final ImageView firstImage;
		final ImageView secondImage;
		final ImageView thirdImage;
		final TextView firstImageText;
		final TextView secondImageText;
		final TextView thirdImageText;

		public CruiseDetailsHolder(View v) {
			super(v);
			headerText = v.findViewById(R.id.cruise_header);
			dayLabel = v.findViewById(R.id.cruise_day);
			dayDescription = v.findViewById(R.id.cruise_day_text);
			firstImage = v.findViewById(R.id.cruise_image1);
			firstImage.setOnClickListener(new CruiseImage1Listener(this));
			secondImage = v.findViewById(R.id.cruise_image2);
			secondImage.setOnClickListener(new CruiseImage2Listener(this));
			thirdImage = v.findViewById(R.id.cruise_image3);
			thirdImage.setOnClickListener(new CruiseImage3Listener(this));
			firstImageText = v.findViewById(R.id.cruise_imageText1);
			secondImageText = v.findViewById(R.id.cruise_imageText2);
			thirdImageText = v.findViewById(R.id.cruise_imageText3);
		}

		/**
		 * Finds the day from the holder's current adapter position minus one for the header. It
		 * then passes all three URLs and captions, empty ones included, together with startIndex
		 * (0, 1 or 2) to the pager, and opens it with a fade.
		 */
		static void showImages(CruiseDetailsHolder holder, int startIndex) {
			CruiseDay day = holder.getOuter().details.get(holder.getAdapterPosition() - 1);
			Intent i = ScreenSlidePagerActivity
					.createMultipleIntent(holder.getOuter().activity, new String[] { day.getImg1Large(), day.getImg2Large(), day.getImg3Large() },
							new String[] { day.getImg1Text(), day.getImg2Text(), day.getImg3Text() }, startIndex);
			holder.getOuter().activity.startActivity(i);
			holder.getOuter().activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		private CruiseDetailsAdapter getOuter() {
			return CruiseDetailsAdapter.this;
		}
	}

	/**
	 * Fills the header views once, in its constructor, from the adapter's cruise; onBindViewHolder
	 * skips this holder, so it is not refreshed on rebind.
	 */
	private class CruiseHeaderHolder extends RecyclerView.ViewHolder {

		public CruiseHeaderHolder(View v) {
			super(v);

			TextView headline = v.findViewById(R.id.cruise_title);
			headline.setText(cruise.getHeadline());
			TextView author = v.findViewById(R.id.cruise_author);
			author.setText(activity.getString(R.string.cruise_from_author, cruise.getAuthor()));
			TextView startEndBoatType = v.findViewById(R.id.cruise_dates);
			startEndBoatType.setText(activity
					.getString(R.string.cruise_date_boat, dateFormat.format(cruise.getDate()),
							dateFormat.format(cruise.getEnd()), cruise.getBoatTypeName()));
			TextView text = v.findViewById(R.id.cruise_intro);
			text.setText(Html.fromHtml(cruise.getIntroText()));
		}
	}
}
