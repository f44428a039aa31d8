package app.core.common.lib.task

/** Runs a blocking task on the calling thread; an exception goes to [onError] instead of the caller. */
object TaskRunner {
    fun run(task: () -> Unit, onError: (Exception) -> Unit = { it.printStackTrace() }) {
        try {
            task()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
