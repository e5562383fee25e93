/*
 * Mirrors per-location notification choices from a local store into two remote systems. One is a
 * per-device UUP subscription set that is replaced wholesale with a JSON array. The other is
 * per-topic CNP2 subscriptions, keyed by place code or, for imminent precipitation at the
 * follow-me location, by grid index. Every non-suspending override launches its work on a new
 * coroutine scope on the IO dispatcher and returns at once, so callers cannot await or order those
 * calls. A single toggle updates or creates the local row, then touches CNP2 for user-selectable
 * types or rebuilds UUP otherwise, then refreshes tracking dimensions. Batch saves and location
 * cleanup run the full resync in updateSubscriptionsInUup.
 */
package cnp.subscription

import app.cnp.CnpData
import app.cnp2.CnpLocalRepository
import app.cnp2.CnpTopicSubscriber
import app.cnp2.CnpUupRepository
import app.core.DispatcherProvider
import app.core.log.Logger2
import app.core.prefs.SharedPrefsStore
import app.di4.AdvancedLocationManager
import app.feed.ItemProvider
import app.notifications2.getNotificationCode
import app.notifications2.getTypesForPreferences
import app.notifications2.getUnitCode
import app.notifications2.isUserSelectable
import app.serialization.CountryResolver
import com.rensavel.android.features.cnp.model.CnpSetUpLocation
import com.rensavel.android.features.cnp.model.CnpUupSubscriptionModel
import com.rensavel.android.features.cnp.model.NotificationType
import com.rensavel.android.features.cnp.model.NotificationType.COLD
import com.rensavel.android.features.cnp.model.NotificationType.HEAT
import com.rensavel.android.features.cnp.model.NotificationType.IMMINENT_PRECIP
import com.rensavel.android.features.cnp.model.NotificationType.LIGHTNING
import com.rensavel.android.features.cnp.model.NotificationType.PSA
import com.rensavel.android.features.cnp.model.NotificationType.PSA_LEGACY
import com.rensavel.android.features.cnp.model.NotificationType.PSA_NON_WEATHER
import com.rensavel.android.features.cnp.model.NotificationType.RAIN
import com.rensavel.android.features.cnp.model.NotificationType.SNOW
import com.rensavel.android.features.cnp.model.NotificationType.TEMP_SWING
import com.rensavel.android.features.cnp.model.RulesLocation
import com.rensavel.android.features.cnp.model.UupLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.json.Json
import prefs.ext.hasMigratedToCnpPsaV2
import prefs.ext.setHasMigratedToCnpPsaV2

/**
 * Keeps the local CNP data, the UUP subscriptions and the CNP2 topic subscriptions
 * in sync with the user's notification choices.
 */
class CnpSubscriptionInteractor(
    private val cnpDataProvider: ItemProvider,
    private val cnpSubscriptionRepository: CnpUupRepository,
    private val cnp2SubscriptionRepository: CnpTopicSubscriber,
    private val cnpLocalRepository: CnpLocalRepository,
    private val locale: CountryResolver,
    private val dispatcherProvider: DispatcherProvider,
    private val cnpTrackingInteractor: SubscriptionStatusChecker,
    private val advancedLocationManager: AdvancedLocationManager,
    private val appSharedPreferences: SharedPrefsStore,
) : NotificationSubscriptions {

    override fun setNotificationEnabled(
        notificationType: NotificationType,
        isEnable: Boolean,
    ) {
        // Always targets the "followMe" row, which resolvePlaceCode maps to the current follow-me
        // place code.
        setSubscriptionEnabled("followMe", notificationType, isEnable)
    }

    override fun updateSubscriptions(
        locationKey: String,
        notificationTypesList: List<NotificationType>,
    ) {
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "batch subscribe locationKey: $locationKey, productTypes: $notificationTypesList",
        )
        // Fire-and-forget: the row is saved and the full UUP and CNP2 resync runs later on the IO
        // dispatcher, so a read right after this call may still see the old flags.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch { saveLocationTypes(locationKey, notificationTypesList) }
    }

    override fun clearSubscriptions() {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // Despite the name, this only clears and deletes rows whose location is no longer
            // configured and then resyncs; rows for configured locations keep their flags.
            syncAllLocations()
        }
    }

    override suspend fun isSubscribed(notificationType: NotificationType): Boolean {
        val scoped = "followMe"
        // A read only: updateSubscription just checks membership in the active list and changes
        // nothing.
        return updateSubscription(scoped, notificationType)
    }

    override suspend fun getActiveSubscriptions(locationKey: String): List<NotificationType> {
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "getActiveSubscriptions",
        )
        val result = cnpLocalRepository.getLocationsByName(locationKey)
        // A location with no stored row reports no active types rather than failing.
        result ?: return listOf()
        return enabledNotificationTypes(result)
    }

    override suspend fun getSubscriptions(locationKey: String): Map<NotificationType, Boolean> =
        withContext(dispatcherProvider.ioDispatcher) {
            val cnpData = cnpLocalRepository.getLocationsByName(locationKey)
            // A null row is passed through, giving a map where every type is false.
            return@withContext buildEnabledTypeMap(cnpData)
        }

    override suspend fun updateSubscription(locationKey: String, notificationType: NotificationType): Boolean {
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "isNotificationSubscribed",
        )
        // Because this goes through enabledNotificationTypes, IMMINENT_PRECIP counts only when the
        // row's grid index is non-zero, and PSA_LEGACY never counts.
        val isSubscribed = getActiveSubscriptions(locationKey).contains(notificationType)
        return isSubscribed
    }

    /**
     * Moves every PSA-enabled row from the [NotificationType.PSA_LEGACY] topic to the
     * [NotificationType.PSA] topic. Does nothing once the migration flag is set.
     */
    override fun disableAllNotifications() {
        // The flag is checked before launching and set only after the loop finishes, so if the
        // loop throws, the flag stays unset and the next call retries the whole migration.
        if (appSharedPreferences.hasMigratedToCnpPsaV2()) return
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            cnpLocalRepository.loadAllLocations().forEach { cnpData ->
                if (!cnpData.isPsaEnabled) return@forEach
                cnp2SubscriptionRepository.subscribe(cnpData.placeCode, NotificationType.PSA)
                cnp2SubscriptionRepository.unsubscribeAll(cnpData.placeCode, NotificationType.PSA_LEGACY)
            }
            // Rows with PSA disabled are skipped above, so only the topics of PSA-enabled place
            // codes move before the flag is stored.
            appSharedPreferences.setHasMigratedToCnpPsaV2(true)
        }
    }

    override fun syncSubscriptions() {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch { updateSubscriptionsInUup() }
    }

    override fun removeSubscription(placeCode: String) {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // No follow-me row means nothing was subscribed for follow-me, so there is nothing to
            // move.
            val cnpData = cnpLocalRepository.getLocationsByName("followMe") ?: return@launch
            val currentLocation = cnpData.placeCode
            // Captured from the old row before updateFollowMe runs below, so the re-subscribe pass
            // uses the old row's flags, not the new ones.
            val imminentAllowed = cnpData.isImminentPrecipEnabled && cnpData.gridIndex != 0

            // Same place code as stored: the topics are already correct, and unsubscribing then
            // resubscribing would be wasted work.
            if (currentLocation == placeCode) return@launch

            // Unsubscribe the previous follow-me location from every user-selectable type.
            NotificationType.values().filter { it.isUserSelectable }.forEach {
                // Imminent precipitation topics are keyed by grid index rather than place code;
                // for example, an old row with place "A" and grid 5 unsubscribes "5" for
                // IMMINENT_PRECIP and "A" for every other type.
                val codeToUse =
                    if (imminentAllowed && it == IMMINENT_PRECIP) {
                        cnpData.gridIndex.toString()
                    } else {
                        currentLocation
                    }

                cnp2SubscriptionRepository.unsubscribeAll(codeToUse, it)
            }

            // A missing follow-me location stores grid index 0, which enabledNotificationTypes
            // treats as imminent precipitation being off.
            cnpLocalRepository.updateFollowMe(placeCode, advancedLocationManager.getFollowMe()?.gridIndex ?: 0)
            val cnpDataNew = cnpDataProvider.fetchItems()
            val languageCode = cnpDataNew.languageCode
            // Only types the old row had enabled are re-subscribed at the new code; with the
            // example above and a new place "B" at grid 7, imminent goes to "7" and the rest to
            // "B".
            enabledNotificationTypes(cnpData).filter { it.isUserSelectable }.forEach {
                val codeToUse =
                    if (imminentAllowed && it == IMMINENT_PRECIP) {
                        // Without a current follow-me grid index, imminent precipitation is
                        // skipped for this location while the other types still subscribe.
                        val g = advancedLocationManager.getFollowMe()?.gridIndex ?: return@forEach
                        g.toString()
                    } else {
                        placeCode
                    }

                cnp2SubscriptionRepository.subscribe(codeToUse, it)
                // After each subscribe, the same type and code are unsubscribed for every other
                // language, so only the device's current language topic stays.
                cnp2SubscriptionRepository.unsubscribeOtherLanguages(languageCode, it, codeToUse)
            }
        }
    }

    override fun setSubscriptionEnabled(
        locationKey: String,
        notificationType: NotificationType,
        isEnable: Boolean,
    ) {
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "locationKey: $locationKey, productType: $notificationType, isEnable: $isEnable",
        )
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            // Runs applySubscriptionChange asynchronously: local save, then CNP2 or UUP, then
            // tracking.
            applySubscriptionChange(locationKey, notificationType, isEnable)
        }
    }

    /**
     * Creates a row when none exists, so at most the one requested type is on; with isEnable false
     * the row is stored with every flag false.
     */
    private suspend fun upsertNotificationData(locationKey: String, placeCode: String, notificationType: NotificationType, isEnable: Boolean) {
        val isPsa = notificationType == PSA && isEnable
        val isPsaNonWeather = notificationType == PSA_NON_WEATHER && isEnable
        val isCold = notificationType == COLD && isEnable
        val isSnow = notificationType == SNOW && isEnable
        val isTempSwing = notificationType == TEMP_SWING && isEnable
        val isLightning = notificationType == LIGHTNING && isEnable
        val isRain = notificationType == RAIN && isEnable
        val isHeat = notificationType == HEAT && isEnable
        val isImminentPrecip = notificationType == IMMINENT_PRECIP && isEnable
        // The grid index is only taken from the follow-me location when imminent precipitation is
        // being turned on; any other case stores 0.
        val g = if (notificationType == IMMINENT_PRECIP && isEnable) advancedLocationManager.getFollowMe()?.gridIndex ?: 0 else 0

        // saveFollowMe is used for every location key here, not only "followMe".
        cnpLocalRepository.saveFollowMe(
            CnpData(
                locationKey,
                placeCode,
                isPsaEnabled = isPsa,
                isColdEnabled = isCold,
                isSnowEnabled = isSnow,
                isTempSwingEnabled = isTempSwing,
                isRainEnabled = isRain,
                isLightningEnabled = isLightning,
                isHeatEnabled = isHeat,
                isPsaNonWeatherEnabled = isPsaNonWeather,
                isImminentPrecipEnabled = isImminentPrecip,
                gridIndex = g,
            ),
        )
    }

    /**
     * Replaces a location's row from a whole list of types, so any type not in the list is turned
     * off.
     */
    private suspend fun saveLocationTypes(
        locationKey: String,
        productTypes: List<NotificationType>,
    ) {
        // For "followMe" with no current follow-me location, the save and resync are skipped
        // entirely.
        val placeCode = resolvePlaceCode(locationKey) ?: return

        // PSA_LEGACY has no flag of its own here, so listing it alone enables nothing.
        cnpLocalRepository.saveFollowMe(
            CnpData(
                locationKey,
                placeCode,
                isPsaEnabled = productTypes.contains(PSA),
                isColdEnabled = productTypes.contains(COLD),
                isSnowEnabled = productTypes.contains(SNOW),
                isTempSwingEnabled = productTypes.contains(TEMP_SWING),
                isRainEnabled = productTypes.contains(RAIN),
                isLightningEnabled = productTypes.contains(LIGHTNING),
                isHeatEnabled = productTypes.contains(HEAT),
                isPsaNonWeatherEnabled = productTypes.contains(PSA_NON_WEATHER),
                isImminentPrecipEnabled = productTypes.contains(IMMINENT_PRECIP),
            ),
        )

        // Runs the full tracking, UUP and CNP2 resync, not just an update for this location.
        updateSubscriptionsInUup()
    }

    private suspend fun buildUupModels(
        culture: String,
        notificationToken: String,
    ): Array<CnpUupSubscriptionModel> {
        // Builds the full UUP subscription set from every stored row, grouped by notification
        // type.
        val deviceLocations = cnpLocalRepository.loadAllLocations()

        val mutableListMapDeviceLocations: MutableMap<NotificationType, MutableList<UupLocation>> = mutableMapOf()
        // Every type is pre-seeded with an empty list so the map lookups below never miss;
        // mutableMapOf keeps insertion order, so models follow NotificationType.values() order.
        NotificationType.values().forEach {
            mutableListMapDeviceLocations[it] = mutableListOf()
        }

        deviceLocations.forEach { deviceLocation ->
            val isFollowMe = (deviceLocation.locationKey == "followMe")
            val uupLocation =
                UupLocation(
                    isFromCurrentLocation = isFollowMe,
                    isLocationAlertOn = isFollowMe,
                    placeCode = deviceLocation.placeCode,
                )
            // Only these six weather types are sent to UUP; PSA, PSA_NON_WEATHER and
            // IMMINENT_PRECIP never appear in the UUP payload.
            if (deviceLocation.isColdEnabled) mutableListMapDeviceLocations[COLD]?.add(uupLocation)
            if (deviceLocation.isSnowEnabled) mutableListMapDeviceLocations[SNOW]?.add(uupLocation)
            if (deviceLocation.isRainEnabled) mutableListMapDeviceLocations[RAIN]?.add(uupLocation)
            if (deviceLocation.isLightningEnabled) mutableListMapDeviceLocations[LIGHTNING]?.add(uupLocation)
            if (deviceLocation.isHeatEnabled) mutableListMapDeviceLocations[HEAT]?.add(uupLocation)
            if (deviceLocation.isTempSwingEnabled) mutableListMapDeviceLocations[TEMP_SWING]?.add(uupLocation)
        }

        val cnpUupSubscriptionModelList: MutableList<CnpUupSubscriptionModel> = mutableListOf()
        // One model per type with at least one location; for example, follow-me with cold and rain
        // plus location "X" with rain yields two models, COLD with one location and RAIN with two.
        mutableListMapDeviceLocations.forEach forLoop@{ (key, list) ->
            if (list.isNotEmpty()) {
                cnpUupSubscriptionModelList.add(createUupModel(key, culture, notificationToken, list))
            }
        }
        return cnpUupSubscriptionModelList.toTypedArray()
    }

    /**
     * Wraps all locations for one type in a single RulesLocation whose only conditional type is
     * that type's unit code.
     */
    private fun createUupModel(
        notificationType: NotificationType,
        culture: String,
        notificationToken: String,
        locations: MutableList<UupLocation>,
    ): CnpUupSubscriptionModel =
        CnpUupSubscriptionModel(
            culture = culture,
            notificationFormat = "TEXT",
            notificationToken = notificationToken,
            productType = getNotificationCode(notificationType),
            rulesLocations =
                listOf(
                    RulesLocation(
                        locations = locations,
                        rulesConditionalTypes = listOf(getUnitCode(notificationType)),
                    ),
                ),
        )

    /** "followMe" resolves to the follow-me location's place code; any other key is used as the place code. */
    private fun resolvePlaceCode(locationKey: String): String? =
        if (locationKey == "followMe") {
            advancedLocationManager.getFollowMe()?.placeCode
        } else {
            locationKey
        }

    /** Notification types enabled in [cnpData]; imminent precipitation only counts with a grid index. */
    fun enabledNotificationTypes(cnpData: CnpData): List<NotificationType> {
        // Order is fixed and independent of enum order; PSA_LEGACY is never returned.
        val list = mutableListOf<NotificationType>()
        if (cnpData.isSnowEnabled) list.add(SNOW)
        if (cnpData.isTempSwingEnabled) list.add(TEMP_SWING)
        if (cnpData.isLightningEnabled) list.add(LIGHTNING)
        if (cnpData.isRainEnabled) list.add(RAIN)
        if (cnpData.isColdEnabled) list.add(COLD)
        if (cnpData.isHeatEnabled) list.add(HEAT)
        if (cnpData.isPsaEnabled) list.add(PSA)
        if (cnpData.isPsaNonWeatherEnabled) list.add(PSA_NON_WEATHER)
        // A grid index of 0 means no follow-me grid was known when the flag was saved, so imminent
        // precipitation is reported as off.
        if (cnpData.isImminentPrecipEnabled && cnpData.gridIndex != 0) list.add(IMMINENT_PRECIP)

        return list.toList()
    }

    /** Map representation used by screens that render a per-type toggle. */
    private fun buildEnabledTypeMap(cnpData: CnpData?): Map<NotificationType, Boolean> {
        // The when below has no else, so adding a NotificationType value forces this mapping to be
        // extended before it compiles.
        val eachType = mutableMapOf<NotificationType, Boolean>()
        for (type in NotificationType.values()) {
            val isActive =
                when (type) {
                    // PSA_LEGACY has no flag of its own and mirrors PSA.
                    PSA_LEGACY, PSA -> cnpData?.isPsaEnabled == true
                    PSA_NON_WEATHER -> cnpData?.isPsaNonWeatherEnabled == true
                    COLD -> cnpData?.isColdEnabled == true
                    SNOW -> cnpData?.isSnowEnabled == true
                    TEMP_SWING -> cnpData?.isTempSwingEnabled == true
                    RAIN -> cnpData?.isRainEnabled == true
                    LIGHTNING -> cnpData?.isLightningEnabled == true
                    HEAT -> cnpData?.isHeatEnabled == true
                    // Unlike enabledNotificationTypes, this ignores the grid index, so the toggle
                    // can show on while the active list omits imminent precipitation.
                    IMMINENT_PRECIP -> cnpData?.isImminentPrecipEnabled == true
                }

            eachType[type] = isActive
        }

        return eachType.toMap()
    }

    private suspend fun syncLocation(location: CnpSetUpLocation) {
        // The follow-me setup is looked up locally under "followMe"; other setups use their place
        // code as the key.
        val currentLocation = if (location.isFollowMe) "followMe" else location.placeCode
        for (type in NotificationType.getTypesForPreferences()) {
            val codeToUse =
                if (type == IMMINENT_PRECIP && location.isFollowMe) {
                    // A missing grid index returns from the whole method, so every type after
                    // IMMINENT_PRECIP in getTypesForPreferences order is left unsynced for this
                    // location.
                    location.gridIndex ?: return
                } else {
                    location.placeCode
                }

            // The topic code and the local row key can differ: the code is a place code or grid
            // index, while the key is "followMe" or the place code.
            updateSubscriptionState(codeToUse, currentLocation, type)
        }
    }

    /** Full replacement of the legacy UUP subscription set for this device. */
    private suspend fun syncUupSubscriptions() {
        val culture = locale.getLocaleTag()
        val cnpData = cnpDataProvider.fetchItems()
        val notificationToken = cnpData.notificationToken

        val cnpUupSubscriptionModels = buildUupModels(culture, notificationToken)
        // No enabled UUP type anywhere means the device's whole UUP registration is deleted rather
        // than sent as an empty array.
        if (cnpUupSubscriptionModels.isEmpty()) {
            cnpSubscriptionRepository.deleteAll(cnpData.deviceId)
            return
        }

        val serializedList = Json.encodeToString(ArraySerializer(CnpUupSubscriptionModel.serializer()), cnpUupSubscriptionModels)
        // The whole set is sent in one call, replacing whatever UUP held for this device id.
        cnpSubscriptionRepository.subscribe(cnpData.deviceId, serializedList)
    }

    private suspend fun updateSubscriptionState(
        placeCode: String,
        currentLocation: String,
        it: NotificationType,
    ) {
        val cnpData = cnpLocalRepository.getLocationsByName(currentLocation)
        // The row of the location being synced decides first; an enabled type subscribes and drops
        // other-language topics for the same code.
        if (cnpData != null && it.enabled(cnpData)) {
            cnp2SubscriptionRepository.subscribe(placeCode, it)
            val cnpDataNew = cnpDataProvider.fetchItems()
            cnp2SubscriptionRepository.unsubscribeOtherLanguages(cnpDataNew.languageCode, it, placeCode)
            return
        }

        // Rows are looked up by topic code, because several locations can share one place code,
        // such as follow-me standing at a saved location.
        val users = cnpLocalRepository.getLocationsByCode(placeCode)

        // Keep the topic while another location with the same code still has the type enabled.
        val othersEnabled = users.any { user -> user.locationKey != currentLocation && it.enabled(user) }

        // For example, if follow-me and a saved location share code "P" and only the saved one has
        // rain on, syncing follow-me keeps the rain topic.
        if (othersEnabled) return

        cnp2SubscriptionRepository.unsubscribeAll(placeCode, it)
    }

    private suspend fun resyncCnp2Subscriptions() {
        val cnpData = cnpDataProvider.fetchItems()
        val locations = cnpData.locations
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "resyncCnp2Subscriptions: $cnpData",
        )
        // Locations are synced one after another, each reading its own local row.
        locations.forEach { syncLocation(it) }
    }

    /**
     * The order is tracking, then UUP, then CNP2; this is the only path that resyncs every
     * configured location.
     */
    suspend fun updateSubscriptionsInUup() {
        Logger2.getInstance().debug(
            "CnpSubscriptionInteractor",
            "updateCnpSubscriptionsInUupAndFirebase",
        )
        logNotificationTypes()
        syncUupSubscriptions()
        resyncCnp2Subscriptions()
    }

    private suspend fun logNotificationTypes() {
        // Updates two tracking dimensions: the enabled type status and the count from
        // countEnabledLocations as text.
        val items = cnpDataProvider.getItems()
        val badgeTypes = cnpTrackingInteractor.getNotificationStatus(items)
        cnpTrackingInteractor.updateDimension("notificationTypes", badgeTypes)
        val enableNotification = cnpTrackingInteractor.countEnabledLocations(items)
        cnpTrackingInteractor.updateDimension("PSASubscriptions", enableNotification.toString())
    }

    private suspend fun clearLocation(locationKey: String) {
        // An unresolvable "followMe" key leaves the row as it is.
        val placeCode = resolvePlaceCode(locationKey) ?: return
        // Keep the row, with every notification type off.
        cnpLocalRepository.saveFollowMe(CnpData(locationKey, placeCode))
    }

    /** Subscribes or unsubscribes the CNP2 topic of the configured location matching [locationKey]. */
    private suspend fun updateCnp2Location(locationKey: String, notificationType: NotificationType, isEnable: Boolean) {
        // Only configured locations are updated; a key with a local row but no configured location
        // returns here after the local save.
        val cnpData = cnpDataProvider.fetchItems()
        val locations = cnpData.locations
        val location = locations.find { if (locationKey == "followMe") it.isFollowMe else it.placeCode == locationKey } ?: return
        val codeToUse =
            if (notificationType == IMMINENT_PRECIP && location.isFollowMe) {
                // Follow-me imminent precipitation without a grid index leaves CNP2 untouched.
                location.gridIndex ?: return
            } else {
                location.placeCode
            }

        if (!isEnable) {
            cnp2SubscriptionRepository.unsubscribeAll(codeToUse, notificationType)
        } else {
            cnp2SubscriptionRepository.subscribe(codeToUse, notificationType)
        }
    }

    /** Clears and deletes the local rows whose location is no longer configured. */
    suspend fun syncAllLocations() {
        val cnpData = cnpDataProvider.fetchItems()
        val locations = cnpData.locations
        // Starts from every stored key and strikes out each configured one, leaving only stale
        // keys.
        val deviceLocationKeys =
            cnpLocalRepository
                .loadAllLocations()
                .map { it.locationKey }
                .toMutableList()

        locations.forEach { setup ->
            deviceLocationKeys.remove(if (setup.isFollowMe) "followMe" else setup.placeCode)
        }

        // Stale rows are cleared before the first resync so UUP, which reads all stored rows,
        // drops them from its payload.
        deviceLocationKeys.forEach { clearLocation(it) }
        updateSubscriptionsInUup()
        // The second resync runs after deletion, so tracking and UUP reflect the rows that remain.
        cnpLocalRepository.deleteLocations(deviceLocationKeys)
        updateSubscriptionsInUup()
    }

    /**
     * Stores the change locally, then updates CNP2 for user-selectable types or UUP otherwise,
     * and finally refreshes the tracking dimensions.
     */
    private suspend fun applySubscriptionChange(locationKey: String, notificationType: NotificationType, isEnable: Boolean) {
        // Nothing is stored or sent when "followMe" has no current follow-me location.
        val placeCode = resolvePlaceCode(locationKey) ?: return
        val cnpData = cnpLocalRepository.getLocationsByName(locationKey)

        if (cnpData != null) {
            // An existing row keeps its other flags; only the requested one changes.
            updateCnpData(cnpData, notificationType, isEnable)
        } else {
            upsertNotificationData(locationKey, placeCode, notificationType, isEnable)
        }

        if (notificationType.isUserSelectable) {
            // User-selectable types live only in CNP2, so UUP is not rebuilt for them; any other
            // type triggers a full UUP replacement.
            updateCnp2Location(locationKey, notificationType, isEnable)
        } else {
            syncUupSubscriptions()
        }

        logNotificationTypes()
    }

    private suspend fun updateCnpData(cnpData: CnpData, notificationType: NotificationType, isEnable: Boolean) {
        val updatedData =
            when (notificationType) {
                // Both PSA variants write the same stored flag.
                PSA_LEGACY, PSA -> cnpData.copy(isPsaEnabled = isEnable)
                PSA_NON_WEATHER -> cnpData.copy(isPsaNonWeatherEnabled = isEnable)
                COLD -> cnpData.copy(isColdEnabled = isEnable)
                SNOW -> cnpData.copy(isSnowEnabled = isEnable)
                TEMP_SWING -> cnpData.copy(isTempSwingEnabled = isEnable)
                RAIN -> cnpData.copy(isRainEnabled = isEnable)
                LIGHTNING -> cnpData.copy(isLightningEnabled = isEnable)
                HEAT -> cnpData.copy(isHeatEnabled = isEnable)
                IMMINENT_PRECIP ->
                    cnpData.copy(
                        isImminentPrecipEnabled = isEnable,
                        gridIndex = advancedLocationManager.getFollowMe()?.gridIndex ?: 0,
                    )

                else -> null
            }

        if (updatedData != null) {
            cnpLocalRepository.saveFollowMe(updatedData)
        }
    }

    companion object
}
