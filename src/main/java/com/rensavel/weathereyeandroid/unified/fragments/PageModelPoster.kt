/*
 * Posts each page model to the default EventBus, which delivers it to every subscriber registered
 * for that event type.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import com.rensavel.android.features.welletro.model.WelleTroPageModel
import org.greenrobot.eventbus.EventBus

internal object PageModelPoster : (WelleTroPageModel) -> Unit {
    override fun invoke(value: WelleTroPageModel) {
        EventBus.getDefault().post(value)
    }
}
