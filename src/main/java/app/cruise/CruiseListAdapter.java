/*
 * Lists cruises as cards showing the headline, the author, start and end dates with boat type, and
 * the HTML intro text. Tapping a card starts CruiseActivity with the card's adapter position under
 * the "position" extra. The cruise list is kept in a public static field, so it is shared by every
 * instance and replaced each time an adapter is constructed.
 */
package app.cruise;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.Cruise;
import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.insiderinfocruises.CruiseActivity;

import java.text.DateFormat;
import java.util.List;

public class CruiseListAdapter extends RecyclerView.Adapter {
	/**
	 * Static and public, so every instance, and any code reading this field, sees the list given
	 * to the most recently constructed adapter.
	 */
	public static List<Cruise> cruises;
	private Context context;
	private DateFormat dateFormat = DateFormat.getDateInstance();

	public CruiseListAdapter(Context context, List<Cruise> cruises) {
		this.context = context;
		CruiseListAdapter.cruises = cruises;
	}

	@Override public int getItemCount() {
		return cruises.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Every row is created from item_cruise in onCreateViewHolder, so this cast always
		// matches.
		CruiseListHolder cruiseHolder = (CruiseListHolder) holder;
		Cruise cruise = cruises.get(position);
		cruiseHolder.headline.setText(cruise.getHeadline());
		cruiseHolder.author.setText(context.getString(R.string.cruise_from_author, cruise.getAuthor()));
		// Start and end are formatted in the default date style and filled into
		// cruise_start_end_boattype together with the boat type name.
		cruiseHolder.startEndBoatType.setText(context
				.getString(R.string.cruise_start_end_boattype, dateFormat.format(cruise.getDate()),
						dateFormat.format(cruise.getEnd()), cruise.getBoatTypeName()));
		cruiseHolder.text.setText(Html.fromHtml(cruise.getIntroText()));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = AppUtils.inflateLayout(parent, R.layout.item_cruise, parent, false);
		return new CruiseListHolder(view);
	}

	class CruiseListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final TextView headline;
		final TextView author;
		final TextView startEndBoatType;
		final TextView text;

		public CruiseListHolder(View v) {
			super(v);
			v.setOnClickListener(this);
			headline = v.findViewById(R.id.cruiseHeadline);
			author = v.findViewById(R.id.cruiseAuthor);
			startEndBoatType = v.findViewById(R.id.cruiseStartEndBoatType);
			text = v.findViewById(R.id.cruiseText);
		}

		/**
		 * Reads the holder's adapter position at tap time, not the position it was bound with.
		 */
		@Override public void onClick(View v) {
			Intent i = new Intent(context, CruiseActivity.class);
			i.putExtra("position", getAdapterPosition());
			context.startActivity(i);
		}
	}
}
