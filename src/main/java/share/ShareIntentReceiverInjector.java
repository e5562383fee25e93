/*
 * Field-injection helper that writes the SingleClickTracker straight into the receiver's
 * clickEvent field.
 */
package share;

import com.rensavel.android.features.weather.share.view.ShareIntentBroadcastReceiver;

import analytics3.SingleClickTracker;

public abstract class ShareIntentReceiverInjector {
    public static void injectClickEventNoCounter(ShareIntentBroadcastReceiver shareIntentBroadcastReceiver, SingleClickTracker singleClickTracker) {
        shareIntentBroadcastReceiver.clickEvent = singleClickTracker;
    }
}
