/*
 * Loads location settings once the breadcrumb repository is ready and applies them to the location
 * services. initialize waits for the repository, then calls fetchConfig, which builds a
 * ProfileSource from the class name stored in the config and passes it to checkTrackingStatus and
 * syncLocationProfile. Each of those runs its work as a Task subscribed on the io worker pool.
 * Both read and write the shared BreadcrumbRepository config and location profile, and nothing in
 * this class orders the two tasks against each other. restartLocationServices either initializes
 * PLSLocationServices or starts it directly.
 */
package location

import android.content.Context
import async.Task
import app.breadcrumb.BreadcrumbRepository
import com.rensavel.abl.PLSLocationServices
import com.rensavel.data.sdk.location.breadcrumbs.profiles.LocationProfile
import logging.Logger
import scheduling.WorkerPools
import app.location4.ProfileSource

class LocationServicesSync {

    /**
     * The ready listener is registered before repository.initialize is called, and its onReady
     * calls fetchConfig. When the repository is already ready, fetchConfig runs at once on the
     * caller's thread.
     */
    fun initialize(applicationContext: Context) {
        val repository = BreadcrumbRepository
        if (!BreadcrumbRepository.isReady) {
            Logger.debug("Repo needs initializing...")
            repository.setReadyListener(object : BreadcrumbRepository.ReadyListener {
                override fun onReady() {
                    Logger.debug("PLSLocationServices repo ready. Fetching config...")
                    fetchConfig(applicationContext)
                }
            })
            repository.initialize(applicationContext)
        } else {
            fetchConfig(applicationContext)
        }
    }

    /**
     * Does nothing when no config is stored. A failure in Class.forName, newInstance or the cast
     * is caught and logged, and then neither check is scheduled. The try only covers scheduling:
     * the task bodies run after subscription on the io pool, outside this block.
     */
    fun fetchConfig(applicationContext: Context) {
        val config = BreadcrumbRepository.config
        if (config != null) {
            val configClassName = config.configClassName
            Logger.debug("Using config class name[%s]", configClassName)
            Logger.debug("Loading config class[%s]", configClassName)
            try {

                // The stored config names the profile source class, which is instantiated reflectively.
                val clazz: Class<*> = Class.forName(configClassName)
                // newInstance needs a no-argument constructor it can reach, and the result is the
                // instance itself, not a constructor. The cast throws when that class does not
                // implement ProfileSource.
                val constructor = clazz.newInstance()
                val realConfig = constructor as ProfileSource

                // The tracking check is scheduled first and the profile sync second. Both calls
                // return once their tasks are subscribed.
                checkTrackingStatus(realConfig, applicationContext)
                syncLocationProfile(realConfig, applicationContext)

            } catch (e: Exception) {
                Logger.debug("Loading config failed.")
                Logger.error(e)
            }
        }
    }

    /**
     * Skipped entirely when the config is null at call time. The task compares the stored
     * plsEnabled with realConfig.isEnabled and acts only when they differ. For example, stored
     * true with source false saves false and disables services. Stored false with source true
     * saves true, then restarts services only if the location profile is enabled; otherwise the
     * flag is just saved.
     */
    fun checkTrackingStatus(realConfig: ProfileSource, applicationContext: Context) {

        Logger.info("Checking location tracking status...")
        val config = BreadcrumbRepository.config
        Logger.info(
            "Current PLSLocationServices status enabled=%s config=%s",
            PLSLocationServices.isAdaptiveActive,
            config
        )
        if (config != null) {
            // The config captured above is the object mutated and saved inside the task. It is not
            // re-read from the repository when the task runs.
            val isLocationEnabledObservable = Task.create { emitter ->
                val trackingEnabled = realConfig.isEnabled(applicationContext)
                Logger.info("Setting tracking status=[%s]", trackingEnabled)
                val currentLocationProfile = BreadcrumbRepository.locationProfile
                Logger.debug("Current PLS Config status=[%s]", config.plsEnabled)
                if (config.plsEnabled != trackingEnabled) {
                    Logger.info("Saving new PLS Config status=[%s]", trackingEnabled)
                    config.plsEnabled = trackingEnabled
                    BreadcrumbRepository.setConfig(config)
                    BreadcrumbRepository.updateConfig(config)
                    if (!trackingEnabled) {
                        Logger.info("Disabling PLS Location services..")
                        PLSLocationServices.disable(applicationContext)
                    } else {
                        if (currentLocationProfile.enabled) {
                            Logger.info("Enabling PLS Location services..")
                            restartLocationServices(applicationContext)
                        } else {
                            Logger.debug("User has requested tracking off.")
                        }
                    }
                }
                emitter.onComplete()
            }
            isLocationEnabledObservable
                .subscribeOn(WorkerPools.io())
                .subscribe({
                    Logger.debug("Location Tracking status processed successfully")
                })
        }
    }

    /**
     * The task copies the remote interval, fastest interval, priority and name into the stored
     * profile when any of the four differs. For example, a stored interval of 60000 against a
     * regIntervalMillis of 30000 counts as a change, so all four fields are overwritten and saved.
     */
    fun syncLocationProfile(realConfig: ProfileSource, applicationContext: Context) {
        Logger.info("Setting location services profile...")
        val locationProfileObservable = Task.create { emitter ->
            val profiles = realConfig.getProfile(applicationContext)

            Logger.debug("Retrieved profiles=[%s]", profiles.toString())

            val plsLocationProfile: LocationProfile = profiles.locationProfile

            Logger.debug(
                "Remote Location profile name=[%s] returned=[%s]",
                plsLocationProfile.name,
                plsLocationProfile.toString()
            )

            val currentLocationProfile = BreadcrumbRepository.locationProfile

            Logger.debug("Current Location profile =[%s]", currentLocationProfile)

            val hasLocationChanges =
                (currentLocationProfile.interval != plsLocationProfile.regIntervalMillis
                        || currentLocationProfile.fastestInterval != plsLocationProfile.minIntervalMillis
                        || currentLocationProfile.priority != plsLocationProfile.priority
                        || currentLocationProfile.name != plsLocationProfile.name)

            if (hasLocationChanges) {
                Logger.debug("Location profile has changed. Updating...")
                currentLocationProfile.interval = plsLocationProfile.regIntervalMillis
                currentLocationProfile.fastestInterval = plsLocationProfile.minIntervalMillis
                currentLocationProfile.priority = plsLocationProfile.priority
                currentLocationProfile.name = plsLocationProfile.name
                Logger.debug("Saving Location profile =[%s]", currentLocationProfile)
                BreadcrumbRepository.setLocationProfile(currentLocationProfile)
                BreadcrumbRepository.updateLocationProfile(currentLocationProfile)
                Logger.debug("Updated Location profile =[%s]", currentLocationProfile)
                Logger.debug("Checking Location profile status=[%s]", currentLocationProfile.enabled)

                // The config is read again here, so a plsEnabled value written by
                // checkTrackingStatus is seen only if that task has already run.
                var getConfig = BreadcrumbRepository.config

                // Services restart only when the config exists, the user's profile is enabled and
                // PLS is enabled. A changed profile with either flag off is saved without a
                // restart.
                if (getConfig != null && currentLocationProfile.enabled && getConfig.plsEnabled) {
                    Logger.debug(
                        "Restarting location tracking with new values..[%s]",
                        currentLocationProfile
                    )
                    // Calls startLocationServices directly. It does not go through the
                    // initialize-or-start branching of restartLocationServices.
                    PLSLocationServices.startLocationServices(applicationContext)
                }
            } else {
                Logger.debug("No change in location settings.")
            }

            emitter.onComplete()
        }

        locationProfileObservable
            .subscribeOn(WorkerPools.io())
            .subscribe({
                Logger.debug("Location Profile processed successfully")
            })
    }


    /**
     * The ready callback is set before the config check, so it stays registered even when the
     * config is null and nothing is started.
     */
    fun restartLocationServices(context: Context) {
        Logger.debug("Restarting PLS Location Services...")
        PLSLocationServices.repoReadyListener = LocationRestartCallback(context)
        val config = BreadcrumbRepository.config
        if (config != null) {
            // When PLSLocationServices is not yet initialized, it is initialized with the stored
            // user, version, config class and zone values. Otherwise start is called right away.
            if (!PLSLocationServices.isInitialized()) {
                Logger.debug(
                    "FetchConfig Initializing PLS Location Services with config %s",
                    config
                )
                PLSLocationServices.initialize(
                    context,
                    config.userId,
                    config.aamId,
                    config.appVersion,
                    config.configClassName,
                    config.destinationZone
                )
            } else {
                PLSLocationServices.start(context)
            }
        }
    }

    // Starts location services once PLSLocationServices reports its repository ready.
    class LocationRestartCallback(private val context: Context) :
        PLSLocationServices.RepoReadyListener {
        /**
         * Runs when PLSLocationServices reports its repository ready, which lets the initialize
         * path end in a start call.
         */
        override fun onReady() {
            PLSLocationServices.start(context)
        }
    }
}
