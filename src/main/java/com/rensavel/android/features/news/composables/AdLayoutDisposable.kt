/*
 * Wraps an ad layout as a Compose effect result, so disposing the effect calls release on that
 * layout.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.runtime.DisposableEffectResult
import com.rensavel.android.common.ads.view.PublisherAdViewLayout

private class AdLayoutDisposable(private val layout: PublisherAdViewLayout) :
    DisposableEffectResult {
    override fun dispose() {
        // Release when leaving the Composition.
        layout.release()
    }
}
