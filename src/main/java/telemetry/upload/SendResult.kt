package telemetry.upload

/**
 * Outcome of one batch upload: sent, told to back off (HTTP 429 or a timeout when so configured),
 * refused, or not attempted because the batch could not be built.
 */
enum class SendResult {
    SUCCESS,
    BACKOFF,
    FAIL,
    ERROR
}
