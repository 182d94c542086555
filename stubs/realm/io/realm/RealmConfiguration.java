// Stand-in for Realm's io.realm.RealmConfiguration: file name, schema version, modules (whose
// mediators io.realm.<Module>Mediator give the schema) and migration.
package io.realm;

import io.realm.internal.CompositeMediator;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    public final String canonicalPath;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final Builder builder;
    private RealmProxyMediator schemaMediator;

    RealmConfiguration(Builder builder) {
        this.realmDirectory = builder.directory;
        this.realmFileName = builder.fileName;
        // The path is made absolute, not canonical, so symbolic links and ".." segments stay as
        // written; Realm canonicalizes the path, so two spellings of one file share a cache there
        // but not here.
        this.canonicalPath = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.builder = builder;
    }

    public File getRealmDirectory() { return realmDirectory; }
    public String getRealmFileName() { return realmFileName; }
    public String getPath() { return canonicalPath; }
    public long getSchemaVersion() { return schemaVersion; }
    public RealmMigration getMigration() { return migration; }
    public boolean shouldDeleteRealmIfMigrationNeeded() { return deleteRealmIfMigrationNeeded; }
    /** The builder here has no readOnly(): every file opens writable. */
    public boolean isReadOnly() { return false; }
    public synchronized RealmProxyMediator getSchemaMediator() {
        if (schemaMediator == null) {
            schemaMediator = builder.mediator();
        }
        return schemaMediator;
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private List<Object> modules = new ArrayList<>();

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /**
         * No check is made here; Realm's Builder throws IllegalArgumentException for a null
         * directory, a plain file or a directory it cannot create or write to.
         */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules = new ArrayList<>();
            modules.add(baseModule);
            for (Object module : additionalModules) {
                modules.add(module);
            }
            return this;
        }

        /**
         * With no modules() call this throws, while Realm falls back to its default module of all
         * model classes.
         */
        RealmProxyMediator mediator() {
            if (modules.isEmpty()) {
                throw new IllegalStateException("No modules given: this stand-in has no default module mediator.");
            }
            RealmProxyMediator[] mediators = new RealmProxyMediator[modules.size()];
            for (int i = 0; i < mediators.length; i++) {
                String name = "io.realm." + modules.get(i).getClass().getSimpleName() + "Mediator";
                try {
                    mediators[i] = (RealmProxyMediator) Class.forName(name).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new io.realm.exceptions.RealmException("Could not find " + name, e);
                }
            }
            return mediators.length == 1 ? mediators[0] : new CompositeMediator(mediators);
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
