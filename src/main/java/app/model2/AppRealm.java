package app.model2;

import io.realm.internal.OsSharedRealm;

public class AppRealm extends BaseRealm {
  public final RealmSchema objectSchema;

  public AppRealm(RealmConfig config) {
    super(config, null);

    // Registered before the schema object is built. The constructor that wraps an existing shared
    // realm registers no such callback.
    RealmConfig.RealmMigrationCallback migrationCallback = new RealmSchemaInitializer(this, config);
    RealmConfig.registerSchemaCallback(config.options, migrationCallback);
    objectSchema = new RealmSchemaImpl(this);
  }

  public AppRealm(OsSharedRealm sharedRealm) {
    super(sharedRealm);
    objectSchema = new RealmSchemaImpl(this);
  }

  @Override
  public RealmSchema getSchema() {
    return objectSchema;
  }
}
