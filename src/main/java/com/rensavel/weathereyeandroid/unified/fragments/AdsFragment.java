/*
 * Forwards the fragment's pause, resume and destroy lifecycle to ad views that a subclass exposes
 * through getAdViews. Each callback walks the list, dereferences the weak references and acts only
 * on ads still alive.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import com.rensavel.android.common.ads.view.PublisherAdViewLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public abstract class AdsFragment extends BaseFragment {
    /**
     * Subclasses override this; every element must be a WeakReference to a PublisherAdViewLayout
     * or the casts below throw. The default empty list makes the callbacks do nothing.
     */
    public List getAdViews() {
        List adViews = Collections.emptyList();

        return adViews;
    }

    @Override
    public void onDestroy() {
        final List adViews = getAdViews();

        for (Object adView : adViews) {
            final PublisherAdViewLayout publisherAdViewLayout = (PublisherAdViewLayout) ((WeakReference) adView).get();

            if (publisherAdViewLayout != null) {
                publisherAdViewLayout.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        final List adViews = getAdViews();

        for (Object adView : adViews) {
            final PublisherAdViewLayout publisherAdViewLayout = (PublisherAdViewLayout) ((WeakReference) adView).get();

            if (publisherAdViewLayout != null) {
                publisherAdViewLayout.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The fragment resumes before its ads, while pause and destroy act on the ads before
        // calling super.
        super.onResume();
        final List adViews = getAdViews();

        for (Object adView : adViews) {
            final PublisherAdViewLayout publisherAdViewLayout = (PublisherAdViewLayout) ((WeakReference) adView).get();
            if (publisherAdViewLayout != null) {
                publisherAdViewLayout.resume();
            }
        }
    }
}
