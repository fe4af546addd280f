/*
 * Holds Room Migration objects. Room runs a step when an older database is opened and its version
 * matches the step's start, and migrate executes the SQL in order. The steps must be registered
 * with the database builder. The tables they build must match what Room expects for the entities,
 * or schema validation fails when the database opens.
 */
package app.providers;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps of AppDatabase, keeping every stored row. Version 1 held only the Notification
 * table; 2 added InstalledApp; 3 added the archive flag is_favorite to Notification.
 */
public final class Migrations {
    /**
     * 1 -> 2: creates InstalledApp and records each package already in Notification, so the lists,
     * which join the two tables, still show the old rows. The package name stands in for the app
     * name until the app is seen again.
     */
    public static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApp` (`package_name` TEXT NOT NULL, `app_name` TEXT, `notification_count` INTEGER NOT NULL, `click_count` INTEGER NOT NULL, `is_black_listed` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
            // For example, five Notification rows for one package give one InstalledApp row with
            // notification_count 5 and both other counters at 0. INSERT OR IGNORE skips any
            // package already present.
            db.execSQL("INSERT OR IGNORE INTO `InstalledApp` (`package_name`,`app_name`,`notification_count`,`click_count`,`is_black_listed`) SELECT package_name, package_name, COUNT(*), 0, 0 FROM `Notification` WHERE package_name IS NOT NULL GROUP BY package_name");
        }
    };

    /**
     * 2 -> 3: adds the archive flag; existing rows start unarchived.
     */
    public static final Migration secondMigration = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // The DEFAULT is needed because adding a NOT NULL column to a table that already has
            // rows requires a value for them.
            db.execSQL("ALTER TABLE `Notification` ADD COLUMN `is_favorite` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
