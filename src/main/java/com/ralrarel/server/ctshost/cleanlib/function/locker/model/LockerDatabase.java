package com.ralrarel.server.ctshost.cleanlib.function.locker.model;

import androidx.room.RoomDatabase;

import app.lock.db.LockedAppDao;
import app.lock.db.PatternDao;

/**
 * The app-lock database "applocker.db": tables locked_app and pattern. Room builds
 * LockerDatabase_Impl, which hands out the DAOs.
 */
public abstract class LockerDatabase extends RoomDatabase {
    public abstract LockedAppDao getLockedAppsDao();

    public abstract PatternDao getPatternDao();
}
