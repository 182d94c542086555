/*
 * Callback that acts only for a writable file whose target schema version is zero or less. It
 * reads the stored schema version and, when none is stored (-1), re-reads it inside a write
 * transaction and writes -1 if it is still unset.
 */
package app.model2;

import io.realm.*;
import io.realm.internal.OsObjectStore;

public class RealmSchemaInitializer implements RealmCache.Callback {
  public final AppRealm realm;
  public final RealmCache config;

  public RealmSchemaInitializer(AppRealm realm, RealmCache config) {
    this.realm = realm;
    this.config = config;
  }

  @Override
  public void onResult(int targetSchemaVersion) {
    // A positive target version, or a read-only configuration, ends the callback before any native
    // read.
    if (targetSchemaVersion > 0) {
      return;
    }
    if (config.getConfiguration().isReadOnly()) {
      return;
    }

    long storedVersionId = OsObjectStore.nativeGetSchemaVersion(realm.sharedRealm.getNativePtr());
    // -1 means no version is stored; any stored version ends the callback without opening a
    // transaction.
    if (storedVersionId != -1L) {
      return;
    }

    // Re-checks the unversioned state inside a write transaction.
    realm.sharedRealm.beginTransaction();
    storedVersionId = OsObjectStore.nativeGetSchemaVersion(realm.sharedRealm.getNativePtr());
    if (storedVersionId == -1L) {
      OsObjectStore.nativeSetSchemaVersion(realm.sharedRealm.getNativePtr(), -1L);
    }
    realm.sharedRealm.commitTransaction();
  }
}
