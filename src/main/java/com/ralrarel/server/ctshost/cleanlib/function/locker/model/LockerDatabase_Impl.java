/*
 * Room calls createOpenHelper. It wraps the delegate in a RoomOpenHelper: createAllTables runs for
 * a new file, dropAllTables runs on a destructive reset, and onOpen hands the database to the base
 * class and starts invalidation tracking. The tracker watches both tables, so observers learn of
 * writes to either one. Each DAO is created on its first request with this database and then kept
 * in a volatile field.
 */
package com.ralrarel.server.ctshost.cleanlib.function.locker.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.lock.db.LockedAppDao;
import app.lock.db.LockedAppDaoImpl;
import app.lock.db.PatternDao;
import app.lock.db.PatternDaoImpl;

/**
 * The implementation Room.databaseBuilder looks up by name: it creates the two tables and hands
 * out the app's DAO implementations.
 */
public final class LockerDatabase_Impl extends LockerDatabase {
    private volatile LockedAppDao lockedAppDao;

    private volatile PatternDao patternDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 1 is the schema version this delegate describes.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Each table has a single TEXT primary-key column, so a given package name or
                // pattern string can be stored only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `pattern` (`pattern_metadata` TEXT NOT NULL, PRIMARY KEY(`pattern_metadata`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `locked_app`");
                db.execSQL("DROP TABLE IF EXISTS `pattern`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The base class keeps the open database in mDatabase, and
                // internalInitInvalidationTracker sets up the tracking of writes that observers
                // rely on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper helper = new RoomOpenHelper(config, delegate, "applocker", "applocker");
        // The factory from the builder's configuration creates the real SQLite helper, named by
        // config.name. RoomOpenHelper is its callback, so create and open pass through the
        // delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views; only locked_app and pattern can be
        // observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "locked_app", "pattern");
    }

    @Override
    public void clearAllTables() {
        // DELETE with no WHERE empties each table and keeps its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `locked_app`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `pattern`");
    }

    @Override
    public LockedAppDao getLockedAppsDao() {
        // The first call builds the DAO, and later calls return the stored instance.
        if (lockedAppDao == null) {
            lockedAppDao = new LockedAppDaoImpl(this);
        }
        return lockedAppDao;
    }

    @Override
    public PatternDao getPatternDao() {
        if (patternDao == null) {
            patternDao = new PatternDaoImpl(this);
        }
        return patternDao;
    }
}
