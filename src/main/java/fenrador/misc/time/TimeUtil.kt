/*
 * Declares the clock and repeating-timer functions that each platform target implements.
 */
package fenrador.misc.time

import kotlin.time.Duration

expect fun setInterval(handler: () -> Unit, interval: Long)

expect fun getTimeMs(): Long

expect fun getTime(): Duration
