/*
 * Logs which app the user picked from a share chooser as a "share" click event. The broadcast
 * carries the chosen component, and its package is mapped to a click-type string that is sent to
 * the injected tracker.
 */
package com.rensavel.android.features.weather.share.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import analytics3.SingleClickTracker
import com.rensavel.android.features.weather.share.model.ShareAppPackage
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class ShareIntentBroadcastReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var clickEventNoCounter: SingleClickTracker

    override fun onReceive(context: Context, intent: Intent) {
        // The Dagger base class injects the tracker here, so this call must come before the
        // tracker is used.
        super.onReceive(context, intent)

        // Nothing is logged when this extra is absent or does not hold a ComponentName.
        intent.extras?.get("android.intent.extra.CHOSEN_COMPONENT")?.let {
            if (it is ComponentName) {
                val appPackage = ShareAppPackage.fromPackage(it.packageName)
                // Several apps share one type: Gmail, Outlook and Samsung email all log
                // "shareViaEmail", and both Messenger entries log "shareViaFacebookMessenger".
                val clickType = when (appPackage) {
                    ShareAppPackage.GMAIL -> "shareViaEmail"
                    ShareAppPackage.OUTLOOK -> "shareViaEmail"
                    ShareAppPackage.FACEBOOK -> "shareViaFacebook"
                    ShareAppPackage.FACEBOOK_MESSENGER -> "shareViaFacebookMessenger"
                    ShareAppPackage.FACEBOOK_MESSENGER_LITE -> "shareViaFacebookMessenger"
                    ShareAppPackage.TWITTER -> "shareViaTwitter"
                    ShareAppPackage.INSTAGRAM -> "shareViaInstagram"
                    ShareAppPackage.SNAPCHAT -> "shareViaSnapchat"
                    ShareAppPackage.SAMSUNG_EMAIL -> "shareViaEmail"
                    ShareAppPackage.WHATSAPP -> "shareViaWhatsApp"
                    else -> "shareViaOther"
                }.run {
                    // Unrecognised apps count as text messages when they are the default SMS app
                    if (this == "shareViaOther" && Telephony.Sms.getDefaultSmsPackage(context) == it.packageName) {
                        "shareViaTextMessage"
                    } else {
                        this
                    }
                }
                // The action varies by the chosen app, while the tag is always "share".
                clickEventNoCounter.logEvent(
                    action = clickType,
                    tag = "share"
                )
            }
        }
    }
}
