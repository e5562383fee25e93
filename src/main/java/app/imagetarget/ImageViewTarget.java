/*
 * Shared base for targets that display into an ImageView. It tracks whether the shown resource is
 * animated so that it can be started and stopped with the lifecycle. Subclasses only decide how a
 * resource is set. Each load event goes through applyResource, which sets the resource and then
 * records and starts it if it is Animatable.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.ResourceTransition;

public abstract class ImageViewTarget extends CurrentWeatherCardView implements ResourceTransition.DrawableAdapter {
    private Animatable animatable;

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    private void applyResource(Object obj) {
        setResource(obj);
        updateAnimatable(obj);
    }

    private void updateAnimatable(Object obj) {
        if (obj instanceof Animatable) {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public void setCurrentDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    protected abstract void setResource(Object obj);

    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        // The resource is cleared first and the drawable set after, so the drawable passed in is
        // what stays visible. In the reverse order, the null would remove it.
        applyResource(null);
        setCurrentDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        applyResource(null);
        setCurrentDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        applyResource(null);
        setCurrentDrawable(drawable);
    }

    @Override
    public void onResourceReady(Object obj, ResourceTransition transition) {
        // A transition that returns true is taken to have displayed the resource itself, so only
        // the animation state is updated. Otherwise the resource is set directly.
        if (transition == null || !transition.transition(obj, this)) {
            applyResource(obj);
        } else {
            updateAnimatable(obj);
        }
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }
}
