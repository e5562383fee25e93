package app.telemetry.http

import app.telemetry6.TelemetryConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the telemetry uploads: the given interceptors, the configured call timeout
 * and request limit (0 keeps OkHttp's own), and the basic-auth credentials when there are any.
 */
class HttpClientBuilder(
    private val interceptors: List<Interceptor>,
    private val config: TelemetryConfig
) {
    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        if (config.timeoutMillis > 0) {
            builder.callTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
        }
        val credentials = config.basicAuth
        if (!credentials.isNullOrEmpty()) {
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Basic $credentials").build())
            }
        }
        val client = builder.build()
        if (config.maxRequests > 0) {
            client.dispatcher.maxRequests = config.maxRequests
        }
        return client
    }
}
