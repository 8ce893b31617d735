package ai.datatower.analytics.taskqueue

/**
 * Starts a step of the SDK's start-up on a queue, after whatever is already on it.
 */
object TaskLauncher {
    fun launch(queue: TaskQueue, block: () -> Unit) {
        queue.execute(block)
    }
}
