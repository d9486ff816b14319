/*
 * Checks that DoubleCollectionBound.calculate gives the mean, minimum and maximum, and what it
 * gives for an empty list.
 */
package fenrador.misc.collection

import kotlin.test.Test
import kotlin.test.assertEquals

class DoubleCollectionBoundTest {
    @Test
    fun calculateGivesMeanMinAndMax() {
        // The mean of 2, -1, 5 and 2 is 8 / 4 = 2.0, so the bound is middle 2.0, min -1.0 and max
        // 5.0.
        assertEquals(DoubleCollectionBound(2.0, -1.0, 5.0), DoubleCollectionBound.calculate(listOf(2.0, -1.0, 5.0, 2.0)))
    }

    @Test
    fun emptyInputGivesNaNAndInfinities() {
        val bound = DoubleCollectionBound.calculate(emptyList())
        assertEquals(Double.NaN, bound.middle)
        assertEquals(Double.POSITIVE_INFINITY, bound.minValue)
        assertEquals(Double.NEGATIVE_INFINITY, bound.maxValue)
    }
}
