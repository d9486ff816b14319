/*
 * Runs operations through both the thread pool and the simulator, checking results, the final task
 * state and how failures surface.
 */
package fenrador.misc.executor

import fenrador.misc.executor.impl.SimulatorOfExecutorService
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class ExecutorServiceTest {
    @Test
    fun poolRunsOperationAndHandsBackResult() {
        val executor = createExecutorService(2)
        val task = executor.execute { Thread.currentThread() }
        // waitResult blocks until the pool finishes, and the operation ran on a pool thread, not
        // the test's thread.
        assertNotEquals(Thread.currentThread(), task.waitResult())
        assertEquals(TaskState.SUCCESS, task.state)

        val failing = executor.execute<Int> { error("broken") }
        // A failed operation makes waitResult throw instead of returning a value.
        assertFails { failing.waitResult() }
        assertEquals(TaskState.FAIL, failing.state)
        executor.close()
    }

    @Test
    fun simulatorRunsOperationBeforeReturning() {
        // The simulator runs each operation inside execute, so the state is final at once, with no
        // waiting.
        val executor = SimulatorOfExecutorService()
        val task = executor.execute { 6 * 7 }
        assertEquals(TaskState.SUCCESS, task.state)
        assertEquals(42, task.resultOrNull)

        val failing = executor.execute<Int> { error("broken") }
        assertEquals(TaskState.FAIL, failing.state)
        // A failed task has no result, so resultOrNull is null.
        assertNull(failing.resultOrNull)
    }
}
