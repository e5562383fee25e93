/*
 * Copies each ImageState emitted by a flow into a Compose MutableState, so anything reading it
 * recomposes.
 */
package app.ui.image

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ImageStateCollector(
    private val state: MutableState<ImageState>
):FlowCollector<ImageState> {

    override suspend fun emit(value: ImageState) {
        state.value = value
    }
}
