/*
 * Registers the app's two notification channels with the system, but only on Android O or later,
 * since channels do not exist on earlier versions. The alerts channel uses high importance and the
 * ongoing channel uses low importance. Both channels are passed to the notification manager in one
 * call.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.core.log.Logger2
import resources.R
import app.sdk.SdkVersionProvider

/**
 * The SDK check goes through an injected provider so the version test can be replaced.
 */
class NotificationChannels (private val sdkVersionProvider: SdkVersionProvider = SdkVersionProvider()) {

    fun createChannels(context: Context) {
        if (sdkVersionProvider.isSdkVersionAtLeast(Build.VERSION_CODES.O)) {
            try {
                val channels = listOf(
                    NotificationChannel(
                        "twn_alerts",
                        context.getString(R.string.alerts_channel_name),
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        description = context.getString(R.string.alerts_channel_description)
                    },
                    NotificationChannel(
                        "twn_ongoing",
                        context.getString(R.string.ongoing_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        description = context.getString(R.string.ongoing_channel_description)
                    },

                    )

                val systemService =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                systemService.createNotificationChannels(channels)
            } catch (ex: Exception) {
                Logger2.getInstance().errorWithThrowable(
                    "NotificationChannels", "Error creating Notification Channels", ex
                )
            }
        }
    }

}
