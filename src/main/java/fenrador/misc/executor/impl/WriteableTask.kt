/*
 * Stores a task's state, result and error in volatile fields, written by the code running the
 * operation and readable from other threads.
 */
package fenrador.misc.executor.impl

import fenrador.misc.executor.Task
import fenrador.misc.executor.TaskState
import java.util.concurrent.ExecutionException

open class WriteableTask<Result> : Task<Result> {
    @Volatile
    var taskState: TaskState = TaskState.INITIALIZING

    @Volatile
    var result: Result? = null

    @Volatile
    var error: Throwable? = null

    override val state: TaskState
        get() = taskState

    override val resultOrNull: Result?
        get() = result

    /**
     * Nothing blocks here; FutureBasedTask waits on its future before calling this.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun waitResult(): Result {
        // A failed operation throws its exception as the cause; a null-returning one throws too.
        error?.let { throw ExecutionException(it) }
        return resultOrNull ?: throw Exception("Invalid result")
    }
}
