/*
 * Computes the mean, minimum and maximum of doubles in one pass, summing into middle and dividing
 * by the count at the end.
 */
package fenrador.misc.collection

import kotlin.math.max
import kotlin.math.min

data class DoubleCollectionBound(
    val middle: Double,
    val minValue: Double,
    val maxValue: Double,
) {

    companion object {
        fun calculate(values: Iterable<Double>): DoubleCollectionBound {
            var middle = 0.0
            var minValue = Double.POSITIVE_INFINITY
            var maxValue = Double.NEGATIVE_INFINITY
            var counter = 0
            values.forEach {
                counter++
                middle += it
                maxValue = max(maxValue, it)
                minValue = min(minValue, it)
            }
            // With no values this is 0.0 divided by 0, giving NaN, and the bounds stay infinite.
            middle /= counter
            return DoubleCollectionBound(middle, minValue, maxValue)
        }
    }
}
