package c.b.a;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Registry;

import de.lordenor.masteryachting.utils.MyAppGlideModule;

/**
 * Forwards calls to the app's {@link MyAppGlideModule}.
 */
public final class b_2 extends a_2 {
  public final MyAppGlideModule glideModule;

  public b_2() {
    glideModule = new MyAppGlideModule();

    // The discovery message is written only when the "Glide" tag is loggable at DEBUG.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d(
          "Glide",
          "Discovered AppGlideModule from annotation: de.lordenor.masteryachting.utils.MyAppGlideModule");
    }
  }

  @Override
  public void a(Context context, f_2 builder) {
    // Every override forwards unchanged to the one module built in the constructor.
    glideModule.a(context, builder);
  }

  @Override
  public void a(Context context, e_2 glide, Registry registry) {
    glideModule.a(context, glide, registry);
  }

  @Override
  public boolean a() {
    return glideModule.a();
  }
}
