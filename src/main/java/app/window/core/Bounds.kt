/*
 * Holds an immutable integer rectangle with value equality, and converts to and from
 * android.graphics.Rect.
 */
package app.window.core

import android.graphics.Rect

class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {

    constructor(rect: Rect) : this(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom
    )

    val height get() = bottom - top
    val width get() = right - left

    /**
     * Returns true only when both sides are zero. For example, bounds of (0,0,0,5) have height 5
     * and are not empty.
     */
    fun isEmpty(): Boolean = height == 0 && width == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        // Folds the four edges in order with a multiplier of 31. For example, (1,2,3,4) gives 1,
        // then 33, then 1026, then 31810.
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        // Prints in the form Bounds { [1,2,3,4] }.
        return "${this::class.java.simpleName} { [${left},$top,$right,$bottom] }"
    }

    fun toRect() = Rect(left, top, right, bottom)
}
