package app.followme

import com.rensavel.android.features.location.model.LocationModel

/** What FollowMeManager knows of the follow-me location: the location, when there is one, and the state it is in. */
class FollowMeResponse(val locationModel: LocationModel?, val followMeResult: FollowMeResult)
