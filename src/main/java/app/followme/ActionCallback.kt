package app.followme

/** FollowMeManager's state listener: told when follow-me is turned on (accepted) or off (dismissed). */
interface ActionCallback {
    fun onAccept()

    fun onDismiss()
}
