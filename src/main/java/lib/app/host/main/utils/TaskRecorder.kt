package lib.app.host.main.utils

import android.content.Context

/**
 * Keeps, for each task id, the time the task was last completed.
 */
object TaskRecorder {
    fun record(taskId: String, context: Context) {
        context.getSharedPreferences("task_record", Context.MODE_PRIVATE).edit()
            .putLong(taskId, System.currentTimeMillis()).apply()
    }
}
