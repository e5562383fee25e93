/*
 * Lists the causes an interaction can report, with one constant per wire string. Each constant
 * states its string twice: in @SerialName, which kotlinx.serialization writes and reads, and in
 * value, which callers can read directly. The two must match. Success and failure outcomes sit
 * side by side, such as http-success next to http-error, so a cause alone does not mark an event
 * as an error.
 */
package com.rensavel.telemetry.schema

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cause of the interaction.
 *
 * Values: alert-data-expired | alert-data-not-available | attempts-exhausted | authentication-error | cache-connected | cache-disconnected | cache-hit | cache-miss | completed | db-connected | db-disconnected | db-query | data-expired | data-not-available | ecs-error | fcap-exceeded | fcm-error | file-not-found | google-ads-error | gps-error | grpc-error | http-error | http-request | http-success | http-timeout | invalid-data | invalid-json | invalid-url | ios-error | javascript-error | jw-player | launch | legacy-url | location-not-subscribed | location-permission | location-search | message-count-failed | message-count-success | message-send-failed | message-send-success | missing-data | missing-latest-json | missing-sqllite | missing-tile | missing-timestep | model-processing-error | network-error | psa-received | rate-limit | response-time | resume | retry-active | retry-exhausted | ssl-error | server-side-error | sqs-error | stale-data | subscription-expired | task-launch-failed | task-launch-success | time-step-error | time-step-missing | ui-issue | unexpected-state | user-experience | weather-parameter-error | weather-parameter-missing | webgl
 */
@Serializable
enum class Cause(val value: String) {
    /**
     * Entries run roughly, not strictly, alphabetically (data-expired follows db-query). Inserting
     * a constant shifts ordinals and entries order, but string formats such as JSON encode by
     * serial name, so encoded strings stay the same.
     */
    @SerialName("alert-data-expired")
    AlertDataExpired("alert-data-expired"),
    @SerialName("alert-data-not-available")
    AlertDataNotAvailable("alert-data-not-available"),
    @SerialName("attempts-exhausted")
    AttemptsExhausted("attempts-exhausted"),
    @SerialName("authentication-error")
    AuthenticationError("authentication-error"),
    /**
     * Connected and disconnected states, and hits and misses, are separate constants, each decoded
     * from its own exact string.
     */
    @SerialName("cache-connected")
    CacheConnected("cache-connected"),
    @SerialName("cache-disconnected")
    CacheDisconnected("cache-disconnected"),
    @SerialName("cache-hit")
    CacheHit("cache-hit"),
    @SerialName("cache-miss")
    CacheMiss("cache-miss"),
    @SerialName("completed")
    Completed("completed"),
    /**
     * Kotlin names follow no single casing rule: db becomes DBConnected but ecs becomes EcsError.
     * Map strings to constants through value or the serial name, not by rebuilding the constant
     * name.
     */
    @SerialName("db-connected")
    DBConnected("db-connected"),
    @SerialName("db-disconnected")
    DBDisconnected("db-disconnected"),
    @SerialName("db-query")
    DBQuery("db-query"),
    @SerialName("data-expired")
    DataExpired("data-expired"),
    @SerialName("data-not-available")
    DataNotAvailable("data-not-available"),
    @SerialName("ecs-error")
    EcsError("ecs-error"),
    @SerialName("fcap-exceeded")
    FcapExceeded("fcap-exceeded"),
    @SerialName("fcm-error")
    FcmError("fcm-error"),
    @SerialName("file-not-found")
    FileNotFound("file-not-found"),
    @SerialName("google-ads-error")
    GoogleAdsError("google-ads-error"),
    @SerialName("gps-error")
    GpsError("gps-error"),
    @SerialName("grpc-error")
    GrpcError("grpc-error"),
    /**
     * HTTP outcomes span four constants, and a timeout has its own string, distinct from
     * http-error.
     */
    @SerialName("http-error")
    HTTPError("http-error"),
    @SerialName("http-request")
    HTTPRequest("http-request"),
    @SerialName("http-success")
    HTTPSuccess("http-success"),
    @SerialName("http-timeout")
    HTTPTimeout("http-timeout"),
    @SerialName("invalid-data")
    InvalidData("invalid-data"),
    @SerialName("invalid-json")
    InvalidJSON("invalid-json"),
    @SerialName("invalid-url")
    InvalidURL("invalid-url"),
    @SerialName("ios-error")
    IosError("ios-error"),
    @SerialName("javascript-error")
    JavascriptError("javascript-error"),
    @SerialName("jw-player")
    JwPlayer("jw-player"),
    @SerialName("launch")
    Launch("launch"),
    @SerialName("legacy-url")
    LegacyURL("legacy-url"),
    @SerialName("location-not-subscribed")
    LocationNotSubscribed("location-not-subscribed"),
    @SerialName("location-permission")
    LocationPermission("location-permission"),
    /**
     * Category also has a LocationSearch constant with this same string. They are distinct types,
     * so one cannot stand in for the other.
     */
    @SerialName("location-search")
    LocationSearch("location-search"),
    @SerialName("message-count-failed")
    MessageCountFailed("message-count-failed"),
    @SerialName("message-count-success")
    MessageCountSuccess("message-count-success"),
    @SerialName("message-send-failed")
    MessageSendFailed("message-send-failed"),
    @SerialName("message-send-success")
    MessageSendSuccess("message-send-success"),
    @SerialName("missing-data")
    MissingData("missing-data"),
    @SerialName("missing-latest-json")
    MissingLatestJSON("missing-latest-json"),
    /**
     * Decoding compares serial strings exactly, so changing this spelling would stop earlier
     * encoded values from decoding.
     */
    @SerialName("missing-sqllite")
    MissingSqllite("missing-sqllite"),
    @SerialName("missing-tile")
    MissingTile("missing-tile"),
    /**
     * missing-timestep and time-step-missing are different strings and decode to different
     * constants.
     */
    @SerialName("missing-timestep")
    MissingTimestep("missing-timestep"),
    @SerialName("model-processing-error")
    ModelProcessingError("model-processing-error"),
    @SerialName("network-error")
    NetworkError("network-error"),
    @SerialName("psa-received")
    PSAReceived("psa-received"),
    @SerialName("rate-limit")
    RateLimit("rate-limit"),
    @SerialName("response-time")
    ResponseTime("response-time"),
    @SerialName("resume")
    Resume("resume"),
    /**
     * RetryActive, RetryExhausted and AttemptsExhausted are independent constants, and nothing in
     * this enum relates or orders them.
     */
    @SerialName("retry-active")
    RetryActive("retry-active"),
    @SerialName("retry-exhausted")
    RetryExhausted("retry-exhausted"),
    @SerialName("ssl-error")
    SSLError("ssl-error"),
    @SerialName("server-side-error")
    ServerSideError("server-side-error"),
    @SerialName("sqs-error")
    SqsError("sqs-error"),
    @SerialName("stale-data")
    StaleData("stale-data"),
    @SerialName("subscription-expired")
    SubscriptionExpired("subscription-expired"),
    @SerialName("task-launch-failed")
    TaskLaunchFailed("task-launch-failed"),
    @SerialName("task-launch-success")
    TaskLaunchSuccess("task-launch-success"),
    @SerialName("time-step-error")
    TimeStepError("time-step-error"),
    @SerialName("time-step-missing")
    TimeStepMissing("time-step-missing"),
    @SerialName("ui-issue")
    UIIssue("ui-issue"),
    @SerialName("unexpected-state")
    UnexpectedState("unexpected-state"),
    @SerialName("user-experience")
    UserExperience("user-experience"),
    @SerialName("weather-parameter-error")
    WeatherParameterError("weather-parameter-error"),
    @SerialName("weather-parameter-missing")
    WeatherParameterMissing("weather-parameter-missing"),
    /**
     * The semicolon ends the constant list. By default, an input string not listed above fails to
     * decode with SerializationException.
     */
    @SerialName("webgl")
    Webgl("webgl");
}
