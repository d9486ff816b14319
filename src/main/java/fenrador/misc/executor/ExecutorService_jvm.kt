/*
 * Builds a thread-pool executor, sized to the available processors unless a count is given.
 */
package fenrador.misc.executor

fun createExecutorService(threads: Int? = null): ExecutorService {
    val useThreads = threads ?: Runtime.getRuntime().availableProcessors()
    return MultiThreadExecutorService(useThreads)
}
