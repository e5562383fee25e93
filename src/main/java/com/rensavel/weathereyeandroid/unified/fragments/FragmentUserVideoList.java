/*
 * Shows a paged, staggered grid of videos for one location and category, fetched through the video
 * repository 25 at a time. Each page arrives in categoryCallback, which may splice null ad slots
 * into the page and appends it to the shared videos list. When the page looks full, it also
 * appends a placeholder with id "-1" that the adapter shows as a loading footer. The endless
 * scroll listener asks for the next page, and a failed request swaps the footer for a retry
 * snackbar. Tapping a video hands the list to a background task that strips slots and footer
 * before posting it on the event bus, which the fragment joins only while resumed.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.shared.logging.ErrorLogger;
import com.rensavel.weathereyeandroid.shared.data.VideoRepository;
import com.rensavel.weathereyeandroid.shared.data.ResponseCallback;
import com.rensavel.weathereyeandroid.shared.data.RequestError;
import com.rensavel.weathereyeandroid.core.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.data.VideoCategoryModels;
import com.rensavel.weathereyeandroid.core.model.data.VideoModel;
import com.rensavel.weathereyeandroid.unified.Application;
import com.rensavel.weathereyeandroid.unified.common.SnackbarHelper;
import com.rensavel.weathereyeandroid.unified.adapters.VideoAdapter;
import com.rensavel.weathereyeandroid.unified.helpers.ImageProvider;
import com.rensavel.weathereyeandroid.unified.helpers.SharedViewState;
import com.rensavel.weathereyeandroid.unified.events.CategoryChangedEvent;
import com.rensavel.weathereyeandroid.unified.events.ScrollDirectionEvent;
import com.rensavel.weathereyeandroid.unified.events.VideoListLoadedEvent;
import com.rensavel.weathereyeandroid.unified.events.VisibilityChangedEvent;
import com.rensavel.weathereyeandroid.unified.listeners.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import library.framework.core.common.state.StateUtils;
import library.framework.core.common.analytics.AnalyticsTracker;
import library.framework.core.model.state.StateHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentUserVideoList extends FragmentScreen {
    private static final String TAG = FragmentUserVideoList.class.getSimpleName();
    private static final String KEY_LOCATION = "FragmentUserVideoList:locationModel";
    private static final String KEY_CATEGORY = "FragmentUserVideoList:category";
    /**
     * Page size sent with every fetch, also passed to the scroll listener and used as the
     * full-page test that decides whether a loading footer is added.
     */
    private static final int VIDEO_COUNT = 25;
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    StateHolder viewState;
    private LocationModel location = null;
    private VideoRepository.VideoCategoryType category;
    /**
     * Backing list shared with the adapter; it may hold null ad slots and a trailing footer item
     * with id "-1".
     */
    private List<VideoModel> videos;
    /**
     * Offset of the page last requested; the retry action reuses it so a failed page is fetched
     * again rather than skipped.
     */
    private int pageOffset = 0;
    private FloatingActionButton fab = null;
    private View errorView = null;
    private View rootView;
    private Snackbar snackbar;
    public AnalyticsTracker tracker;
    private VideoRepository videoRepository;
    /**
     * True once the trailing footer item has been taken off the list, so a later response or error
     * does not remove a real video in its place.
     */
    private boolean footerRemoved = false;
    private final ImageProvider imageProvider;

    /**
     * Dependencies come from the application singleton because the framework recreates fragments
     * through this no-argument constructor; per-instance values travel in the arguments bundle.
     */
    public FragmentUserVideoList() {
        super();
        Application app = Application.getInstance();
        this.imageProvider = app.getImageProvider();
        tracker = app.getAnalyticsTracker();
        videoRepository = app.getVideoRepository();

    }
    private final SharedViewState sharedViewState = new SharedViewState();

    /**
     * Shared by the first load, the scroll listener and the retry action, so every page passes
     * through the same merge logic.
     */
    ResponseCallback<VideoCategoryModels> categoryCallback = new ResponseCallback<VideoCategoryModels>() {
        @Override
        public void onResponse(VideoCategoryModels response) {
            List<VideoModel> newVideos;
            // Only the first category in the response is used; an empty response shows the error
            // view and contributes no videos.
            if (response.getVideoCategoryList().size() > 0) {
                if (StateUtils.shouldHideAds(viewState)) {
                    newVideos = response.getVideoCategoryList().get(0).getVideoModelList();
                } else {
                    newVideos = insertAdSlots((response.getVideoCategoryList().get(0).getVideoModelList()));
                }
                errorView.setVisibility(View.GONE);
            } else {
                newVideos = new ArrayList<>();
                errorView.setVisibility(View.VISIBLE);
            }
            if (videos == null) {
                videos = newVideos;
            }
            else {
                // Drops the footer added after the previous page before appending, so the footer
                // never sits between two pages.
                if (videos.size() > 0 && !footerRemoved) {
                    videos.remove(videos.size() - 1);
                }
                videos.addAll(newVideos);
            }
            // need to determine if there is new content based on the response size
            if (newVideos.size() == VIDEO_COUNT) {
                showLoadingFooter();
            }
            adapter.notifyDataSetChanged();
        }


        @Override
        public void onError(RequestError requestError) {
            // Takes the footer off so the loading spinner stops, and disables it in the adapter
            // until a retry adds it back.
            if(videos.size() > 0 && !footerRemoved) {
                videos.remove(videos.size() - 1);
                adapter.notifyItemRemoved(videos.size() - 1);
                footerRemoved = true;
                adapter.setFooterEnabled(false);
                adapter.notifyDataSetChanged();
            }
            hideFab();
            // getResources and the snackbar need an attached fragment and a live view; an
            // exception here, such as when the fragment was detached before the error arrived, is
            // logged instead of thrown.
            try{
                hideFab();
                snackbar = SnackbarHelper.createSnackbar(rootView, getResources().getString(R.string.connection_error));
                // Retry puts the footer back, shows the button hidden for the snackbar, and
                // refetches the same offset with the same callback.
                snackbar.setAction(R.string.retry, view -> {
                    showLoadingFooter();
                    adapter.notifyDataSetChanged();
                    showFab();
                    videoRepository.fetchVideoCategories( location, category, pageOffset, VIDEO_COUNT, categoryCallback, false);
                });
                if (!snackbar.isShownOrQueued()) {
                    snackbar.show();
                }
            }
            catch(Exception ex){
                ErrorLogger.getInstance().logError(FragmentUserVideoList.TAG, ex.getMessage(),ex);
            }
        }
    };

    /**
     * The category is stored by enum name and parsed back, ignoring case, in onCreate.
     */
    public static FragmentUserVideoList newInstance(LocationModel locationModel, VideoRepository.VideoCategoryType category) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCATION, locationModel);
        args.putString(KEY_CATEGORY, category.name());
        FragmentUserVideoList fragment = new FragmentUserVideoList();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs on the thread pool so the filtering and the minimum delay below stay off the main
     * thread.
     */
    private void publishVideo(VideoModel viewModel) {
        new FilterVideosTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, viewModel);
    }

    /**
     * Holds the fragment weakly so a pending task does not keep a destroyed fragment alive; a
     * cleared reference yields null in the background step and no event afterwards.
     */
    private static class FilterVideosTask extends AsyncTask<VideoModel, Void, List<VideoModel>> {
        private final WeakReference<FragmentUserVideoList> fragmentRef;
        private VideoModel selectedVideo = null;

        FilterVideosTask(FragmentUserVideoList fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected List<VideoModel> doInBackground(VideoModel... videoModels) {
            FragmentUserVideoList fragment = this.fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            long startTime = new Date().getTime();
            // selectedVideo is the tapped item, or null when none was passed; it is sent along
            // with the filtered list.
            selectedVideo = (videoModels != null && videoModels.length > 0) ? videoModels[0] : null;
            List<VideoModel> filteredVideos = new ArrayList<>();
            for (VideoModel model : fragment.videos) {
                // Skips null ad slots and the "-1" footer so only real videos are posted; for
                // example [v1..v6, null, v7, footer] yields [v1..v7].
                if (model != null && !model.getId().equalsIgnoreCase("-1")) {
                    filteredVideos.add(model);
                }
            }
            long duration = new Date().getTime() - startTime;
            // Pads the work to at least 100 ms: filtering that took 30 ms sleeps another 70 ms. An
            // interrupt is only logged and the list is returned early.
            if (duration < 100) {
                try {
                    Thread.sleep(100 - duration);
                } catch (InterruptedException ex) {
                    ErrorLogger.getInstance().logError(TAG, "Error while interrupting sleep!", ex);
                }
            }
            return filteredVideos;
        }

        @Override
        protected void onPostExecute(List<VideoModel> filteredVideos) {
            FragmentUserVideoList fragment = this.fragmentRef.get();
            // Posts only while the fragment is resumed, so a tap whose filtering finishes after
            // the user left the screen is dropped.
            if (fragment != null && fragment.isResumed()) {
                VideoListLoadedEvent videoListLoadedEvent
                        = new VideoListLoadedEvent(selectedVideo, filteredVideos, "userVideo", true, "videos");
                EventBus.getDefault().post(videoListLoadedEvent);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!= null) {
            location = (LocationModel) bundle.getSerializable(KEY_LOCATION);
            String categoryStr = bundle.getString(KEY_CATEGORY);
            // Names are matched ignoring case; a string matching neither value leaves category
            // null.
            if (VideoRepository.VideoCategoryType.Featured.name().equalsIgnoreCase(categoryStr)) {
                this.category = VideoRepository.VideoCategoryType.Featured;
            } else if (VideoRepository.VideoCategoryType.UserVideos.name().equalsIgnoreCase(categoryStr)) {
                this.category = VideoRepository.VideoCategoryType.UserVideos;
            }
        }
    }

    @Override
    public void reload() {
        trackScreenView();
    }

    /**
     * Splices null entries, which act as ad slots, into the given list in place and returns that
     * same list. adslots counts one per six items, and the loop inserts one fewer than that. Each
     * index adds i to allow for the nulls already inserted, so each slot follows six more original
     * items: for 25 items, adslots is 4 and nulls go at 6, 13 and 20, giving 28 entries.
     */
    public List<VideoModel> insertAdSlots(List<VideoModel> items) {

        int adslots = items.size() / 6;
        for (int i = 0; i < (adslots - 1); i++) {
            int adLocation = 6 + i * 6 + (i > 0 ? i : 0);
            items.add(adLocation, null);
        }
        return items;
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, as dagger-android's fragment support expects.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery_list, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        adapter = new VideoAdapter(getContext(), location, imageProvider, this::publishVideo, sharedViewState);
        this.rootView = rootView.findViewById(R.id.gallery_list_root_view);
        // The first page request starts as soon as the view is built; later pages come from the
        // scroll listener.
        videoRepository.fetchVideoCategories(
                 location,
                 category,
                pageOffset,
                VIDEO_COUNT,
                categoryCallback, false);
        // The column count comes from a resource, so it can differ per device configuration.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(inflater.getContext().getResources().getInteger(R.integer.gallery_span_count), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (getActivity() != null) {
            // The button belongs to the hosting activity and stays null without one; hideFab and
            // showFab check for that.
            fab = (FloatingActionButton) getActivity().findViewById(R.id.fabMenu);
        }

        // onLoadMore records the offset it receives so that a retry after an error requests the
        // same page again.
        EndlessScrollListener listener = new EndlessScrollListener(VIDEO_COUNT, layoutManager) {
            @Override
            public boolean onLoadMore(int offset, int totalItemsCount) {
                pageOffset = offset;
                videoRepository.fetchVideoCategories(location,category, pageOffset, VIDEO_COUNT, categoryCallback, false);
                return true;
            }

            @Override
            public void onVerticalScroll(int dy) {
                // true means scrolling down by more than 2 pixels; small or upward movement
                // reports false.
                EventBus.getDefault().post(new ScrollDirectionEvent(dy > 2));
            }

        };

        recyclerView.addOnScrollListener(listener);
        // A fresh list for each new view is handed to the adapter, so additions made in the
        // callback appear after notifyDataSetChanged.
        videos = new ArrayList<>();
        adapter.setItems(videos);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 20 pixels above the first item only; spacing between other items is left to
                // the layout.
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.top  = 20;
                }
            }
        });
        return rootView;
    }


    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryChangedEvent categoryChangedEvent) {
        // Scrolls back to the top only when the event names this fragment's category.
        if (categoryChangedEvent.matchesCategory(category.name())) {
            recyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Broadcasts each visibility change so other subscribers can react to this page being
        // shown or hidden.
        EventBus.getDefault().post(new VisibilityChangedEvent(isVisibleToUser));
    }

    @Override
    public void onPause() {
        // Unregistering here and registering in onResume means bus events are handled only while
        // the fragment is resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A snackbar still up when leaving is dismissed and the button it hid is shown again.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
            showFab();
        }
        super.onPause();
    }

    private void hideFab() {
        if (fab != null) {
            fab.hide();
        }
    }

    private void showFab() {
        if (fab != null) {
            fab.show();
        }
    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
        reload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the location is saved here; the category is read again from the arguments in
        // onCreate.
        outState.putSerializable(KEY_LOCATION, location);
        super.onSaveInstanceState(outState);
    }

    @Override
    public AnalyticsTracker getTracker() {
        return tracker;
    }

    @Override
    public String getScreenName() {
        return "videoGallery";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = view.findViewById(R.id.error_view);
    }

    /**
     * Appends a placeholder with id "-1" that the adapter renders as a loading footer; the next
     * response or an error takes it off again. Both callers follow it with notifyDataSetChanged.
     */
    private void showLoadingFooter() {
        VideoModel model = new VideoModel();
        model.setId("-1");
        videos.add(model);
        footerRemoved = false;
        adapter.setFooterEnabled(true);
    }
}
