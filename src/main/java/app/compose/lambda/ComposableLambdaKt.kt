/*
 * Creates ComposableLambdaImpl objects from a key, a tracked flag and a block, either fresh or
 * reused from the composer, and passes the block to g. It also derives shifted integer keys and
 * compares two h1_2 values.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import m0.h1_2
import m0.i1_2

fun composableLambda(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda =
    ComposableLambdaImpl(key, tracked).apply { g(block) }

fun rememberComposableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda {
    composer.w(key)
    val arguments = composer.x()
    // The composer's x() result is reused only when it is not identical to Composer.a.a(); in that
    // case a new instance is made and handed to q.
    val part = if (arguments === Composer.a.a()) {
        val comprehension = ComposableLambdaImpl(key, tracked)
        composer.q(comprehension)
        comprehension
    } else {
        arguments as ComposableLambdaImpl
    }
    part.g(block)
    composer.P()
    return part
}

fun keyOne(key: Int): Int = encodeKey(1, key)

fun keyTwo(key: Int): Int = encodeKey(2, key)

fun encodeKey(rotation: Int, key: Int): Int {
    // Parsed as rotation shl ((key % 10) * 3 + 1), e.g. keyOne(4) = 1 shl 13 = 8192, keyTwo(4) =
    // 16384.
    return rotation shl key % 10 * 3 + 1
}

/**
 * A null anchor is always compatible; otherwise both must be i1_2, and then any of the three
 * listed checks suffices.
 */
fun areCompatible(anchor: h1_2?, other: h1_2): Boolean {
    when {
        anchor != null -> {
            return when {
                anchor is i1_2 && other is i1_2 -> {
                    !anchor.s() || anchor == other || anchor.j() == other.j()
                }
                else -> false
            }
        }
    }
    return true
}
