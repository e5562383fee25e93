package breadcrumbs

import app.followme.FollowMeManager
import app.permissions2.LocationPermissionChecker

/**
 * Plain stand-in for the link between follow-me and the breadcrumbs SDK (not served): it holds what
 * LocationModule hands it and starts no collection.
 */
class FollowMeController(
    private val followMeManager: FollowMeManager,
    private val breadcrumbsManager: BreadcrumbsManager,
    private val locationPermissionInteractor: LocationPermissionChecker,
)
