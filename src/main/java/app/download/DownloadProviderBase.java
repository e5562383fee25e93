package app.download;

import android.content.Context;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Base class for download-related functionality.
 */
public abstract class DownloadProviderBase {
    
    /**
     * Kept for the provider's lifetime; subclasses hand it to the download and cache helpers on
     * every call.
     */
    protected final Context context;
    
    public DownloadProviderBase(Context context) {
        this.context = context;
    }
    
    /**
     * Get a download by content ID.
     */
    public abstract Download getDownload(String contentId);
    
    /**
     * Create a data source factory.
     */
    public abstract DataSource.Factory createDataSourceFactory(String userAgent);
}
