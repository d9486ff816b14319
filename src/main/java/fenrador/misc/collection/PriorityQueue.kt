package fenrador.misc.collection

/**
 * Binary min-heap in a list: the comparator's least element sits at index 0, and the children of i
 * sit at 2i+1 and 2i+2.
 */
class PriorityQueue<E>(val comparator: Comparator<in E>) : AbstractMutableCollection<E>() {
    private val values = mutableListOf<E>()

    companion object {
        fun <Custom : Comparable<Custom>> create(): PriorityQueue<Custom> {
            return PriorityQueue(Comparator { a, b ->
                a.compareTo(b)
            })
        }

        fun <Custom> create(comparator: Comparator<Custom>): PriorityQueue<Custom> {
            return PriorityQueue(comparator)
        }

        private fun <T> siftDownUsingComparator(
            position: Int,
            element: T,
            queue: MutableList<T>,
            n: Int,
            cmp: Comparator<in T>
        ) {
            var i = position
            // Indices from n/2 up are leaves; for n = 7, only 0, 1 and 2 have children.
            val half = n ushr 1       // loop while a non-leaf
            while (i < half) {
                var child = (i shl 1) + 1 // assume left child is least
                var c = queue[child]
                val right = child + 1
                if (right < n && cmp.compare(c, queue[right]) > 0)
                    c = queue[right].also { child = right }
                // Ties stop the descent, so equal elements keep their places.
                if (cmp.compare(element, c) <= 0) break
                queue[i] = c
                i = child
            }
            queue[i] = element
        }

        private fun <T> siftUpUsingComparator(
            position: Int,
            element: T,
            queue: MutableList<T>,
            cmp: Comparator<in T>
        ) {
            var index = position
            while (index > 0) {
                // Parsed as (index - 1) ushr 1; index 5 has parent 2.
                val parent = index - 1 ushr 1
                val parentElement = queue[parent]
                if (cmp.compare(element, parentElement) >= 0) break
                queue[index] = parentElement
                index = parent
            }
            queue[index] = element
        }
    }

    override val size: Int
        get() = values.size


    override fun isEmpty(): Boolean {
        return values.isEmpty()
    }

    override fun clear() {
        values.clear()
    }

    override fun contains(element: E): Boolean {
        return values.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return values.containsAll(elements)
    }

    /**
     * Iterates in heap array order, not priority order, over a copy taken when it starts; remove
     * goes through removeAt, so the heap order holds.
     */
    override fun iterator(): MutableIterator<E> {
        val copy = values.toList()
        return object : MutableIterator<E> {
            private var cursor = 0
            private var last = -1

            override fun hasNext(): Boolean = cursor < copy.size

            override fun next(): E {
                if (!hasNext()) throw NoSuchElementException()
                last = cursor++
                return copy[last]
            }

            override fun remove() {
                check(last >= 0)
                removeAt(values.indexOfFirst { it === copy[last] })
                last = -1
            }
        }
    }

    override fun add(element: E): Boolean {
        val index = values.size
        values.add(element)
        siftUp(index, element)
        return true
    }

    override fun remove(element: E): Boolean {
        // Finds the first element equal to element by a linear scan.
        val index = values.indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    fun poll(): E {
        // Throws on an empty queue, since peek reads index 0.
        val result = peek()
        if (result != null) {
            val n = values.size - 1
            // The last element fills the root's hole and sinks to restore heap order.
            val last = values.removeAt(n)
            if (n > 0) {
                siftDownUsingComparator(0, last, values, n, comparator)
            }
        }
        return result
    }

    /**
     * Retrieves, but does not remove, the head of this queue.
     *
     * @return the head of this queue
     */
    fun peek(): E {
        return values[0]
    }

    /**
     * Removes the ith element from queue.
     *
     * Normally this method leaves the elements at up to i-1,
     * inclusive, untouched.  Under these circumstances, it returns
     * null.  Occasionally, in order to maintain the heap invariant,
     * it must swap a later element of the list with one earlier than
     * i.  Under these circumstances, this method returns the element
     * that was previously at the end of the list and is now at some
     * position before i.
     */
    fun removeAt(i: Int): E? {
        val s = size - 1
        if (s == i) // removed last element
            values.removeAt(i)
        else {
            // The last element fills slot i; it sinks first, and only if it stayed put does it try
            // rising.
            val moved = values[s]
            values.removeAt(s)
            siftDown(i, moved)
            if (values[i] === moved) {
                siftUp(i, moved)
                if (values[i] !== moved)
                    return moved
            }
        }
        return null
    }

    private fun siftUp(k: Int, x: E) {
        siftUpUsingComparator(k, x, values, comparator)
    }


    private fun siftDown(k: Int, x: E) {
        siftDownUsingComparator(k, x, values, size, comparator)
    }

}
