/*
 * Hands Glide's setup to the one MyAppGlideModule made in the constructor: options, component
 * registration and the manifest-parsing answer pass straight to it, no other module class is
 * excluded, and request managers come from a factory that builds RequestManagerImpl.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Registry;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import de.lordenor.masteryachting.utils.MyAppGlideModule;

/**
 * Forwards calls to the app's {@link MyAppGlideModule}.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  public final MyAppGlideModule glideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    glideModule = new MyAppGlideModule();

    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d(
          "Glide",
          "Discovered AppGlideModule from annotation: de.lordenor.masteryachting.utils.MyAppGlideModule");
    }
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    glideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    glideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return glideModule.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no other Glide module class.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // The factory keeps no state, so a new one per call builds the same RequestManagerImpl type
    // each time.
    return new GeneratedRequestManagerFactory();
  }
}
