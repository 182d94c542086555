/*
 * Shows insider infos, each with area name, publication date and time, a type name from AppUtils,
 * and HTML text split at its first "<br />" into header and body. An image button and a map button
 * appear only when the info has an image path or a position that is not 0.0/0.0. Each button gets
 * a listener bound to the current info, which opens the image pager or MapsActivity through the
 * adapter's activity.
 */
package app.cruise;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.realm.support.AppUtils;
import app.booking.model.InsiderInfo;

import de.lordenor.masteryachting.R;

import java.text.DateFormat;
import java.util.List;

public class InsiderInfoAdapter extends RecyclerView.Adapter {
	private List<InsiderInfo> infos;
	/**
	 * Public so the image and map listeners can start activities from it.
	 */
	public Activity activity;
	/**
	 * getInstance() gives the short date-and-time style, so rows show the time as well as the
	 * date.
	 */
	private DateFormat dateFormat = DateFormat.getInstance();

	public InsiderInfoAdapter(Activity activity, List<InsiderInfo> infos) {
		this.activity = activity;
		this.infos = infos;
	}

	@Override public int getItemCount() {
		return infos.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		InsiderInfoHolder infoHolder = (InsiderInfoHolder) holder;
		InsiderInfo insiderInfo = infos.get(position);
		infoHolder.areaName.setText(insiderInfo.getAreaName());
		infoHolder.dateTime.setText(dateFormat.format(insiderInfo.getPublishedDate()));
		String typeName = AppUtils.getTypeName(activity, insiderInfo.getType());
		infoHolder.typeText.setText(typeName);
		String insiderInfoText = insiderInfo.getInsiderInfoText();
		// the part before the first line break is shown as header, the rest as text
		String header = insiderInfoText.contains("<br />") ?
				app.model.realm.support.AppUtils.newBuilder("<br />").append(insiderInfoText.substring(0, insiderInfoText.indexOf("<br />")))
						.toString() :
				"";
		// 6 is the length of "<br />", so "Harbour<br />Quiet at night" gives the body "Quiet at
		// night"; with no break the whole text is the body and the header is empty.
		String text = insiderInfoText.contains("<br />") ?
				insiderInfoText.substring(insiderInfoText.indexOf("<br />") + 6) :
				insiderInfoText;
		infoHolder.headerText.setText(Html.fromHtml(header));
		infoHolder.infoText.setText(Html.fromHtml(text));
		// An empty image path hides the button.
		if (insiderInfo.getImagePath().isEmpty()) {
			infoHolder.imageButton.setVisibility(View.GONE);
		} else {
			infoHolder.imageButton.setVisibility(View.VISIBLE);
			// A new listener on each bind ties the button to the info now shown, because the
			// holder is reused for other rows.
			infoHolder.imageButton.setOnClickListener(new InsiderInfoImageListener(this, insiderInfo));
		}
		// Latitude and longitude both exactly 0.0 count as no position and hide the map button.
		if (insiderInfo.getLat() == 0.0 && insiderInfo.getLon() == 0.0) {
			infoHolder.mapsButton.setVisibility(View.GONE);
		} else {
			infoHolder.mapsButton.setVisibility(View.VISIBLE);
			infoHolder.mapsButton.setOnClickListener(new InsiderInfoMapListener(this, insiderInfo));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = app.model.realm.support.AppUtils.inflateLayout(parent, R.layout.item_insider_info, parent, false);
		return new InsiderInfoHolder(view);
	}

	class InsiderInfoHolder extends RecyclerView.ViewHolder {
		final TextView areaName;
		final TextView dateTime;
		final TextView typeText;
		final TextView headerText;
		final TextView infoText;
		final ImageButton imageButton;
		final ImageButton mapsButton;

		public InsiderInfoHolder(View v) {
			super(v);
			areaName = v.findViewById(R.id.areaName);
			dateTime = v.findViewById(R.id.datetime);
			imageButton = v.findViewById(R.id.button_image);
			mapsButton = v.findViewById(R.id.button_maps);
			typeText = v.findViewById(R.id.insider_info_type);
			headerText = v.findViewById(R.id.insiderInfo_header);
			infoText = v.findViewById(R.id.insiderInfoText);
		}
	}
}
