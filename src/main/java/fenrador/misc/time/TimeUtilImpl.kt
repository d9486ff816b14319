/*
 * Provides JVM versions of the platform time functions: a repeating callback, and the current
 * wall-clock time as epoch milliseconds or as a Duration.
 */
package fenrador.misc.time

import java.time.Instant
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

actual fun setInterval(handler: () -> Unit, interval: Long) {
    // The first run has zero delay, and each call starts its own Timer thread.
    Timer().scheduleAtFixedRate(object : TimerTask() {
        override fun run() = handler()
    }, 0, interval)
}

actual fun getTimeMs(): Long {
    return Date().time
}

actual fun getTime(): Duration {
    // Milliseconds since the Unix epoch become a Duration, so 1500 ms reads as 1.5s.
    return Instant.now().toEpochMilli().toDuration(DurationUnit.MILLISECONDS)
}
