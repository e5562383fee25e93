package d7;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.ViewGroup;

/**
 * Plain stand-in for a particle-effect library's emitter (shrunk name; the library is not served and not rebuilt):
 * it keeps the settings the weather overlay gives it and whether it is running, and draws no particles.
 */
public class a_2 {
    private final Activity activity;
    private final c_2 source;
    private final b_2 bounds;
    private final ViewGroup container;
    private long duration;
    private float rate;
    private float speedX;
    private float speedY;
    private float rotation;
    private float minX, maxX, minY, maxY, sizeFrom, sizeTo;
    private long fade;
    private TimeInterpolator interpolator;
    private boolean running;

    public a_2(Activity activity, c_2 source, b_2 bounds, ViewGroup container) {
        this.activity = activity;
        this.source = source;
        this.bounds = bounds;
        this.container = container;
    }

    /** how long the emitter runs */
    public a_2 t(long duration) {
        this.duration = duration;
        return this;
    }

    /** particles per second */
    public a_2 u(float rate) {
        this.rate = rate;
        return this;
    }

    public a_2 r(float speedY) {
        this.speedY = speedY;
        return this;
    }

    public a_2 p(float speedX) {
        this.speedX = speedX;
        return this;
    }

    public a_2 w(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public a_2 v(long fade) {
        this.fade = fade;
        return this;
    }

    public a_2 l(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public a_2 x(float min, float max) {
        this.minX = min;
        this.maxX = max;
        return this;
    }

    public a_2 y(float min, float max) {
        this.minY = min;
        this.maxY = max;
        return this;
    }

    public a_2 s(float from, float to) {
        this.sizeFrom = from;
        this.sizeTo = to;
        return this;
    }

    /** starts emitting */
    public void h() {
        running = true;
    }

    /** stops emitting */
    public void A() {
        running = false;
    }
}
