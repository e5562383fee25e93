/*
 * Sends stored telemetry events to the configured telemetry URL as one plain-text POST and turns
 * the outcome into a SendResult. uploadBatch joins the events' JSON into a single body and hands
 * it to postBatch, which suspends until OkHttp's asynchronous callback resumes it. Anything thrown
 * while building or posting becomes ERROR. Network failures and rejected responses become FAIL or
 * BACKOFF.
 */
package app.telemetry5

import app.telemetry6.TelemetryConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import telemetry.model.LocalTelemetryEvent
import telemetry.upload.SendResult
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class EventUploader(private val config: TelemetryConfig,
                         private val okHttpClient: OkHttpClient) {

    open suspend fun uploadBatch(events: List<LocalTelemetryEvent>): SendResult {
        // The catch also covers exceptions thrown by postBatch, such as an invalid telemetryUrl
        // rejected while building the request.
        return try {
            // Combine the events' JSON, one event per line.
            var batchedJson = ""
            // For events with JSON a, b and c the body is "a\nb\nc", with no trailing newline. An
            // empty list still posts an empty body.
            for (i in events.indices) {
                batchedJson += events[i].eventJson
                if(i < events.size - 1) {
                    batchedJson += "\n"
                }
            }
            postBatch(batchedJson)
        } catch (e: Throwable) {
            return SendResult.ERROR
        }
    }

    private suspend fun postBatch(batchedJson: String): SendResult {
        // Each callback path calls resume exactly once, which suspendCoroutine requires.
        return suspendCoroutine { cont ->
            val call = okHttpClient.newCall(
                Request.Builder().url(config.telemetryUrl)
                    .post(batchedJson.toRequestBody("text/plain".toMediaType()))
                    .build()
            )

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A timeout becomes BACKOFF only when isBackoffOnTimeout is set. Every other
                    // IOException, and a timeout with the flag off, becomes FAIL.
                    if(config.isBackoffOnTimeout && e is SocketTimeoutException) {
                        cont.resume(SendResult.BACKOFF)
                        return
                    }
                    cont.resume(SendResult.FAIL)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result: SendResult
                    // isSuccessful covers status codes 200 through 299.
                    if(response.isSuccessful) {
                        result = SendResult.SUCCESS
                    } else if (response.code == 429) {
                        // Too many requests: back off before retrying
                        result = SendResult.BACKOFF
                    } else {
                        result = SendResult.FAIL
                    }
                    // The response is closed before resuming so its connection is released
                    // whatever the result.
                    response.close()
                    cont.resume(result)
                }
            })
        }
    }
}
