/*
 * Exposes an operation's state, its result once stored, and a blocking waitResult.
 */
package fenrador.misc.executor

import java.util.concurrent.ExecutionException

interface Task<Output> {
    val state:TaskState
    val resultOrNull: Output?
    @Throws(InterruptedException::class, ExecutionException::class)
    fun waitResult(): Output
}
