package app.surface;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import playback.SurfaceCallback;

public final class TextureViewHost extends TextureView implements TextureView.SurfaceTextureListener, VideoSurfaceHost {
    private Surface surface;
    private SurfaceCallback callback;

    public TextureViewHost(Context context) {
        this(context, (AttributeSet)null);
    }

    private TextureViewHost(Context context, AttributeSet attrs) {
        this(context, attrs, (byte)0);
    }

    private TextureViewHost(Context context, AttributeSet attrs, byte defStyleAttr) {
        this(context, attrs, '\u0000');
    }

    private TextureViewHost(Context context, AttributeSet attrs, char defStyleAttr) {
        super(context, attrs, 0, 0);
        this.setSurfaceTextureListener((TextureView.SurfaceTextureListener)this);
    }

    @Override
    public final synchronized Surface getSurface2() {
        Surface current = this.surface;
        if (current == null) {
            SurfaceTexture texture = this.getSurfaceTexture();
            current = new Surface(texture);
            this.surface = current;
        }

        return current;
    }

    @Override
    public final void setCallback(SurfaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final View asView() {
        return (View)this;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.surface = new Surface(texture);
        SurfaceCallback callback = this.callback;
        if (callback != null) {
            callback.onSurfaceCreated();
        }

    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {}

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        SurfaceCallback callback = this.callback;
        if (callback != null) {
            callback.onSurfaceDestroyed();
        }

        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }

        this.surface = null;
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {}
}
