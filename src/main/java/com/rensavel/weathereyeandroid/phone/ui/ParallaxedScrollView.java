package com.rensavel.WeatherEyeAndroid.phone.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.ui.ObservableScrollView;

import java.lang.ref.WeakReference;

/** ScrollView that works together with a FadeableViewManager.  The ContainerCallback
  * is supplied to the FadeableViewManager; in response to its events we
  * change the scrolling enabled-state of this ScrollView.  Also provides hooks
  * to attach a parallax header and a fading view to this ScrollView.
  **/
public class ParallaxedScrollView extends ObservableScrollView {

	/**
	 * Cleared for scrollFullOpenTime ms after each onContainerScrolling; while false, touches are
	 * neither intercepted nor consumed.
	 */
	private boolean scrollingEnabled = true; //Flag to permit the ability to turn on/off scrolling
	private ContainerCallback containerCallback;
	
	private Context  context;
	
	//WeakReference<View> avoids keeping the views alive longer than their own lifecycle.
	protected WeakReference<View> trackedView; //Normally this will be the parallaxHeaderView
	protected WeakReference<View> fadingView;  //The view that will want specific fading
	FadeableViewManager fadeableViewMgr;
	private ParallaxScrollListener scrollListener2;
	
	public ParallaxedScrollView(Context context) {
		super(context);
		this.context = context;
	}

    public ParallaxedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ParallaxedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * True when any part of the view is on screen. getLocalVisibleRect overwrites the rect it is
     * given.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        this.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }
    
    /**
     * Bridges FadeableViewManager events to this view. Both handlers post their work instead of
     * acting inside the manager's call.
     */
    private ContainerCallback createContainerCallback() {
		ContainerCallback c = new ContainerCallback() {
			@Override
			public void onContainerChanged() {
				// Runs on this thread's looper after the current event finishes.
				// notifyScrollListener expects setScrollListener to have been called first.
				new Handler().post(new Runnable() {
	                 @Override
	                 public void run() {
	                     notifyScrollListener();
	                     int y=getScrollY();
	                     smoothScrollBy(0, 0);
	                     // Scrolls back to the y read before, so the offset is reapplied after the
	                     // container changed.
	                     smoothScrollTo(0,y);

	                     if (fadeableViewMgr != null)
	                    	 fadeableViewMgr.updateLocation();
	                 }
				});
			}

			@Override
			public void onContainerScrolling(int scrollFullOpenTime) {
				Log.d("pscrollview", "onContainerScrolling called");

				// Re-enabling is posted first, but it only runs after the delay. Scrolling stays
				// off for scrollFullOpenTime ms, then comes back on.
				postDelayed(	new Runnable() {  //Re-enable scrolling after the given delay
									@Override
									public void run() {
										setEnableScrolling(true);
				                     }
								}
							, scrollFullOpenTime);
				setEnableScrolling(false);
			}
			
		};

		return c;
	}
    
	/**
	 * Attach a parallax header view and a fading view to this scrollview
	 */
	public void attachParallax(View parallaxHeaderView
								, int viewMinHeight 
								, int viewMaxHeight
								, int toolbarHeight
								, int offsetY
								, View fadingView) {
		// Read before reset() so that the state from before this call decides whether the location
		// is refreshed.
		boolean initiallyAttached = (fadeableViewMgr != null && fadeableViewMgr.isAttached());
		int scrollDeltaY = context.getResources().getDimensionPixelSize(R.dimen.scroll_delta_y);
		
		if (fadeableViewMgr != null)
			fadeableViewMgr.reset();
		else {
			// Only the first call builds the manager. Later calls reset it, and the new header,
			// heights and offsets are not passed on.
			fadeableViewMgr = new FadeableViewManager(parallaxHeaderView
									   ,viewMinHeight 
									   ,viewMaxHeight 
									   ,toolbarHeight
									   ,offsetY
									   ,scrollDeltaY
									   ,1.5f
									   );
		}
		
		fadeableViewMgr.setContainerCallback(getContainerCallback());  //Callback interface
		
		if (initiallyAttached)
			fadeableViewMgr.updateLocation(); //Grab location after attach

		// From API 19 the manager drives the fading view. Below that, the weak references are kept
		// so onScrollChanged can drive it.
		if (Build.VERSION.SDK_INT >= 19)
		{
			fadeableViewMgr.setFadingView(fadingView);
			}
		else {
			//On older versions the fading view is driven from the ParallaxedScrollView onScrollChanged() instead
			this.fadingView  = new WeakReference<View>(fadingView);
			this.trackedView = new WeakReference<View>(parallaxHeaderView);
			}
		}

	/**
	 * Attach a parallax callback to the scrollview
	 * @param listener    notified with the fadeable view manager after the container changed
	 */
	public void setScrollListener(ParallaxScrollListener listener) {
		scrollListener2 = listener;
		}
	
	/**
	 * Created on first use. The same instance is returned afterwards.
	 */
	public ContainerCallback getContainerCallback()
	{
		if (containerCallback == null)
			containerCallback = createContainerCallback();
		return containerCallback;
	}
	
	public void scrollToTop(){
		// Posted so the scroll runs from the message queue
		new Handler().post(new Runnable() {
            @Override
            public void run() {
            	smoothScrollTo(0, 0);
                }
			});
		}
	
	/**
	 * Does nothing unless the manager is attached and both weak references still hold views.
	 * attachParallax sets them only below API 19.
	 */
	public void updateFadingView(){
		
		if (fadeableViewMgr == null || !fadeableViewMgr.isAttached())
			return;
		
		View tracked = null;
		View fading = null;
			if (trackedView != null)
				tracked = trackedView.get();
			if (fadingView != null)
				fading = fadingView.get();
			
			if (tracked == null || fading == null)
				return;

			//Test for the tracked view's visible state, and use the alpha state on the
			//fading view to tell whether it was already faded out
			if (isViewVisible(tracked)) {
				float alp = fading.getAlpha();  //Used to prevent any update if the view is already faded out
				if (alp > 0f)
				{
					fading.animate().alpha(0);
					}
				}
			else{
				float alp = fading.getAlpha();  //Used to prevent any update if the view is already faded in
				if(alp < 1f) {
					fading.animate().alpha(1);
					}
				}	
			}

	public void notifyScrollListener() {
		scrollListener2.onParallaxChanged(fadeableViewMgr);
		}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When scrolling is disabled, returning false lets the touch go to the children instead of
		// starting a drag.
		return scrollingEnabled ?  super.onInterceptTouchEvent(event) : false;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (fadeableViewMgr != null)
			fadeableViewMgr.onScroll(0);
		updateFadingView();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollingEnabled ?  super.onTouchEvent(event) : false;
	}
	
	public void setEnableScrolling(boolean scrollingEnabled)
	{
		this.scrollingEnabled = scrollingEnabled;
	}
	
}
