package com.rensavel.android.common.webcontent.model

import androidx.lifecycle.LiveData

/**
 * Interface that define the operations required from a navigation dispatcher that handle web context
 * navigation.
 *
 */
interface WebContentNavigationEventDispatcher {

    /**
     * Returns a [LiveData] object that notifies observers about navigation event changes.
     *
     * @return a [LiveData] that the navigation event is stored in it
     */
    fun getNavigationEventLiveData(): LiveData<WebContentNavigationEvent>
}
