package com.ralrarel.server.ctshost.cleanlib.function.locker.model

import android.content.Context
import app.core.base.common.locker.data.db.apps.AppsDao
import app.core.base.common.locker.data.db.apps.LockedApp
import i.b.a.a.a_2
import j.p.t_2
import kotlin.LazyThreadSafetyMode

class DatabaseModule private constructor() {

    private lateinit var db: LockerDatabase

    /**
     * Set only by init(); calling any DAO method before init() completes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appsDao: AppsDao

    val lockedApps: t_2<List<LockedApp>> = t_2()

    companion object {
        // One shared instance, created once even when several threads reach it first.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DatabaseModule()
        }
    }

    suspend fun init(context: Context) {
        this.db =
            a_2.v(context, LockerDatabase::class.java, "applocker.db").b()
        this.appsDao = db.appsDao()
        // the database's second DAO is opened as well, but not kept here
        db.configDao()
    }

    //获取上锁的app
    suspend fun getLockedApps() {
        // The result is not returned; callers read it from lockedApps.
        lockedApps.k(appsDao.getAll())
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
