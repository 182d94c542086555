package app.listeners.contract;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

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
  public void a(Object resource, c.b.a.g.b.b_2 glideAnimation) {
    // resource is cast to Bitmap, so this target only works with bitmap loads. Any other type
    // throws ClassCastException.
    Bitmap bitmap = (Bitmap) resource;
    Resources res = details.x();
    b.h.c.a.b_2 dr;
    // The drawable class is chosen by SDK level: one for Lollipop and later, another for earlier
    // versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      dr = new b.h.c.a.a_2(res, bitmap);
    } else {
      dr = new b.h.c.a.c_2(res, bitmap);
    }
    // Make the drawable circular
    dr.k = true;
    dr.j = true;
    dr.a();
    dr.d.setShader(dr.e);
    dr.invalidateSelf();
    imageView.setImageDrawable(dr);
  }

  /**
   * The placeholder callback does nothing, so imageView keeps its current content until a bitmap
   * arrives.
   */
  @Override
  public void c(Drawable placeholder) {

  }
}
