package app.followme

/** The state of follow-me (the current location) that FollowMeManager reports to its listeners. */
enum class FollowMeResult {
    Success,
    Timeout,
    Updating,
    OnSettingsDisabled,
    SettingsDenied,
    SettingsDisabled,
    Disabled,
    SearchError,
}
