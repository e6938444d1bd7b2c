/*
 * At start-up, onCreate records the running application for static access, reads the SIS
 * integration flag from resources into Configurations, and makes Realm's default configuration
 * schema version 12 with MyMigration.
 */
package com.valrorio.winjigostudentmoe;

import android.app.Application;

import com.valrorio.winjigostudentmoe.domain.models.realm_migration.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the offline store, migrating it to the current schema version, and holds the build's
 * configuration.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private Configurations configurations;

    public static MyApplication getInstance() {
        return instance;
    }

    public Configurations getConfigurations() {
        return configurations;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because Member.getInstance reaches the application through
        // this field.
        instance = this;
        configurations = new Configurations();
        configurations.isSISIntegrationModeEnabled = getResources().getBoolean(R.bool.sis_integration_mode);
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(12)
                .migration(new MyMigration())
                .build());
        // Opening and closing the default instance once makes any pending migration run now rather
        // than on the first later use.
        Realm.getDefaultInstance().close();
    }

    public static class Configurations {
        public boolean isSISIntegrationModeEnabled;
    }
}
