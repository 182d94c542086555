/*
 * Glide target that shows a loaded bitmap as a circle in the given ImageView, using the
 * ContactPersonFragment's Resources to build the drawable.
 */
package app.listeners.contract;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.request.transition.Transition;

import app.ui.misc.SizedTarget;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractImageTarget extends SizedTarget {
  public final ContractDetailsActivity.ContactPersonFragment details;
  public final ImageView imageView;

  public ContractImageTarget(ContractDetailsActivity.ContactPersonFragment details, ImageView imageView) {
    super();
    this.details = details;
    this.imageView = imageView;
  }

  @Override
  public void onResourceReady(Object resource, Transition glideAnimation) {
    // The cast requires the Glide request to deliver a Bitmap; any other resource type throws
    // ClassCastException.
    Bitmap bitmap = (Bitmap) resource;
    Resources res = details.getResources();
    // Make the drawable circular
    RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, bitmap);
    // setCircular(true) crops the drawable to a circle; for a non-square bitmap this circle is
    // based on the shorter side.
    dr.setCircular(true);
    imageView.setImageDrawable(dr);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {

  }
}
