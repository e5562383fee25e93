/*
 * Featured video list built on FragmentMediaList: newInstance packs the location and unit flag
 * into arguments, and createPresenter gives the injected VideoPresenter the current videos with
 * this fragment as its listener. A clicked video is forwarded as a VideoSelectedEvent on the
 * injected EventBus, and content reloads on each resume.
 */
package com.rensavel.android.features.media.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.rensavel.android.features.video.model.PlacementType;
import com.rensavel.android.features.video.model.Video;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentMediaList;

import java.util.List;

import javax.inject.Inject;

import pagetracking.PageTracker;

import presenters.MediaPresenter;
import presenters.VideoPresenter;

import org.greenrobot.eventbus.EventBus;

import injection.Injector;

import events.VideoSelectedEvent;

public class FragmentVideo extends FragmentMediaList implements VideoPresenter.Listener {

    @Inject
    PageTracker pageTracker;

    @Inject
    VideoPresenter presenter;

    @Inject
    EventBus eventBus;

    public static FragmentVideo newInstance(LocationModel locationModel, boolean isMetricUnitSystem) {
        FragmentVideo fragmentVideo = new FragmentVideo();

        Bundle args = new Bundle();
        args.putSerializable(LOCATION_KEY, locationModel);
        // ARG_LIST_FLAG is always true here; the boolean parameter goes under ARG_OPTION_KEY, and
        // FragmentTabsVideo passes false.
        args.putBoolean(ARG_LIST_FLAG, true);
        args.putBoolean(ARG_OPTION_KEY, isMetricUnitSystem);

        fragmentVideo.setArguments(args);

        return fragmentVideo;
    }

    @Override
    public void onVideoClicked(Video video, List<Video> videos) {
        FragmentActivity activity = getActivity();

        // Nothing is posted when the fragment is detached or its activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            // Uses the "featured" source with "news" and VIDEO_GALLERY placement, unlike the user
            // list's "userVideo", "videos" and UGC.
            VideoSelectedEvent event = new VideoSelectedEvent(video, videos, "featured", true, "news", PlacementType.VIDEO_GALLERY);
            eventBus.post(event);
        }
    }

    @Override
    public MediaPresenter createPresenter(Context context) {
        // Uses the injected presenter, so onAttach must have run first.
        presenter.setup(getVideos());
        presenter.setListener(this);
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so pageTracker, presenter and eventBus are set
        // early.
        Injector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshContent();
    }

    @Override
    public PageTracker getPageTracker() {
        return pageTracker;
    }

    @Override
    public String getPageName() {
        return "video";
    }

    @Override
    public void refreshContent() {
        loadContent();
    }
}
