package app.followme

/** Told each follow-me response that FollowMeManager resolves. */
fun interface ResponseCallback {
    fun onResponse(response: FollowMeResponse)
}
