/*
 * Stand-in for Realm, whose native core cannot load on the JVM. It keeps no objects: only the
 * stored schema (class names and their fields) and its version, in one small JSON file in the
 * app's files dir. Opening a Realm runs the configured migration when the stored version is older
 * than the configuration's, then stores the migrated schema under the new version.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class Realm {
    private static File directory;
    private static RealmConfiguration defaultConfiguration;

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        File file = new File(directory, "default.realm");
        DynamicRealm stored;
        try {
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    stored = new Gson().fromJson(reader, DynamicRealm.class);
                }
                if (stored.version < configuration.schemaVersion) {
                    if (configuration.migration == null)
                        throw new IllegalStateException("Migration is required from version " + stored.version);
                    configuration.migration.migrate(stored, stored.version, configuration.schemaVersion);
                }
            } else {
                stored = new DynamicRealm();
            }
            stored.version = configuration.schemaVersion;
            try (Writer writer = new FileWriter(file)) {
                new Gson().toJson(stored, writer);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Realm();
    }

    public void close() {
    }
}
