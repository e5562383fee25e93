package app.followme

/** The state of the follow-me location, as FollowMeManager resolves it. */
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
