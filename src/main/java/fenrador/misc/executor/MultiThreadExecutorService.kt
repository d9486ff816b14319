/*
 * Runs each operation on a fixed-size thread pool; the worker marks its FutureBasedTask RUNNING,
 * then stores the result with SUCCESS or the thrown error with FAIL.
 */
package fenrador.misc.executor

import java.util.concurrent.Executors

class MultiThreadExecutorService(threads: Int) : ExecutorService {
    private val executor = Executors.newFixedThreadPool(threads)

    override fun <Result> execute(operation: () -> Result): Task<Result> {
        val task = FutureBasedTask<Result>()
        task.future = executor.submit {
            task.taskState = TaskState.RUNNING
            try {
                task.result = operation()
                task.taskState = TaskState.SUCCESS
            } catch (e: Throwable) {
                // The exception is kept for waitResult, and result stays null.
                task.error = e
                task.taskState = TaskState.FAIL
            }
        }
        return task
    }

    /**
     * Shutdown lets already submitted operations finish but accepts no new ones.
     */
    override fun close() {
        executor.shutdown()
    }
}
