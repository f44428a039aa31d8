/*
 * Holds process-wide state for the library: the application context, a shared eight-thread
 * coroutine dispatcher and a lazily built MPSharedPreferences. init must run first, since it
 * stores the context that createPreferences reads; it also sets up LockerRepository and builds the
 * preferences on the dispatcher.
 */
package app.core

import android.app.Application
import android.content.Context
import app.lock.db.LockerRepository
import com.zenralix.policy.MPSharedPreferences
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
class LibraryApp {
    companion object {
        lateinit var context: Context

        val scope = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

        private var preferences: MPSharedPreferences? = null

        private var anrEnabled = false

        private var analyticsEnabled = false

        /**
         * Returns the cached preferences or builds them here on the calling thread; if init's
         * background build finishes later, that build replaces this instance.
         */
        fun getOrCreatePreferences(): MPSharedPreferences {
            return preferences ?: initPreferences()
        }

        private fun initPreferences(): MPSharedPreferences {
            return createPreferences().also {
                preferences = it
            }
        }

        private fun createPreferences(): MPSharedPreferences {
            return MPSharedPreferences(
                    context,
                    "library_mars_app_config")
        }

        fun init(context: Application, enableANR: Boolean, enableAnalytics: Boolean) {
            anrEnabled = enableANR
            analyticsEnabled = enableAnalytics
            LibraryApp.context = context.applicationContext
            LockerRepository.instance.init(context)
            GlobalScope.launch(scope) {
                preferences = createPreferences()
            }
        }
    }
}
