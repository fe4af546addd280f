/*
 * Declares the Room database with its two tables and one DAO per table. Room instantiates
 * AppDatabase_Impl, which implements both getters and returns the same DAO on every call.
 */
package com.belberex.notificationcenter.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.notification.InstalledApp;
import app.notification.InstalledAppDao;
import app.notification.DbNotification;
import app.notification.NotificationDao;

/**
 * The app's Room database: the Notification and InstalledApp tables, schema version 3 (see
 * app.providers.Migrations). Room.databaseBuilder finds AppDatabase_Impl by name.
 */
@Database(entities = {DbNotification.class, InstalledApp.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract NotificationDao notificationDao();

    public abstract InstalledAppDao installedAppDao();
}
