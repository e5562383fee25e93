package collections.immutable.trie

import java.util.NoSuchElementException

/**
 * Walks a 32-way trie one leaf slot at a time and keeps the nodes on the path to the current index
 * in `nodes`, from root to leaf.
 */
internal class TrieIterator<E> internal constructor(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : PersistentVectorBaseIterator<E>(index, size) {
    private var depth: Int = depth

    private var nodes: Array<Any?> = arrayOfNulls(depth)

    private var leafReached: Boolean = false

    init {
        nodes[0] = root
        // At `index == size` there is no current element, so the path is built to the last element
        // and previous() can step straight onto it.
        leafReached = index == size
        resetPath(if (leafReached) index - 1 else index, 1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): E {
        // The low five bits pick the slot in a 32-wide leaf; for example, index 70 gives 70 and 31
        // = 6.
        val relativeIndex = index and 0x01f
        return (nodes[depth - 1] as Array<E>)[relativeIndex]
    }

    // rebuilds nodes[pathLengthToBuild until depth] along the path that leads to `index`
    private fun resetPath(index: Int, pathLengthToBuild: Int) {
        var shift = 5 * (depth - pathLengthToBuild)

        for (d in pathLengthToBuild until depth) {
            // using the shift of this level, figure out where the path to `index` goes in
            // `nodes[d - 1]` and put whatever is in that position into `nodes[d]`
            nodes[d] = (nodes[d - 1] as Array<Any?>)[indexAtShift(index, shift)]
            shift -= 5
        }
    }

    // the path only has to be rebuilt below the levels whose segment of `index` still equals `edgeSegment`
    private fun alignLevel(edgeSegment: Int) {
        var shift = 0
        // Counts the lowest levels whose segment equals `edgeSegment`. The loop ends because a
        // non-negative index has only zero segments above its top bits.
        while (indexAtShift(index, shift) == edgeSegment) shift += 5
        if (shift > 0) {
            // For example, with depth 2 and index 32: shift stops at 5, so only `nodes[1]` is
            // rebuilt.
            resetPath(index, depth - 1 - shift / 5 + 1)
        }
    }
    fun reset(root: Array<Any?>, index: Int, size: Int, depth: Int) {
        this.index = index
        this.size = size
        this.depth = depth

        // `nodes` only grows, so a shallower reset reuses the larger array and ignores the entries
        // past `depth`.
        if (this.nodes.size < depth) {
            this.nodes = arrayOfNulls(depth)
        }
        this.nodes[0] = root
        this.leafReached = index == size
        resetPath(if (this.leafReached) index - 1 else index, 1)
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentElement()
        index++
        if (index == size)
            leafReached = true
        else
            alignLevel(0)

        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (leafReached) {
            leafReached = false
        }
        else 
            alignLevel(31)
        return currentElement()
    }
}
