package app.breadcrumb

import android.content.Context

import async.Task
import com.rensavel.abl.persistence.BreadcrumbDatabase
import logging.Logger2
import scheduling.TaskSchedulers

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Process-wide singleton. Every DB step below runs in its own Task, and onErrorComplete turns a
 * failure into completion. Callers therefore get no error signal, and the "successfully" logs also
 * follow failed steps.
 */
object BreadcrumbRepository {

    /**
     * Listener to be executed once the state has been loaded.
     * [initialize] method triggers a series of persistence interactions
     * to load the initial state of the repository.
     *
     * As such, this listener is executed once the repo has been effectively loaded.
     * */
    var readyListener: ReadyListener? = null

    /**
     * Variable set after the initial state of the repo has been completely loaded.
     * [loadInitialState] sets its value to true and then executes [readyListener].
     * */
    var ready: Boolean = false

    /**
     * A concurrent queue is used because tasks on the computation and io schedulers add and remove
     * entries while callers read breadcrumbs.
     */
    val breadcrumbQueue: Queue<Breadcrumb> = ConcurrentLinkedQueue<Breadcrumb>()
    private var database: BreadcrumbDatabase? = null
    /**
     * These are lateinit, so touching any DAO before initialize throws.
     */
    lateinit var breadcrumbDao: BreadcrumbDao
    lateinit var configDao: ConfigDao
    lateinit var locationProfileDao: LocationProfileDao
    var config: Config? = null

    /**
     * Set by loadInitialState or by the save/update methods; reading it before either has run
     * throws.
     */
    lateinit var locationProfile: LocationSettings

    fun initialize(context: Context) {
        Logger2.d("Initializing repo...")
        // Using applicationContext keeps the database from holding on to the caller's context.
        database = BreadcrumbDatabase.getInstance(context.applicationContext)
        breadcrumbDao = database!!.breadcrumbDao()
        configDao = database!!.configDao()
        locationProfileDao = database!!.locationProfileDao()
        loadInitialState()
    }

    /**
     * Triggered at the initialization of the repository.
     * At this time we load the config, the location profile (with defaults if nothing
     * was present in the DB) and the persisted breadcrumbs stored in the DB.
     * Finally, [readyListener] is notified.
     * */
    fun loadInitialState() {
        Task.create { emitter ->
            Logger2.d("Getting config...")
            config = configDao.findFirst()
            Logger2.d("Current config=[%s]", config)

            Logger2.d("Getting location profile...")
            val profile = locationProfileDao.findFirst()
            // An empty profile table is filled with defaults so later reads find a row.
            if (profile == null) {
                locationProfile =  LocationSettings()
                Logger2.d("Using default locationProfile %s", locationProfile)
                saveLocationProfile(locationProfile)
            } else {
                locationProfile = profile
                Logger2.d("Found locationProfile=[%s]", locationProfile)
            }

            Logger2.d("Getting all breadcrumbs...")
            // loadBreadcrumbs starts its own task on the io scheduler and returns at once. The
            // count logged below and the queue seen by onReady may not yet include the stored
            // breadcrumbs.
            loadBreadcrumbs()
            Logger2.d("Found %d breadcrumbs", breadcrumbQueue.size)
            // ready is set before the listener runs; a listener assigned after this point is never
            // called.
            ready = true
            readyListener?.let {
                Logger2.d("Notifying listener onReady")
                it.onReady()
            }

            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.computation()).subscribe {
            Logger2.d("Initial state loaded successfully")
        }
    }

    /**
     * Performs async DB query that read all MCs from the DB.
     * After fetching the breadcrumb rows from the DB, the resulting values
     * are added to the [breadcrumbQueue].
     * */
    fun loadBreadcrumbs() {
        Task.create { emitter ->
            Logger2.d("Getting all breadcrumbs...")
            val breadcrumbs = breadcrumbDao.all
            // Appends without checking for duplicates. Calling this twice, or after addBreadcrumb,
            // can hold the same row twice.
            breadcrumbQueue.addAll(breadcrumbs)
            Logger2.d("Found %d breadcrumbs", breadcrumbQueue.size)
            emitter.onComplete()
        }.subscribeOn(TaskSchedulers.io()).onErrorComplete().subscribe {
            Logger2.d("%d Breadcrumbs loaded", breadcrumbQueue.size)
        }
    }

    /**
     * Adds the passed breadcrumb instance to the in-memory breadcrumb queue
     * and persists it in the database with an async DB call.
     * */
    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        Task.create { emitter ->
            Logger2.d("Saving breadcrumb %s", breadcrumb)
            // The queue is updated before the insert. If the insert fails, the crumb stays in
            // memory but not in the DB.
            breadcrumbQueue.add(breadcrumb)
            breadcrumbDao.insert(breadcrumb)
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("Breadcrumb saved successfully")
        }
    }

    fun addBreadcrumbs(crumbs: List<Breadcrumb>) {
        Task.create { emitter ->
            Logger2.d("Repo saving %d breadcrumbs", crumbs.size)
            breadcrumbQueue.addAll(crumbs)
            breadcrumbDao.insertAll(crumbs)
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("Breadcrumb saved successfully")
        }
    }

    fun saveConfig(config: Config) {
        Logger2.d("Saving config %s", config)
        Task.create { emitter ->
            this@BreadcrumbRepository.config = config
            Logger2.d("Adding config %s ", config)
            configDao.insert(config)
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("Config saved successfully")
        }
    }

    fun saveLocationProfile(profile: LocationSettings) {
        Logger2.d("Saving location profile %s", profile)
        Task.create { emitter ->
            locationProfile = profile
            locationProfileDao.insert(profile)
            Logger2.d("Saving location profile...")
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("LocationProfile saved successfully")
        }
    }

    fun updateConfig(config: Config) {
        Logger2.d("Updating config %s", config)
        Task.create { emitter ->
            configDao.deleteAll()
            configDao.insert(config)
            this.config = config
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("Config updated successfully")
        }
    }

    fun updateLocationProfile(profile: LocationSettings) {
        Logger2.d("Updating location profile %s", profile)
        Task.create { emitter ->
            locationProfile = profile
            locationProfileDao.deleteAll()
            locationProfileDao.insert(profile)
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("LocationProfile updated successfully %s", locationProfile)
        }
    }

    fun deleteBreadcrumbsBefore(maxTime: Long) {
        Logger2.d("Repo Deleting breadcrumbs before %d",maxTime)
        Task.create { emitter ->
            Logger2.d("Async: Deleting all breadcrumbs before %d", maxTime)
            val deletedCount = breadcrumbDao.deleteOlderThan(maxTime)
            Logger2.d("Async: Deleted %d breadcrumbs", deletedCount)
            // ConcurrentLinkedQueue iteration is weakly consistent, so removing during it does not
            // throw. Crumbs whose timestamp equals maxTime are also dropped from memory.
            breadcrumbQueue.let {
                it.map { crumb ->
                    if (crumb.timestamp <= maxTime) {
                        breadcrumbQueue.remove(crumb)
                    }
                }
            }
            emitter.onComplete()
        }.onErrorComplete().subscribeOn(TaskSchedulers.io()).subscribe {
            Logger2.d("Uploaded Breadcrumbs deleted successfully")
        }
    }

    val breadcrumbs: List<Breadcrumb>
        get() {
            Logger2.d("Returning %d breadcrumbs.",breadcrumbQueue.size)
            // Returns a snapshot copy; later queue changes do not show in the returned list.
            return breadcrumbQueue.toList()
        }

    interface ReadyListener {
        fun onReady()
    }
}
