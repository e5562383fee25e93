package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the Flutter embedding's view (not served; the Flutter engine is not rebuilt): a plain
 * container holding its render surface; no Flutter content is drawn in it.
 */
public class FlutterView extends FrameLayout {
    public FlutterView(Context context, FlutterSurfaceView surfaceView) {
        super(context);
        addView(surfaceView);
    }
}
