/*
 * Realm subclass that exposes a mutable schema. The config-based constructor runs a schema-version
 * callback under the cache's global reference count before it builds the schema. The shared-realm
 * constructor builds the schema directly.
 */
package app.model2;

import io.realm.*;
import io.realm.internal.OsSharedRealm;

public class AppRealm extends BaseRealm {
  public final RealmSchema objectSchema;

  public AppRealm(RealmCache config) {
    super(config, null);

    RealmCache.Callback migrationCallback = new RealmSchemaInitializer(this, config);
    RealmCache.invokeWithGlobalRefCount(config.getConfiguration(), migrationCallback);
    objectSchema = new MutableRealmSchema(this);
  }

  public AppRealm(OsSharedRealm sharedRealm) {
    super(sharedRealm);
    objectSchema = new MutableRealmSchema(this);
  }

  @Override
  public RealmSchema getSchema() {
    return objectSchema;
  }
}
