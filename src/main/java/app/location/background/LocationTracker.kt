/*
 * Wraps the fused location client to get device locations and pass changes to an external
 * listener. Each public request first runs checkLocationAvailability, which also refreshes
 * locationIssues, and then a permission check. It then registers a repeating broadcast
 * PendingIntent, asks once for the current or last-known location, or requests a single callback
 * update. All one-shot results go through updateLocation, which decides whether to call
 * locationListener and records lastLocation. requestCurrentLocation throttles itself through
 * lastRequestTime, and its failure paths fall back to requestLastLocation.
 */
package app.location.background

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import app.core.DefaultTimeProvider
import app.core.DispatcherProvider
import app.core.TimeProvider
import app.core.log.Logger2
import app.followme.FollowMeManager
import app.permissions2.LocationPermissionChecker
import app.sdk.SdkVersionProvider
import app.startup2.IntentFactory
import app.telemetry2.TelemetryReporter
import app.telemetry2.TelemetrySource
import app.time.CoordinateFormatter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.rensavel.android.features.currentlocation.receiver.BackgroundLocationReceiver
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationTracker(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val googleApiAvailability: GoogleApiAvailability,
    private val locationManager: LocationManager,
    private val locationPermissionInteractor: LocationPermissionChecker,
    private val dispatcherProvider: DispatcherProvider,
    private val sdkVersionProvider: SdkVersionProvider,
    private val intentProvider: IntentFactory = IntentFactory(),
    private val timeProvider: TimeProvider = DefaultTimeProvider(),
    private val telemetryLogger: TelemetryReporter
) {
    companion object {
        private val TAG = LocationTracker::class.simpleName
    }

    /**
     * Both are set from outside; updateLocation passes positionRepository, which may be null, to
     * the listener on each notification.
     */
    var locationListener: LocationCallback2? = null
    var positionRepository: FollowMeManager? = null

    /**
     * Returns most recently known location
     */
    var lastLocation: Location? = null
        private set

    enum class LocationProblem {
        NO_NETWORK_PROVIDER,
        NO_GPS_PROVIDER,
        NO_PLAY_SERVICE
    }

    /**
     * Formatted coordinates of the last location that reached the listener; updateLocation
     * compares against it, so a move that leaves the formatted pair equal does not notify.
     */
    private var lastGeoPoint: Pair<*, *>? = null
    /**
     * Clock time of the last current-location request that got as far as creating its task; it
     * starts at 0, so the first call always passes the 15-minute throttle.
     */
    private var lastRequestTime: Long = 0

    val locationIssues = mutableListOf<LocationProblem>()

    /**
     * Uses balanced power with a 1000 m minimum displacement. Single-update mode delivers one fix
     * and expires after 5000 ms. Otherwise updates come every 900000 ms (15 min), and
     * fastestInterval allows them as often as every 300000 ms (5 min).
     */
    private fun buildLocationRequest(singleUpdate: Boolean, fastestInterval: Boolean): LocationRequest {
        return LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            smallestDisplacement = 1000.0f
            if (singleUpdate) {
                numUpdates = 1
                setExpirationDuration(5000L)
            } else {
                if (fastestInterval) {
                    setFastestInterval(300000L)
                }
                interval = 900000L
            }
        }
    }

    /**
     * Request code 1 and the receiver intent must match getExistingPendingIntent so that the later
     * lookup finds this registration. On Android 12 (S) and above a mutability flag must be given,
     * and FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
     */
    private fun createLocationPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, BackgroundLocationReceiver::class.java)
        val pendingFlagMutable =
            if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.S)) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }

        return PendingIntent.getBroadcast(
            context,
            1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or pendingFlagMutable
        )
    }

    /**
     * Uses the same receiver and request code 1 as createLocationPendingIntent, with
     * FLAG_NO_CREATE. Callers treat a non-null result as background updates already registered and
     * use it to remove them.
     */
    private fun getExistingPendingIntent(context: Context): PendingIntent? {
        val intent = Intent(context, BackgroundLocationReceiver::class.java)
        val flag = PendingIntent.FLAG_NO_CREATE

        return intentProvider.createBroadcastPendingIntent(
            context,
            1,
            intent,
            flag
        )
    }

    private fun updateLocation(location: Location, forceNotification: Boolean) {
        val thisGeoPoint = CoordinateFormatter.formatPair(location.latitude, location.longitude)
        // Only callback if there is a location change or if it's the first fetch.
        if (positionRepository != null && lastLocation == null || thisGeoPoint != lastGeoPoint || forceNotification) {
            // By Kotlin precedence the test reads as (positionRepository set and no lastLocation)
            // or point changed or forced. So after clearLastLocation, a fix at an unchanged point
            // still notifies when a repository is set.
            locationListener?.onLocationResult(
                positionRepository,
                location
            )
            lastGeoPoint = thisGeoPoint
        }

        lastLocation = location
    }

    /**
     * Returns false only when location is unavailable or permission is missing. It returns true
     * both when it registers and when a matching PendingIntent already exists; in that case the
     * earlier request's intervals stay in force even if fastestInterval differs.
     */
    fun startLocationUpdates(fastestInterval: Boolean): Boolean {
        if (!checkLocationAvailability() || !locationPermissionInteractor.hasAnyLocationPermission()) {
            return false
        }
        val existingPendingIntent = getExistingPendingIntent(context)
        if (existingPendingIntent != null) {
            Logger2.getInstance().debug(TAG, "Location service already activated")
            return true
        }
        val locationRequest = buildLocationRequest(false, fastestInterval)
        val pendingIntent = createLocationPendingIntent(context)

        fusedLocationClient.requestLocationUpdates(locationRequest, pendingIntent)

        return true
    }

    /**
     * The next updateLocation then notifies even at an unchanged point, as long as
     * positionRepository is set; lastGeoPoint is not reset.
     */
    fun clearLastLocation() {
        lastLocation = null
    }

    /**
     * Runs on the default dispatcher. Example: with the last request at 10:00, a call at 10:10 is
     * skipped unless forceNotification is set, and a call at 10:16 goes ahead.
     */
    fun requestCurrentLocation(forceNotification: Boolean) {
        if (!checkLocationAvailability() || !locationPermissionInteractor.hasAnyLocationPermission()) {
            return
        }
        CoroutineScope(dispatcherProvider.getDefaultDispatcher()).launch {
            val tempTime = timeProvider.getCurrentTimeMillis()
            if (tempTime - lastRequestTime > TimeUnit.MILLISECONDS.convert(
                    15,
                    TimeUnit.MINUTES
                ) || forceNotification
            ) {
                try {
                    val task = fusedLocationClient.getCurrentLocation(
                        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                        null
                    )
                    task.addOnCompleteListener { task ->
                        handleCurrentLocationTask(forceNotification, task)
                    }

                    // Set after the task is created but before its result arrives; a
                    // getCurrentLocation call that throws never reaches this line, so it doesn't
                    // start the throttle window.
                    lastRequestTime = tempTime
                } catch (ex: Exception) {
                    // Errors thrown while starting the request are reported to telemetry, and then
                    // the cached last-known location is tried instead.
                    telemetryLogger.send(
                        category = Category.LocationSearch,
                        event = Event.CurrentLocation,
                        cause = Cause.UnexpectedState,
                        level = Level.Error,
                        message = ex.message ?: "",
                        source = TelemetrySource.APP
                    )
                    // Fallback to last location
                    requestLastLocation()
                }
            }
        }
    }

    private fun handleCurrentLocationTask(
        forceNotification: Boolean,
        task: Task<Location>
    ) {
        try {
            // task.result throws if the task failed, which routes to the telemetry and
            // last-location fallback; a successful null result is ignored.
            task.result?.let { location ->
                updateLocation(location, forceNotification)
            }
        } catch (ex: Exception) {
            telemetryLogger.send(
                category = Category.LocationSearch,
                event = Event.CurrentLocation,
                cause = Cause.UnexpectedState,
                level = Level.Error,
                message = ex.message ?: "",
                source = TelemetrySource.APP
            )
            // Fallback to last location
            requestLastLocation()
        }
    }

    fun stopLocationUpdates() {
        getExistingPendingIntent(context)?.let { pendingIntent ->
            fusedLocationClient.removeLocationUpdates(pendingIntent)
            Logger2.getInstance()
                .debug(TAG, "deactivate Location updates")
        }
    }

    /**
     * Records every problem found in locationIssues. It returns true when Play services report
     * SUCCESS and at least one of network or GPS is on. Example: GPS off, network on and services
     * fine give issues [NO_GPS_PROVIDER] and a result of true.
     */
    fun checkLocationAvailability(): Boolean {
        locationIssues.clear()
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!isNetworkEnabled) {
            locationIssues.add(LocationProblem.NO_NETWORK_PROVIDER)
        }
        val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGPSEnabled) {
            locationIssues.add(LocationProblem.NO_GPS_PROVIDER)
        }
        val playServiceStatus = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (playServiceStatus != 0) {
            locationIssues.add(LocationProblem.NO_PLAY_SERVICE)
        }
        Logger2.getInstance().debug(
            TAG,
            "Play Service Response: $playServiceStatus, isGPSEnabled: $isGPSEnabled, isNetworkEnabled: $isNetworkEnabled"
        )
        return playServiceStatus == ConnectionResult.SUCCESS && (isNetworkEnabled || isGPSEnabled)
    }

    /**
     * Asks for one update through an anonymous callback rather than a PendingIntent. Its location
     * goes through updateLocation without forcing, so the usual change rules apply.
     */
    fun startBackgroundUpdates() {
        if (!checkLocationAvailability() || !locationPermissionInteractor.hasAnyLocationPermission()) {
            return
        }
        CoroutineScope(dispatcherProvider.getDefaultDispatcher()).launch {
            val locationRequest = buildLocationRequest(true, false)
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                object : LocationCallback() {
                    override fun onLocationAvailability(availability: LocationAvailability) {
                        Logger2.getInstance().debug(TAG, "requestCurrentLocation -> onLocationAvailability: availability = $availability")
                    }

                    override fun onLocationResult(result: LocationResult) {
                        Logger2.getInstance().debug(TAG, "requestCurrentLocation -> onLocationResult: result = $result")
                        result.lastLocation?.let {
                            updateLocation(it, false)
                        }
                    }
                },
                null
            )
        }
    }

    /**
     * Reads the fused client's cached location; a null result or a failure is only logged, and
     * lastLocation and the listener are left unchanged.
     */
    fun requestLastLocation() {
        if (!checkLocationAvailability() || !locationPermissionInteractor.hasAnyLocationPermission()) {
            return
        }

        CoroutineScope(dispatcherProvider.getDefaultDispatcher()).launch {
            val task = fusedLocationClient.lastLocation
            task.addOnSuccessListener { location ->
                if (location == null) {
                    Logger2.getInstance().debug(TAG, "Last Location was null.  Cannot update position repository")
                    return@addOnSuccessListener
                }
                Logger2.getInstance().debug(TAG, "Got last location -- updating position repository")
                updateLocation(location, false)
            }
                .addOnFailureListener { e ->
                    Logger2.getInstance().debugWithThrowable(TAG, "Could not get last location.  Proceeding with completion block", e)
                }
        }
    }
}
