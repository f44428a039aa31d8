/*
 * Keeps one shared Room database of locked apps and runs suspend reads, inserts and deletes
 * through its DAO. init must run before any other call, because the lateinit database and DAO
 * fields throw until it sets them.
 */
package com.ralrarel.server.ctshost.cleanlib.function.locker.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.core.base.common.locker.data.db.apps.AppsDao
import app.lock.db.LockedApp
import kotlin.LazyThreadSafetyMode

class DatabaseModule private constructor() {

    private lateinit var db: LockerDatabase

    private lateinit var appsDao: AppsDao

    val lockedApps: MutableLiveData<List<LockedApp>> = MutableLiveData()

    companion object {
        // Synchronized lazy initialization builds the single instance once, even when several
        // threads read it first.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DatabaseModule()
        }
    }

    suspend fun init(context: Context) {
        this.db =
            Room.databaseBuilder(context, LockerDatabase::class.java, "applocker.db").build()
        this.appsDao = db.appsDao()
        // the database's second DAO is opened as well, but not kept here
        db.configDao()
    }

    //获取上锁的app
    suspend fun getLockedApps() {
        // postValue hands the list to observers on the main thread, so callers read the result
        // from lockedApps rather than from a return value.
        lockedApps.postValue(appsDao.getAll())
    }

    //为app上锁
    suspend fun lockApp(app: LockedApp) {
        appsDao.insert(app)
    }

    //为多个app上锁
    suspend fun lockApps(apps: List<LockedApp>) {
        appsDao.insertAll(apps)
    }

    //为app解锁
    suspend fun unlockApp(packageName: String) {
        appsDao.deleteByPackageName(packageName)
    }
}
