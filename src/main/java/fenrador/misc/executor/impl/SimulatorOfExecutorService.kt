package fenrador.misc.executor.impl

import fenrador.misc.executor.ExecutorService
import fenrador.misc.executor.Task
import fenrador.misc.executor.TaskState

/**
 *  Simulator of MultiThread process
 *  speed equal to single-thread execution
 *
 *  Can use this implementation if multi-threaded execution is not available.
 */
class SimulatorOfExecutorService : ExecutorService {

    /**
     * Runs operation on the calling thread, so the task is already SUCCESS or FAIL when returned.
     */
    override fun <Result> execute(operation: () -> Result): Task<Result> {
        val task = WriteableTask<Result>()

        try {
            task.result = operation()
            task.taskState = TaskState.SUCCESS
        } catch (e: Throwable) {
            task.error = e
            task.taskState = TaskState.FAIL
        }
        return task
    }

    /**
     * Nothing to release.
     */
    override fun close() {

    }
}
