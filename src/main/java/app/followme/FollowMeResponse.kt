package app.followme

import com.rensavel.android.features.location.model.LocationModel

/** What FollowMeManager reports: the follow-me location, when known, and the state it was found in. */
data class FollowMeResponse(val locationModel: LocationModel?, val followMeResult: FollowMeResult)
