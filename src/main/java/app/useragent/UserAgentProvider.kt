package app.useragent

import app.startup2.VersionInfo
import app.telemetry2.TelemetrySource
import java.util.Locale

/**
 * The user agent that the data requests send: the app and its version, and where the request
 * started (the source's request source, lowercased as the client-subsystem header writes it).
 */
class UserAgentProvider(private val versionInfo: VersionInfo) {
    fun userAgentFor(source: TelemetrySource): String =
        "WeatherEyeAndroid/${versionInfo.versionName}.${versionInfo.buildNumber} " +
            "(${source.requestSrc.name.lowercase(Locale.ROOT)})"
}
