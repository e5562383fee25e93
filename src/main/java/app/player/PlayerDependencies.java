/*
 * Holder whose final fields group the data source factory, the renderers factory and the
 * DownloadActionRecorder a player needs. The recorder is package-private, while the two factories
 * are public.
 */
package app.player;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import app.model2.DownloadActionRecorder;

public final class PlayerDependencies {

    public final DataSource.Factory dataSourceFactory;
    public final RenderersFactory renderersFactory;
    final DownloadActionRecorder listener;

    public PlayerDependencies(DataSource.Factory factory, RenderersFactory renderersFactory, DownloadActionRecorder downloadActionRecorder) {
        this.dataSourceFactory = factory;
        this.renderersFactory = renderersFactory;
        this.listener = downloadActionRecorder;
    }
}
