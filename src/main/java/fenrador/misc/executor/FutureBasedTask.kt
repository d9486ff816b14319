package fenrador.misc.executor

import fenrador.misc.executor.impl.WriteableTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class FutureBasedTask<Result> : WriteableTask<Result>() {
    @Volatile
    var future: Future<*>? = null

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun waitResult(): Result {
        val future = future ?: throw Exception("Invalid future")
        // Blocks until the pool finishes the block; a failed operation then throws its exception
        // from super.
        future.get()
        return super.waitResult()
    }
}
