/*
 * Looks up downloads through the process-wide coordinator held by DownloadManagerHolder. It builds
 * playback data sources from the download cache. The first getDownload call triggers creation of
 * the whole download stack.
 */
package app.download;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.upstream.DataSource;

import coordinator.DownloadCoordinator;

import download.cache.DownloadCache;

/**
 * Default implementation using the download library.
 */
public class DefaultDownloadProvider extends DownloadProviderBase {
    
    public DefaultDownloadProvider(Context context) {
        super(context);
    }
    
    @Override
    public Download getDownload(String contentId) {
        // The holder returns its declared component type, so it is cast back to
        // DownloadCoordinator to reach downloadTracker.
        DownloadCoordinator downloadManagerBundle = (DownloadCoordinator) DownloadManagerHolder.getDownloadManager(context);
        if (downloadManagerBundle != null) {
            // Delegates to the tracker wrapping the shared DownloadManager, so the result reflects
            // that manager's records for this content id.
            return downloadManagerBundle.downloadTracker.getDownload(contentId);
        }
        return null;
    }
    
    @Override
    public DataSource.Factory createDataSourceFactory(String userAgent) {
        // Returns the cache-backed factory from DownloadCache for the stored context, so playback
        // reads go through the same cache the downloads fill.
        return DownloadCache.getCacheDataSourceFactory(context);
    }
}
