/*
 * Submits operations and returns a Task for each; close releases the service.
 */
package fenrador.misc.executor

interface ExecutorService {
    fun <Result> execute(operation: () -> Result): Task<Result>

    fun close()
}
