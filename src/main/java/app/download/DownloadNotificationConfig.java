/*
 * Static constants for the download notification, exposed only through getters. These cover the
 * channel id used by DownloadManagerHolder, resource ids for the channel name and description,
 * icon resources for each download state, a fixed notification id and text, and an optional weakly
 * held content intent.
 */
package app.download;

import android.app.PendingIntent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import resource.ids.ChannelResources;
import resource.ids.ResourceIds;

public class DownloadNotificationConfig {
    /**
     * Channel name and description are resource ids from ChannelResources, not literal strings.
     */
    private static int channelDescriptionRes = ChannelResources.channelDescriptionRes;
    private static int channelNameRes = ChannelResources.channelNameRes;
    /**
     * Fixed id for the download notification.
     */
    private static int notificationId = 1990;
    /**
     * Passed to DownloadNotificationHelper in DownloadManagerHolder; the same id must be used
     * wherever the channel is created.
     */
    private static String channelId = "download_channel";
    /**
     * Weakly held, so the pending intent can be collected if nothing else keeps it.
     */
    private static WeakReference contentIntentRef;
    /**
     * Icon resource ids for the completed, downloading and paused states come from ResourceIds.
     */
    private static int completedIconRes = ResourceIds.tertiaryIconId;
    private static String notificationText = "Currently downloading media...";
    private static int downloadingIconRes = ResourceIds.primaryIconId;
    private static int pausedIconRes = ResourceIds.secondaryIconId;

    public static int getChannelDescriptionRes() {
        return channelDescriptionRes;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static int getChannelNameRes() {
        return channelNameRes;
    }

    public static int getPausedIconRes() {
        return pausedIconRes;
    }

    public static int getCompletedIconRes() {
        return completedIconRes;
    }

    public static int getDownloadingIconRes() {
        return downloadingIconRes;
    }

    public static int getNotificationId() {
        return notificationId;
    }

    public static String getNotificationText() {
        return notificationText;
    }

    /**
     * Returns null when no reference is set or when the referenced intent has already been garbage
     * collected.
     */
    public static PendingIntent getContentIntent() {
        Reference ref = contentIntentRef;
        return ref != null ? (PendingIntent) ref.get() : null;
    }
}
