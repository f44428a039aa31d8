/*
 * Follows whether any activity of the app is started and publishes foreground or background
 * through LiveData. Start and stop callbacks add to and remove from a list under the tracker's
 * lock. Each change cancels any pending message and posts a new one to a main-looper handler 200
 * ms later, so only the last change in a burst reaches state. The handler then sets the value on
 * the main thread, as LiveData requires.
 */
package app.core.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ActivityTracker private constructor() {

    companion object {

        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTracker() }

        fun getInstance() = instanceHolder.value
    }

    /**
     * Activities are only seen once these callbacks are registered with an Application; start and
     * stop, not resume and pause, mark visibility.
     */
    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            addActivity(activity)
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            removeActivity(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val stateData: MutableLiveData<ActivityState> = MutableLiveData<ActivityState>().apply {
        value = ActivityState(AppState.UNKNOWN, null)
    }

    val state: LiveData<ActivityState>
        get() = stateData

    /** The activity started last that is still started: the one in front, or null when none is. */
    @Synchronized
    fun currentActivity(): Activity? = activities.lastOrNull()

    private val activities: MutableList<Activity> = ArrayList()

    private val handler: StateHandler by lazy { StateHandler(Looper.getMainLooper()) }

    @Synchronized
    private fun addActivity(activity: Activity) {
        if (activities.add(activity)) {
            updateState()
        }
    }

    @Synchronized
    private fun removeActivity(activity: Activity) {
        if (activities.remove(activity)) {
            updateState()
        }
    }

    /**
     * Runs under the caller's lock. For example, A stops and B starts within 200 ms: the
     * background message queued for the empty list is removed when B is added, so state stays
     * foreground.
     */
    private fun updateState() {
        handler.removeCallbacksAndMessages(null)
        if (activities.isEmpty()) {
            handler.sendEmptyMessageDelayed(MSG_ON_BACKGROUND, 200)
        } else {
            // Copied so the message keeps the list as it was, unaffected by later adds and
            // removes.
            val snapshot: MutableList<Activity> = ArrayList()
            snapshot.addAll(this.activities)
            val message = handler.obtainMessage(MSG_ON_FOREGROUND, snapshot)
            handler.sendMessageDelayed(message, 200)
        }
    }

    private val MSG_ON_FOREGROUND = 0

    private val MSG_ON_BACKGROUND = 1

    private inner class StateHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Set only on a change from another state, so switching activities while already
                // in front keeps the earlier activity list.
                MSG_ON_FOREGROUND -> if (stateData.value?.state != AppState.FOREGROUND) {
                    @Suppress("UNCHECKED_CAST")
                    stateData.value = ActivityState(AppState.FOREGROUND, msg.obj as ArrayList<Activity>)
                }
                MSG_ON_BACKGROUND -> if (stateData.value?.state != AppState.BACKGROUND) {
                    stateData.value = ActivityState(AppState.BACKGROUND, null)
                }
                else -> {}
            }
        }
    }
}
