package breadcrumbs

import android.app.Application
import app.analytics3.RemoteConfigManager
import app.settings4.UserSettingsHolder

/**
 * Plain stand-in for the breadcrumbs location-collection SDK (its library is not served): it holds
 * what LocationModule hands it and collects nothing.
 */
class BreadcrumbsManager(
    private val appContext: Application,
    private val remoteConfigInteractor: RemoteConfigManager,
    private val userSettingRepository: UserSettingsHolder,
)
