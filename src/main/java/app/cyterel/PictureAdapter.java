/*
 * RecyclerView adapter that shows each MarkerItem of the list it holds as a picture with a label,
 * dimmed and marked done when selected. Tapping an item opens ScreenSlidePagerActivity at its
 * adapter position; a long press calls activity.confirmRemove for that position. The list
 * reference is stored as given, so changes made to it elsewhere appear once the adapter is
 * notified.
 */
package app.cyterel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

import app.booking.model.MarkerItem;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    /**
     * The same list object passed to the constructor; the adapter reads it but never copies or
     * changes it.
     */
    public List<MarkerItem> pictures;
    public CyteRelActivity activity;

    public PictureAdapter(CyteRelActivity activity, List<MarkerItem> pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    /**
     * Registers itself for both click and long click on the whole item view.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView image, done;
        public final TextView label;

        public PictureViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView_stick_and_click);
            done = (ImageView) itemView.findViewById(R.id.imageView_done);
            label = (TextView) itemView.findViewById(R.id.textView_stick_and_click);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Opens the slide pager in fade mode, passing "type" "cyteRel" and the value of
            // c() as "position".
            Intent intent = new Intent(activity, ScreenSlidePagerActivity.class);
            intent.putExtra("type", "cyteRel");
            intent.putExtra("position", getAdapterPosition());
            activity.startActivity(intent);
            // Must follow startActivity to replace the default transition with a fade.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a removal is still
            // being laid out, and that value is passed on as is.
            activity.confirmRemove(getAdapterPosition());
            // Returning true consumes the long press, so no click is fired for it.
            return true;
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is
        // passed only so layout parameters resolve.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture, viewGroup, false);
        return new PictureViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(PictureViewHolder pictureViewHolder, int i) {
        MarkerItem item = pictures.get(i);
        pictureViewHolder.image.setImageBitmap(item.getBitmap());
        pictureViewHolder.label.setText(item.text);
        // Both branches set alpha and visibility because a recycled holder keeps whatever values
        // the previous item left on it.
        if (item.selected) {
            // 0.5 shows the picture at half opacity beneath the done mark.
            pictureViewHolder.image.setAlpha((float)0.5);
            pictureViewHolder.done.setVisibility(View.VISIBLE);
        } else {
            pictureViewHolder.image.setAlpha(1f);
            pictureViewHolder.done.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }


}
