/*
 * Extends ListView with header-driven fading. A fading view is faded out while the header row is
 * on screen and faded back in otherwise. Scrolling can be paused for a while. setupParallax()
 * creates a FadeableViewManager and hands it the shared ContainerCallback. Each scroll change
 * calls the manager's onScroll() and updateFadeAlpha(). The callback disables scrolling for a
 * given delay and, when the manager's view changes, posts notifyFadeChanged() to the
 * FadeManagerListener. The views are held as weak references, and the manager's fadeable view is
 * used only on API 19 and later.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.lang.ref.WeakReference;

public class ParallaxedListView extends ListView {

    protected WeakReference<View> headerView;
    protected WeakReference<View> fadingView;
    /**
     * -1 means no header row has been set; onScrollChanged() skips updateFadeAlpha() while it is
     * -1.
     */
    protected int headerPosition = -1;

    private FadeableViewManager fadeManager;
    private FadeManagerListener fadeListener;
    private ContainerCallback fadeCallback;

    private boolean scrollingEnabled = true;
    private boolean forceFadeableViewManagement = false;


    public ParallaxedListView(final Context context) {
        super(context);
    }

    public ParallaxedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxedListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    // Ratio of the two heights, scaled by 7.68
    private float computeFadeRatio(final int headerHeight, final int footerHeight) {
        // The header height is converted to float before dividing, so a footer height of 0 gives
        // Infinity and not an exception. For example, 300 and 400 give 0.75 * 7.68 = 5.76.
        return (float) headerHeight / footerHeight * 7.68f;
    }

    private ContainerCallback createFadeCallback() {
        return new ContainerCallback() {

            @Override
            public void onFadeableViewChanged() {
                // Posting to a Handler on the current thread's looper delays notifyFadeChanged()
                // until the current message has finished.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     notifyFadeChanged();
                                 }
                             }
                );
            }

            @Override
            public void pauseScrolling(final int delay) {
                // Scrolling is turned off at once and a delayed runnable turns it back on after
                // delay milliseconds.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEnableScrolling(true);
                    }
                }, delay);
                setEnableScrolling(false);
            }

        };
    }

    private boolean isHeaderVisible() {
        // Checks the header's adapter position against the visible range, with both ends included.
        return headerPosition >= getFirstVisiblePosition() && headerPosition <= getLastVisiblePosition();
    }

    public void restoreFadingViewAlpha() {
        final WeakReference<View> fadeView = (fadeManager != null) ? fadeManager.getFadeableView() : null;
        final View view = (fadeView != null) ? fadeView.get() : null;
        if (view != null) {
            view.setAlpha(1.f);
        }
    }

    public void setFadingView(final View fadingView) {
        // The manager only receives the fading view on API 19 and later; the weak reference is
        // stored at every API level.
        if (Build.VERSION.SDK_INT >= 19) {
            if (fadeManager != null) {
                fadeManager.setFadeableView(fadingView);
            }
        }
        this.fadingView = new WeakReference<>(fadingView);
    }

    public void setHeaderView(final View header, final int headerPosition) {
        headerView = new WeakReference<>(header);
        this.headerPosition = headerPosition;
    }

    public void setupParallax(final View headerView, final int headerViewHeight, final int footerHeight,
                              final int imageHeight, final int parallaxEffectColumns, final int parallaxImageId, final int headerPosition) {
        // Creates a new manager on each call, with the fade ratio computed from the header height
        // and the image height.
        fadeManager = new FadeableViewManager(headerView, headerViewHeight, footerHeight,
                imageHeight, parallaxEffectColumns, parallaxImageId, computeFadeRatio(headerViewHeight, imageHeight));
        fadeManager.setContainerCallback(getFadeCallback());
        // On API 19 and later, with a fading view already set, the manager gets that view.
        // Otherwise the header and its position are recorded for updateFadeAlpha().
        if (Build.VERSION.SDK_INT >= 19 && fadingView != null) {
            this.fadeManager.setFadeableView(fadingView.get());
        } else {
            this.headerView = new WeakReference<>(headerView);
            this.headerPosition = headerPosition;
        }
    }


    public void setFadeListener(final FadeManagerListener fadeListener) {
        this.fadeListener = fadeListener;
    }

    public ContainerCallback getFadeCallback() {

        // Created lazily and reused, so the manager and outside callers all share one callback.
        if (fadeCallback == null) {
            fadeCallback = createFadeCallback();
        }
        return fadeCallback;
    }


    /**
     * Fades the fading view out while the header row is visible and back in otherwise.
     */
    public void updateFadeAlpha() {
        // Nothing to do unless the manager is active or management is forced
        if ((fadeManager == null || !fadeManager.isActive()) && !forceFadeableViewManagement) {
            // The check on the manager comes first, so without an active manager nothing is done
            // unless forced management has been turned on.
            return;
        }
        final View header = (headerView != null) ? headerView.get() : null;
        final View fading = (fadingView != null) ? fadingView.get() : null;

        if (header != null && fading != null) {
            if (isHeaderVisible()) {
                // The alpha is checked before animating so that a fade is not restarted on every
                // scroll event once the view has reached 0 or 1.
                if (fading.getAlpha() > 0) {
                    fading.animate().alpha(0f);
                }
            } else if (fading.getAlpha() < 1.f) {
                fading.animate().alpha(1f);
            }
        }
    }

    /**
     * Passes the fade manager to the fade listener.
     */

    public void notifyFadeChanged() {
        fadeListener.onFadeManagerChanged(fadeManager);
    }

    /**
     * @return Alpha value of opacity of the fadeable view
     */
    public float getFadeableViewAlpha() {
        if (Build.VERSION.SDK_INT >= 19 && fadeManager != null) {
            final WeakReference<View> fadeView = fadeManager.getFadeableView();
            final View view = (fadeView != null) ? fadeView.get() : null;
            if (view != null) {
                return view.getAlpha();
            }
        }
        // Returns fully opaque (1) below API 19, when there is no manager, or when the view has
        // been garbage collected.
        return 1f;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent motionY) {

        // Returning false while scrolling is disabled keeps the list from taking over child
        // touches during pauseScrolling().
        return scrollingEnabled ? super.onInterceptTouchEvent(motionY) : false;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fadeManager != null) {
            // The manager is told about each scroll change; the argument is always 1.
            fadeManager.onScroll(1);
        }
        if (headerPosition > -1) {
            updateFadeAlpha();
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Touches are ignored while scrolling is disabled, so the list cannot be dragged.
        return scrollingEnabled ? super.onTouchEvent(ev) : false;
    }

    public void setEnableScrolling(final boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    public void setForceFadeableViewManagement(final boolean forceFadeableViewManagement) {
        this.forceFadeableViewManagement = forceFadeableViewManagement;
    }
}
