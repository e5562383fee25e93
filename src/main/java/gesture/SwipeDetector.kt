package gesture

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

private val lowDistanceDp = 0.125.dp
private val highDistanceDp = 18.dp
/**
 * 0.125 / 18 ≈ 0.0069.
 */
private val distanceRatio = lowDistanceDp / highDistanceDp

/**
 * Tracks the pressed pointer until the long-press timeout passes. Returns the last tracked
 * change (or [down]) when the timeout is reached, or null when the gesture ends, is consumed
 * or leaves the bounds before that.
 */
suspend fun PointerInputScope.detectSwipe(down: PointerInputChange): PointerInputChange? {
    var longPress: PointerInputChange? = null
    var currentDown = down
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    return try {
        // Reaching the timeout is the success path. Finishing the loop first means the gesture
        // ended too early.
        withTimeout(longPressTimeout) {
            awaitPointerEventScope {
                var finished = false
                while (!finished) {
                    val event = awaitPointerEvent(PointerEventPass.Main)

                    // The exit flags are checked only when the loop repeats, so the tracked change
                    // below is still updated for this event.
                    if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                        finished = true
                    }

                    if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                        finished = true
                    }

                    // Awaits this same event again in the Final pass, so consumption by handlers
                    // that run after this one also ends tracking.
                    val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
                    if (consumeCheck.changes.any { it.isConsumed }) {
                        finished = true
                    }

                    if (!event.hasUnpressedAt(currentDown.id)) {
                        longPress = event.changes.firstOrNull { it.id == currentDown.id }
                    } else {
                        // The tracked pointer went up; continue with another pressed pointer if any
                        val newPressed = event.changes.firstOrNull { it.pressed }
                        if (newPressed != null) {
                            currentDown = newPressed
                            longPress = newPressed
                        } else {
                            finished = true
                        }
                    }
                }
            }
        }
        null
    } catch (e: TimeoutCancellationException) {
        // Falls back to the initial press when no event arrived before the timeout.
        longPress ?: down
    }
}

// True when the pointer is missing from the event or no longer pressed.
private fun PointerEvent.hasUnpressedAt(pointerId: PointerId): Boolean {
    val change = changes.firstOrNull { it.id == pointerId }
    // A pointer that is missing from the event counts as unpressed.
    return !(change != null && change.pressed)
}
