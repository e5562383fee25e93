/*
 * Two suspend helpers run a block on the given animatable and return a local float that starts at
 * 0f and is either accumulated from callbacks or assigned once.
 */
package app.animation

import s.b1_2
import s.j_2
import s.k_2
import app.animation.c
import app.animation.c0_2

suspend fun animateFloat(
    animatable: c0_2,
    targetValue: Float,
    animationSpec: j_2<Float> = k_2.g()
): Float {
    var value = 0f
    animatable.c {
        b1_2.e(value, targetValue, 0f, animationSpec) { newValue, velocity ->
            value += a(newValue - value)
        }
    }
    return value
}

suspend fun animateToTarget(
    animatable: c0_2,
    targetValue: Float
): Float {
    var value = 0f
    animatable.c {
        value = a(targetValue)
    }
    return value
}
