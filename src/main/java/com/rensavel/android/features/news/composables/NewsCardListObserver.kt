/*
 * Lifecycle observer that, on each ON_START event, passes the ad layouts held in both states to
 * the callback, first then second; all other events are ignored.
 */
package com.rensavel.android.features.news.composables

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.rensavel.android.common.ads.view.PublisherAdViewLayout

private class NewsCardListObserver(
    private val onAdLayoutClick: (PublisherAdViewLayout) -> Unit,
    private val firstAdView: MutableState<PublisherAdViewLayout>,
    private val secondAdView: MutableState<PublisherAdViewLayout>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // The states are read when the event arrives, so a layout swapped into a state is the
            // one passed.
            onAdLayoutClick(firstAdView.value)
            onAdLayoutClick(secondAdView.value)
        }
    }
}
