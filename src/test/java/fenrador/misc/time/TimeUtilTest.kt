/*
 * Checks that the clock helpers agree with the system clock and that setInterval calls its handler
 * at once and then once per interval.
 */
package fenrador.misc.time

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertTrue

class TimeUtilTest {
    @Test
    fun timeHelpersGiveCurrentTime() {
        val before = System.currentTimeMillis()
        val ms = getTimeMs()
        val duration = getTime().inWholeMilliseconds
        val after = System.currentTimeMillis()
        assertTrue(ms in before..after)
        // getTime uses the same epoch-millisecond basis, read just after getTimeMs.
        assertTrue(duration in ms..after)
    }

    @Test
    fun setIntervalCallsHandlerAgainEachInterval() {
        val first = CountDownLatch(1)
        val calls = CountDownLatch(3)
        val start = System.nanoTime()
        setInterval({ first.countDown(); calls.countDown() }, 200)
        // The first call arrives within 100 ms, well before the 200 ms interval, so the handler
        // runs immediately.
        assertTrue(first.await(100, TimeUnit.MILLISECONDS))
        assertTrue(calls.await(5, TimeUnit.SECONDS))
        // Three calls at about 0, 200 and 400 ms need at least 400 ms; 350 leaves slack for timer
        // jitter.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(350))
    }
}
