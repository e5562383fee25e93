/*
 * Runs a suspending image request for each key and draws caller content with the latest ImageState
 * in a Box. The state starts as Empty. Any failure, including one thrown while the request is
 * being built, becomes an Error state. Repeated equal states are dropped before they reach the
 * Compose state.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Composable
fun ImageRequestContent(
    key: Any?,
    executeImageRequest: suspend () -> Flow<ImageState>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(ImageState) -> Unit
) {
    // A new key resets the state to Empty before the new request reports anything.
    val imageState = remember(key) { mutableStateOf<ImageState>(ImageState.Empty) }

    // Changing the key cancels the running collection and starts a new one.
    LaunchedEffect(key) {
        // the request itself runs inside the flow so its failures are caught as well
        flow { emitAll(executeImageRequest()) }
            .catch { emit(ImageState.Error(null)) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .collect(ImageStateCollector(imageState))
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content(imageState.value)
    }
}
