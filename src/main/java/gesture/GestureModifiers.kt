/*
 * Adds a pointer-input modifier that checks each gesture with detectSwipe and, when that check
 * succeeds, publishes an event for the pressed pointer through the given state's gesture events.
 */
package gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.withStateObserver(state: CurrentWeatherCardView): Modifier {
    return this.then(Modifier.pointerInput(Unit) {
        forEachGesture {
            // requireUnconsumed = false lets a down that another handler already consumed still
            // start the check.
            val down = awaitPointerEventScope { awaitFirstDown(requireUnconsumed = false) }
            // Report the gesture only when the pointer was held long enough
            if (detectSwipe(down) != null) {
                state.gestureEvents().publish(TimestampFormats(down.id))
            }
        }
    })
}
