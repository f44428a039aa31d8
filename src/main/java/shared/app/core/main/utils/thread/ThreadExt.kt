package shared.app.core.main.utils.thread

import java.util.concurrent.Executors

private val executor = Executors.newCachedThreadPool()

/** Runs block on a background thread. */
fun execute(block: () -> Unit) {
    executor.execute(block)
}
