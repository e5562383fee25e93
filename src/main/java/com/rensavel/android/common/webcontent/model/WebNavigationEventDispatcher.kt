/*
 * Contract for supplying navigation events as LiveData. The star projection leaves the value type
 * open, so observers must cast.
 */
package com.rensavel.android.common.webcontent.model

import androidx.lifecycle.LiveData

interface WebNavigationEventDispatcher {
    fun getNavigationEventLiveData(): LiveData<*>
}
