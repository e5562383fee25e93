package com.rensavel.weathereyeandroid.core.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The AdViewLayout class represents and manages an individual ad view and all
 * the lifecycle that goes with it.
 *
 * The following code will reside in the view's parent activity/fragment
 * methods:
 *
 * public void onDestroy() { adViewLayout.destroyAd(); }
 *
 * public void onPause() { adViewLayout.pauseAd(); }
 *
 * public void onResume() { adViewLayout.resumeAd(); }
 **/
public class PublisherAdViewLayout extends BasePublisherAdViewLayout {
    /**
     * Adds no behaviour of its own. The three constructors let it be created in code or inflated
     * from XML, with or without a style.
     */
    public PublisherAdViewLayout(Context context) {
        super(context);
    }

    public PublisherAdViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PublisherAdViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
