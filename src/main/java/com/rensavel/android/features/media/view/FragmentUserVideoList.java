/*
 * Shows user-submitted videos for one location in a staggered grid, with null entries inserted as
 * ad placeholders. Videos arrive through videoViewModel's LiveData, which is observed for the
 * lifetime of the view, and each non-empty list replaces the adapter's items, while an
 * endless-scroll listener asks the view model for more. Over the default EventBus the fragment
 * posts FabVisibilityEvent when its visibility hint changes and TabArrowEvent while scrolling.
 * While resumed, it jumps to the top on a SelectTabEvent that names the USER tab.
 */
package com.rensavel.android.features.media.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.video.model.PlacementType;
import com.rensavel.android.features.video.model.Video;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen;

import adapters.VideoAdapter;

import loaders.AdLoader;
import loaders.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pagetracking.PageTracker;

import adpolicy.AdPolicy;

import mediatabs.VideoTab;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mediamanager.MediaManager;

import viewmodels.VideoViewModel;

import injection.Injector;

import events.FabVisibilityEvent;
import events.SelectTabEvent;
import events.TabArrowEvent;
import events.VideoSelectedEvent;

import scrolling.EndlessScrollListener;

public class FragmentUserVideoList extends FragmentScreen {

    private static final String TAG = FragmentUserVideoList.class.getSimpleName();

    /**
     * The same key serves the newInstance arguments and the saved instance state.
     */
    private static final String BUNDLE_KEY_LOCATION_MODEL = "FragmentUserVideoList:locationModel";

    private VideoAdapter adapter;
    AdLoader adLoader;
    MediaManager mediaManager;
    ImageLoader imageLoader;
    PageTracker pageTracker;
    VideoViewModel videoViewModel;
    /**
     * Null until onCreateView reads it from the arguments; without it no view is created.
     */
    private LocationModel location = null;
    private RecyclerView recyclerView;

    private void onVideoSelected(Video video) {
        // Passes the view model's whole current list, not only the clicked item, with the
        // "userVideo" source and UGC placement.
        VideoSelectedEvent videoSelectedEvent = new VideoSelectedEvent(video, videoViewModel.getVideos(), "userVideo", true, "videos", PlacementType.UGC);
        EventBus.getDefault().post(videoSelectedEvent);
    }

    private void showVideos(List<Video> videos) {
        // An empty result keeps the items already shown, but the loading indicator is cleared
        // either way.
        if (!videos.isEmpty()) {
            List<Video> adItemVideos = insertAdPlaceholders(videos);
            adapter.setItems(adItemVideos);
        }
        adapter.setLoading(false);
    }

    public List<Video> insertAdPlaceholders(List<Video> videos) {
        // When the ad policy says to skip, the input list is returned as it is, with no
        // placeholders.
        if (AdPolicy.shouldSkip(mediaManager)) {
            return videos;
        }

        // convert to modifiable list to add null items
        List<Video> adItemVideos = new ArrayList<>(videos);
        // There is one slot per six videos minus one: 18 videos give adSize 3 and so two nulls,
        // and lists under 12 videos get none.
        int adSize = adItemVideos.size() / 6;
        for (int i = 0; i < adSize - 1; i++) {
            // 7i+6 counts the nulls already inserted, so i=0 lands at 6 and i=1 at 13, each null
            // following six videos.
            int index = (i * 6) + 6 + Math.max(i, 0);
            adItemVideos.add(index, null);
        }

        return adItemVideos;
    }

    @Override
    public void onAttach(Context context) {
        Injector.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or a location no view is returned, so onViewCreated is not called and
        // nothing is observed.
        if (getArguments() == null) {
            return null;
        }

        location = (LocationModel) getArguments().getSerializable(BUNDLE_KEY_LOCATION_MODEL);

        if (location == null) {
            return null;
        }

        View rootView = inflater.inflate(R.layout.fragment_gallery_list, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new VideoAdapter(getContext(), location, adLoader, this::onVideoSelected, imageLoader, Glide.with(this));

        // The column count comes from the gallery_span_count integer resource.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(inflater.getContext().getResources().getInteger(R.integer.gallery_span_count), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(25, layoutManager) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // The loading state stays on until showVideos receives the next list and clears
                // it.
                adapter.setLoading(true);
                videoViewModel.loadVideos(location);
                return true;
            }

            @Override
            public void onScrolled(int totalScrolled) {
                // Scrolling more than 2 turns the tab arrow on in FragmentTabsVideo, and 2 or less
                // turns it off.
                EventBus.getDefault().post(new TabArrowEvent(totalScrolled > 2));
            }
        };

        recyclerView.addOnScrollListener(endlessScrollListener);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only adapter position 0 gets a 20-pixel top offset.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 20;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view's lifecycle owner stops the observer when the view is destroyed and
        // avoids a duplicate observer when the view is recreated.
        videoViewModel.getVideoLiveData().observe(getViewLifecycleOwner(), this::showVideos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTabEvent event) {
        // FragmentTabsVideo posts this when a tab showing its arrow is reselected; the jump is
        // immediate, unlike scrollCurrentToTop's smooth scroll.
        if (event.matches(VideoTab.USER.name())) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
        // Content is reloaded on every resume through refreshContent, after the bus registration.
        refreshContent();
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable(BUNDLE_KEY_LOCATION_MODEL, location);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posted for every hint change, true or false, so the host shows the FAB while this page
        // is visible and hides it otherwise.
        EventBus.getDefault().post(new FabVisibilityEvent(isVisibleToUser));
        // Loading also requires the fragment to be resumed; onResume reloads through
        // refreshContent on its own.
        if (isVisibleToUser && isResumed()) {
            videoViewModel.loadVideos(location);
        }
    }

    public static FragmentUserVideoList newInstance(LocationModel location) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_LOCATION_MODEL, location);
        FragmentUserVideoList fragment = new FragmentUserVideoList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PageTracker getPageTracker() {
        return pageTracker;
    }

    @Override
    public String getPageName() {
        return "videoGallery";
    }

    @Override
    public void refreshContent() {
        loadContent();
    }

}
