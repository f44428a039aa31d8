/*
 * Opens the locked-apps Room database in the background and hands out its DAOs. A one-shot latch
 * tells readers when setup is over, and getLockedApps waits on it, so init must be called for that
 * wait ever to end.
 */
package app.lock.db

import android.content.Context
import androidx.room.Room
import app.core.LibraryApp
import app.core.util.UiUtils
import com.ralrarel.server.ctshost.cleanlib.function.locker.model.LockerDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

class LockerRepository {

    private lateinit var db: LockerDatabase
    private lateinit var appsDao: LockedAppDao
    lateinit var patternDao: PatternDao
    /**
     * Counted down once in init's finally block, so waiters wake even if building the database
     * throws; appsDao then stays unassigned, and reading it throws.
     */
    private val dbReady = CountDownLatch(1)

    companion object {
        val instance: LockerRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LockerRepository() }
    }

    fun getLockedApps(): List<LockedApp> {
        // Refuses, by throwing, to block the UI thread on the latch or on a database query.
        if (UiUtils.Companion.isMainThread()) {
            throw Exception("can not access database on main thread")
        }
        // Valid only after init's coroutine has assigned appsDao, so wait for it here.
        dbReady.await()
        return appsDao.lockedApps
    }

    fun init(context: Context) {
        GlobalScope.launch(LibraryApp.scope) {
            try {
                db = Room.databaseBuilder(context, LockerDatabase::class.java, "applocker.db").build()
                appsDao = db.lockedAppsDao
                patternDao = db.patternDao
            } finally {
                dbReady.countDown()
            }
        }
    }
}
