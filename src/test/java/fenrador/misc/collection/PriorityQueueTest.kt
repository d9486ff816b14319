/*
 * Tests PriorityQueue against sorted output, after adds, removals by slot and by value, and bulk
 * removal, and checks that polling an empty queue throws.
 */
package fenrador.misc.collection

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PriorityQueueTest {
    /**
     * List(size) reads size once before polling, so it takes exactly as many elements as the queue
     * held.
     */
    private fun <E> PriorityQueue<E>.drain(): List<E> = List(size) { poll() }

    @Test
    fun pollGivesNaturalOrder() {
        val queue = PriorityQueue.create<Int>()
        listOf(5, 3, 8, 1, 9, 2, 7).forEach { queue.add(it) }
        assertEquals(1, queue.peek())
        assertEquals(7, queue.size)
        assertEquals(listOf(1, 2, 3, 5, 7, 8, 9), queue.drain())
        assertTrue(queue.isEmpty())
    }

    @Test
    fun pollFollowsComparator() {
        val queue = PriorityQueue.create(compareByDescending<String> { it.length })
        listOf("bb", "a", "dddd", "ccc").forEach { queue.add(it) }
        assertEquals(listOf("dddd", "ccc", "bb", "a"), queue.drain())
    }

    @Test
    fun removeKeepsHeapOrder() {
        val queue = PriorityQueue.create<Int>()
        // Heap array stays [1, 10, 2, 11, 12, 3, 4].
        listOf(1, 10, 2, 11, 12, 3, 4).forEach { queue.add(it) }
        // The last element, 4, fills slot 4 and must rise above 10.
        assertEquals(4, queue.removeAt(4))
        // This removes 12. The heap is now [1, 4, 2, 11, 10, 3]. Removing 10 moves 3 into slot 4,
        // where it rises above 4, giving [1, 3, 2, 11, 4].
        assertTrue(queue.remove(10))
        assertFalse(queue.remove(42))
        // Removing the last slot moves nothing: 4 goes.
        assertNull(queue.removeAt(queue.size - 1))
        // 12, 10 and 4 were removed, and 42 was never present, so only these remain, in ascending
        // order.
        assertEquals(listOf(1, 2, 3, 11), queue.drain())
    }

    @Test
    fun removeAllThroughIteratorKeepsHeapOrder() {
        val queue = PriorityQueue.create<Int>()
        listOf(1, 10, 2, 11, 12, 3, 4).forEach { queue.add(it) }
        // The queue removes 1 from the root and 12 from the middle, and still polls in order after
        // that; true means at least one element was removed.
        assertTrue(queue.removeAll(listOf(1, 12)))
        assertEquals(listOf(2, 3, 4, 10, 11), queue.drain())
    }

    @Test
    fun pollOnEmptyQueueThrows() {
        // An empty queue throws on poll here rather than returning null.
        assertFailsWith<IndexOutOfBoundsException> { PriorityQueue.create<Int>().poll() }
    }
}
