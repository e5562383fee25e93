package search

import app.analytics3.RemoteConfigManager
import app.core.DispatcherProvider
import app.core.prefs.SharedPrefsStore
import app.location3.LocationSyncManager
import com.rensavel.android.common.configuration.model.LocationsRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.ext.resyncLocationsValue

/**
 * Resyncs the saved location models when the remote config's resync incrementer
 * is higher than the value stored in the shared preferences.
 */

internal class LocationResyncController(
    private val locationSyncInteractor: LocationSyncManager,
    private val dispatcherProvider: DispatcherProvider,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val appSharedPreferences: SharedPrefsStore
) {

    fun resyncLocations() {
        val serverIncrementer = remoteConfigInteractor.getConfigByKClass(LocationsRemoteConfig::class).resyncLocationModelsIncrementer
        val storedIncrementer: Int = appSharedPreferences.resyncLocationsValue
        // An equal or lower server value means no resync is needed. For example, server 3 with
        // stored 2 triggers a sync, and afterwards 3 is stored.
        if (serverIncrementer <= storedIncrementer) return
        // data resync is required
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            locationSyncInteractor.syncSavedLocations()
            // This is stored only after syncSavedLocations returns, so an exception skips it and a
            // later call tries again.
            appSharedPreferences.resyncLocationsValue = serverIncrementer
        }
    }
}
