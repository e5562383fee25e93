package persistent.trie

import java.util.NoSuchElementException

/**
 * An iterator over a trie data structure that supports both forward and backward iteration.
 * Keeps the path from the root to the current leaf to traverse the trie structure efficiently.
 *
 * @property root The root array of the trie
 * @property startIndex Starting position in the trie
 * @property endIndex Ending position in the trie
 * @property depth The maximum depth of the trie structure
 */
class TrieIterator(
    root: Array<Any?>,
    startIndex: Int,
    endIndex: Int,
    depth: Int
) : BaseTrieIterator(startIndex, endIndex) {

    /**
     * The depth of the trie structure.
     */
    private var depth: Int = depth

    /**
     * Stores the current path from root to the current element.
     * Each level of the trie corresponds to an index in the path array.
     */
    private var path = arrayOfNulls<Any?>(depth)

    /**
     * Indicates whether the iterator has reached the end of iteration.
     */
    private var atEnd = false

    /**
     * When the iterator starts at end, the path is built for end - 1 so that previous() can read
     * that element at once; atEnd records that index itself holds no element.
     */
    init {
        // Initialize the path with the root array
        path[0] = root
        atEnd = index == end
        // Rebuild the path to the starting position
        rebuildPath(index - if (atEnd) 1 else 0, 1)
    }

    /**
     * Retrieves the current value being pointed to by the iterator.
     *
     * @return The current value in the trie
     */
    @Suppress("UNCHECKED_CAST")
    private fun currentValue(): Any? {
        // Calculate the local index within the current leaf node
        val local = index and 0x1F
        // Return the value at the current position
        return (path[depth - 1] as Array<Any?>)[local]
    }

    /**
     * Rebuilds the path from the root to the target index.
     * This is used when the iterator needs to jump to a new position.
     *
     * @param currentIndex Target index in the trie
     * @param helper Level of the path at which rebuilding starts
     */
    @Suppress("UNCHECKED_CAST")
    private fun rebuildPath(currentIndex: Int, helper: Int) {
        // Level helper reads the index segment at shift (depth - helper) * 5, and each deeper
        // level takes the segment 5 bits lower. The leaf at depth - 1 is indexed by index and 0x1F
        // in currentValue(). With depth 3 and helper 1, levels 1 and 2 use shifts 10 and 5.
        var shift = (depth - helper) * 5
        for (level in helper until depth) {
            // Calculate the index at this level using bit shifting
            val index = indexAtShift(currentIndex, shift)
            // Access the child array at the current level
            path[level] = (path[level - 1] as Array<Any?>)[index]
            shift -= 5
        }
    }

    /**
     * Adjusts the path when crossing branch boundaries during iteration.
     * This is necessary when the iterator moves from one leaf node to another.
     *
     * @param step Direction of iteration (0 for forward, 31 for backward)
     */
    private fun shiftPath(step: Int) {
        // Count the lowest levels whose index segment equals step
        var shift = 0
        // Counts the low segments that equal step; only levels above them keep their node. Moving
        // forward from 1023 to 1024 gives segment 0 at shifts 0 and 5, so shift ends at 10.
        while (indexAtShift(index, shift) == step) {
            shift += 5
        }

        // Rebuild the path from the level where divergence occurred
        if (shift > 0) {
            // Rebuilding starts at depth - shift / 5. With depth 3 and shift 10 that is level 1,
            // so the middle node and the leaf are replaced while path[0] keeps the root.
            val adjustedDepth = depth - 1 - (shift / 5)
            rebuildPath(index, adjustedDepth + 1)
        }
    }

    /**
     * Resets the iterator with new root and boundary parameters.
     * Allows reuse of the iterator instance for different trie structures.
     *
     * @param root New root trie
     * @param startIndex Starting position
     * @param endIndex Ending position
     * @param depth Depth of the new trie structure
     */
    fun reset(root: Array<Any?>, startIndex: Int, endIndex: Int, depth: Int) {
        index = startIndex
        end = endIndex
        this.depth = depth

        // Resize path array if needed
        if (path.size < depth) {
            // The array only grows. Slots past depth may still hold nodes from an earlier trie,
            // but no loop reads past depth - 1.
            path = arrayOfNulls(depth)
        }

        // Reset the iterator state
        path[0] = root
        atEnd = index == end
        rebuildPath(index - if (atEnd) 1 else 0, 1)
    }

    /**
     * Moves the iterator forward and returns the next element.
     *
     * @return The next element in the trie
     */
    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        // Store the current value before moving forward
        val result = currentValue()

        // Increment the index
        index++

        // Check if we've reached the end of iteration
        if (index == end) {
            // The path stays on the leaf of the element just returned, so previous() from the end
            // needs no rebuild.
            atEnd = true
            return result
        }

        // Adjust path if crossing leaf boundaries
        shiftPath(0)

        return result
    }

    /**
     * Moves the iterator backward and returns the previous element.
     *
     * @return The previous element in the trie
     */
    @Suppress("UNCHECKED_CAST")
    override fun previous(): Any? {
        // Unlike next(), the index moves before reading. Going backward, a leaf boundary shows up
        // as a low segment of 31 after the decrement, e.g. 32 to 31.
        if (!hasPrevious()) throw NoSuchElementException()

        // Decrement the index
        index--

        // Special handling when returning from the end
        if (atEnd) {
            // The path already points at the leaf of this index, built by init, reset or the last
            // next().
            atEnd = false
            return currentValue()
        }

        // Adjust path if crossing leaf boundaries (step 31)
        shiftPath(31)

        // Return the current value after moving backward
        return currentValue()
    }
}
