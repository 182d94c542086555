package app.listeners;

import c.f.c.a.a.b.c_2;
import de.lordenor.masteryachting.activities.MapsActivity;

public class MapsReadyCallback implements c.f.a.a.i.b_2.d_2 {
  public final MapsActivity activity;
  public final c_2 location;

  public MapsReadyCallback(MapsActivity activity, c_2 location) {
    this.activity = activity;
    this.location = location;
  }

  @Override
  public void a() {
    // Uses the activity and location stored at construction.
    MapsActivity.drawRouteForActivity(activity, location);
  }
}
