/*
 * Lazily builds and keeps the single download coordinator for the process. One DownloadManager,
 * backed by DownloadCache's database, cache and HTTP factory, is wired into the notifier, the
 * controller and the tracker. A single action recorder is shared between the player dependencies
 * and the controller. Later calls return the stored coordinator and ignore the context they pass.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import app.model2.DownloadActionRecorder;
import app.model2.KeyValuePair;
import app.player.PlayerDependencies;
import app.strings.AdConfig;
import app.strings.ResourceStrings;
import controller.DownloadController;
import coordinator.DownloadCoordinator;
import core.ClockProvider;
import core.ServiceLocator;
import download.cache.DownloadCache;
import download.cache.DownloadTracker;
import download.notification.DownloadNotifier;

import java.util.concurrent.Executors;

public abstract class DownloadManagerHolder {

    /**
     * Set once on the first call and never cleared here, so every caller shares one coordinator
     * and one DownloadManager.
     */
    private static DownloadCoordinator instance;

    /**
     * Synchronized on the class so two threads arriving together cannot each build a separate
     * DownloadManager over the same cache.
     */
    public static synchronized DownloadComponent getDownloadManager(Context context) {
        if (instance != null) {
            return instance;
        } else {
            // The application context goes to renderers and notifications; the caller's context is
            // still passed to DownloadManager, DownloadCache and ResourceStrings.
            Context applicationContext = context.getApplicationContext();
            
            // One recorder instance is handed to both PlayerDependencies and DownloadController so
            // both record into the same object.
            final DownloadActionRecorder downloadActionRecorder = new DownloadActionRecorder();
            final AdConfig stringResources = new ResourceStrings(context);
            // The same clock is given to the controller and to the coordinator.
            ClockProvider clock = ServiceLocator.getClockProvider();
            
            // Downloads run on a fixed pool of six threads, so at most six download tasks execute
            // at once.
            DownloadManager downloadManager = new DownloadManager(
                    context,
                    DownloadCache.getDatabaseProvider(context),
                    DownloadCache.getCache(context),
                    DownloadCache.getHttpDataSourceFactory(),
                    Executors.newFixedThreadPool(6)
            );

            // Extension renderers are switched off, so only the built-in renderers are used.
            PlayerDependencies playerSdkManager = new PlayerDependencies(
                    DownloadCache.getHttpDataSourceFactory(),
                    new DefaultRenderersFactory(applicationContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    downloadActionRecorder
            );

            // The notification helper uses DownloadNotificationConfig's channel id, tying
            // notifications to that channel.
            DownloadNotifier downloadNotifier2 = new DownloadNotifier(
                    applicationContext,
                    new DownloadNotificationHelper(applicationContext, DownloadNotificationConfig.getChannelId()),
                    downloadManager
            );

            // Gets its own renderers factory, also with extensions off, plus the shared manager
            // and recorder, and a key/value pair read from the string resources.
            DownloadController coordinator = new DownloadController(
                    new DefaultRenderersFactory(applicationContext).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    DownloadCache.getHttpDataSourceFactory(),
                    downloadActionRecorder,
                    playerSdkManager,
                    downloadManager,
                    clock,
                    new KeyValuePair(stringResources.getKey(), stringResources.getValue())
            );
            
            // Wraps the same DownloadManager, which is what DefaultDownloadProvider queries via
            // downloadTracker.
            DownloadTracker downloadTracker = new DownloadTracker(downloadManager);
            
            // Stored before returning so the next call takes the early return.
            instance = new DownloadCoordinator(playerSdkManager, coordinator, downloadTracker, clock, downloadNotifier2);
            return instance;
        }
    }
}
