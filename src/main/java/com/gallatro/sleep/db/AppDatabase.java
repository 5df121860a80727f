/*
 * Declares the Room database for the app with a single entity, TrainingRecord, at schema version 1
 * and without exporting the schema to a file.
 */
package com.gallatro.sleep.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import storage.TrainingRecord;

import java.util.concurrent.Executors;

/**
 * 本应用内置数据管理，使用 Room 数据库
 */
@Database(entities = {TrainingRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    static {
        Executors.newFixedThreadPool(4);
    }
}
