/*
 * Video tab built on the shared media list: newInstance marks the arguments as video,
 * createAdapter supplies a preconfigured media adapter bound to the list's media source, and each
 * resume calls trackScreenView under the name "video".
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.toolbox.ImageLoader;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.media.MediaAdapter;

import dagger.android.support.AndroidSupportInjection;

import library.framework.core.common.analytics.AnalyticsTracker;

import library.framework.core.ui.media.adapter.MediaListAdapter;

public class FragmentVideo extends FragmentMediaList {

    MediaAdapter mediaAdapter;
    AnalyticsTracker tracker;

    /**
     * Argument keys are inherited; KEY_IS_VIDEO is always true here and loadSavedItemsFirst is
     * passed through unchanged.
     */
    public static FragmentVideo newInstance(LocationModel locationModel, boolean loadSavedItemsFirst) {
        FragmentVideo fragment = new FragmentVideo();

        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCATION_MODEL, locationModel);
        args.putBoolean(KEY_IS_VIDEO, true);
        args.putBoolean(KEY_LOAD_SAVED_FIRST, loadSavedItemsFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reload() {
        trackScreenView();
    }

    @Override
    public MediaListAdapter createAdapter(Context context, ImageLoader imageLoader) {
        mediaAdapter.setMediaSource(getMediaSource());
        return mediaAdapter;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        // reload runs after super.onResume, so a screen view is tracked on every resume.
        super.onResume();
        reload();
    }

    @Override
    public AnalyticsTracker getTracker() {
        return tracker;
    }

    @Override
    public String getScreenName() {
        return "video";
    }
}
