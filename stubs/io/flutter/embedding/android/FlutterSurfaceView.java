package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

/** Plain stand-in for the Flutter embedding's render surface (not served; the Flutter engine is not rebuilt). */
public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context, boolean renderTransparently) {
        super(context);
        if (renderTransparently) {
            setZOrderOnTop(true);
        }
    }
}
