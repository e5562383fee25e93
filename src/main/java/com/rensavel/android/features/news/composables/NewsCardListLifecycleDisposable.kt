/*
 * Cleans up when a Compose effect is disposed: it destroys both ad layouts held in the shared
 * states, then detaches the lifecycle observer from its owner.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.rensavel.android.common.ads.view.PublisherAdViewLayout

private class NewsCardListLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val firstAdView: MutableState<PublisherAdViewLayout>,
    private val secondAdView: MutableState<PublisherAdViewLayout>,
) : DisposableEffectResult {
    override fun dispose() {
        // When the effect leaves the Composition, remove the observer
        firstAdView.value.destroy()
        // Values are read at dispose time, so whichever layout each state holds then is destroyed.
        secondAdView.value.destroy()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
