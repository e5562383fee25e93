/*
 * Contract for a place that an image request loads into. It holds its request and takes a drawable
 * when a load starts, fails or is cleared. It receives the finished resource with an optional
 * transition and gets lifecycle start and stop calls.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import lifecycle.StartStopListener;
import request.ImageRequest;
import transition.ResourceTransition;

public interface ImageTarget extends StartStopListener {
    ImageRequest getRequest();

    void getSize(BackgroundCoroutineContext backgroundCoroutineContext);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, ResourceTransition transition);

    void removeCallback(BackgroundCoroutineContext backgroundCoroutineContext);

    void setRequest(ImageRequest request);
}
