package app.followme

import android.location.Location

/** A position fix handed to FollowMeManager.onPositionChanged: the location, if any, and how the request ended. */
class PositionResult(val location: Location?, val status: PositionStatus) {
    enum class PositionStatus {
        PositionSuccess,
        PositionTimeout,
    }
}
