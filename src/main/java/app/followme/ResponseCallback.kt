package app.followme

/** A listener of FollowMeManager: told each new FollowMeResponse. */
fun interface ResponseCallback {
    fun onResponse(response: FollowMeResponse)
}
