/*
 * Connects a Brightcove video view to a remote recommendation service and keeps a queue of
 * recommended videos playing one after another. Player events are routed to a per-video
 * VideoStateMachine, whose callbacks post status updates and request or play recommendations. The
 * first play of a session sends a "watch" call that stores the experience value; later plays send
 * "next" calls that refill the queue. Queued entries are resolved through the catalog and appended
 * to the view's list, and finished or skipped videos go on a history stack for stepping back.
 * Listeners get a read-only snapshot of the queue after each response, and MutableState can be
 * handed on to a new instance through the Builder.
 */
package tv.iris.brightcove;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Created only through Builder; the constructor registers player listeners at once, so building an
 * instance attaches it to the view's event emitter.
 */
@SuppressWarnings("WeakerAccess")
public final class IrisBrightCoveRecommendationPlugin {
    /**
     * Called through a RecommendationObserver wrapper with the list given to the observable by
     * updateList, which is a read-only view over a copy of the queue at that moment.
     */
    public interface RecommendationsListener {
        void onRecommendationsChange(List<Recommendation> recommendations);
    }

    /**
     * Collects settings for the plugin; build() throws unless a context and a video view are set.
     * Setting the view also sets the context from it.
     */
    public static final class Builder {
        private Context context;
        private BaseVideoView brightcoveVideoView;
        private String clientToken;
        private String irisToken;
        private Catalog catalog;
        private IrisBrightCoveRecommendationPlugin existingPlugin;
        /**
         * Default queue size; the setter clamps any value into 1 to MAX_RECOMMENDATIONS.
         */
        private int numberOfRecommendations = 5;
        private final RecommendationObservable observable = new RecommendationObservable();

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder videoView(BaseVideoView videoView) {
            this.brightcoveVideoView = videoView;
            context(videoView.getContext());
            return this;
        }

        public Builder clientToken(String clientToken) {
            this.clientToken = clientToken;
            return this;
        }

        public Builder irisToken(String irisToken) {
            this.irisToken = irisToken;
            return this;
        }

        public Builder catalog(Catalog catalog) {
            this.catalog = catalog;
            return this;
        }

        public Builder numberOfRecommendations(int numberOfRecommendations) {
            // Clamps into 1..19, so 0 becomes 1, 25 becomes 19 and 7 stays 7.
            this.numberOfRecommendations = Math.max(1, Math.min(numberOfRecommendations, MAX_RECOMMENDATIONS));
            return this;
        }

        public Builder addRecommendationListener(RecommendationsListener listener) {
            observable.addObserver(new RecommendationObserver(listener));
            return this;
        }

        /**
         * The new instance uses the same MutableState object as the previous one (queue, history,
         * experience and user id) and a state machine matching the previous current video.
         */
        public Builder maintainStateFromPreviousInstance(IrisBrightCoveRecommendationPlugin previousInstance) {
            this.existingPlugin = previousInstance;
            return this;
        }

        public IrisBrightCoveRecommendationPlugin build() {
            return new IrisBrightCoveRecommendationPlugin(this);
        }
    }

    private static final String TAG = "IRIS_API";

    private static final String VERSION = "1.0.11";
    /**
     * Offset passed to playNextRecommendation when no queued entries are dropped before the next
     * one is taken.
     */
    private static final int NEXT = 0;
    private static final int MIN_RECOMMENDATIONS = 1;
    private static final int MAX_RECOMMENDATIONS = 19;
    /**
     * Static, so the setting is shared by every instance; only the completion callback reads it.
     */
    private static boolean continuousPlay = true;
    private final RecommendationObservable observable;
    private final String clientToken;
    private final String irisToken;
    private final RequestQueue queue;
    private final BaseVideoView brightcoveVideoView;
    private final Catalog catalog;
    private final int numberOfRecommendations;
    /**
     * One builder is reused for every state machine, so the callbacks wired in the constructor
     * apply to every video.
     */
    private final VideoStateMachine.Builder currentVideoBuilder;
    private VideoStateMachine currentVideo;
    /**
     * May be the same object as the previous instance's, so changes here are seen by both.
     */
    private final MutableState mutableState;

    private IrisBrightCoveRecommendationPlugin(Builder builder) {
        if (builder.context == null) {
            throw new IllegalArgumentException("context is required to be set on the builder");
        }
        if (builder.brightcoveVideoView == null) {
            throw new IllegalArgumentException("videoView is required to be set on the builder");
        }
        // Each plugin takes a clone of the builder's observable, made when the plugin is built.
        observable = builder.observable.clone();
        clientToken = builder.clientToken;
        irisToken = builder.irisToken;
        queue = Volley.newRequestQueue(builder.context);
        brightcoveVideoView = builder.brightcoveVideoView;
        catalog = builder.catalog;
        // The setter has already clamped this value, so it is at most MAX_RECOMMENDATIONS either
        // way.
        numberOfRecommendations = Math.min(builder.numberOfRecommendations, MAX_RECOMMENDATIONS);
        currentVideoBuilder = new VideoStateMachine.Builder()
            .onStartVideo(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(Video video) {
                    // A null experience means no watch response has been handled yet, so the first
                    // play sends the watch call that sets it. Every later start posts a play
                    // update and asks for one more than the queue size, since addRecommendation
                    // drops the playing video if it comes back in the results.
                    if (mutableState.experience == null) {
                        Log.d(TAG, "Play started on initial video, calling watch " + currentVideo);
                        sendWatchCallToIris(video.getId());
                    } else {
                        Log.d(TAG, "Play started on " + currentVideo);
                        prepareUpdateFor(video.getId())
                            .play()
                            .sendUpdate();
                        sendNextCallToIris(video.getId(), numberOfRecommendations + 1);
                        debugVideoStatus();
                    }
                }
        }).on75Percent(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(Video video) {
                    // Besides posting progress, this starts a lookup of the queue head before the
                    // current video ends, without taking it off the queue.
                    Log.d(TAG, "Post 75% on video " + debugIdString(video.getId()));
                    prepareUpdateFor(video.getId())
                        .percentage(getPercentageWatchedAsInt())
                        .sendUpdate();
                    lookUpNextRecommendationVideo();
                }
            }).onComplete(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(Video video) {
                    // The finished video is pushed onto history before the update, so the
                    // step-back event on the next play reports it as available.
                    mutableState.history.add(video);
                    Log.d(TAG, "Completed video " + debugIdString(video.getId()));
                    prepareUpdateFor(video.getId())
                        .completedVideo()
                        .sendUpdate();
                    // With continuous play off, the queue stays as it is and nothing new starts.
                    if (continuousPlay) {
                        playNextRecommendation(NEXT);
                    }
                }
            }).onSkip(new VideoStateMachine.SkipCallback() {
                @Override
                public void skip(Video video, int numberToSkip) {
                    // numberToSkip is used as the offset; for example, with queue [A, B, C] and a
                    // value of 2, A and B are dropped and C is played.
                    mutableState.history.add(video);
                    Log.d(TAG, "User skipping video " + debugIdString(video.getId()));
                    prepareUpdateFor(video.getId())
                        .percentage(getPercentageWatchedAsInt())
                        .skipVideo()
                        .sendUpdate();
                    stopPlayback();
                    playNextRecommendation(numberToSkip);
                }
            }).onSkipBack(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(Video video) {
                    // Returning here also keeps playPreviousVideo from popping an empty stack,
                    // which would throw.
                    if (mutableState.history.isEmpty()) {
                        // Nothing to step back into
                        return;
                    }
                    Log.d(TAG, "User skipping back from video " + debugIdString(video.getId()));
                    prepareUpdateFor(video.getId())
                        .percentage(getPercentageWatchedAsInt())
                        .skipVideo()
                        .sendUpdate();
                    stopPlayback();
                    playPreviousVideo();
                }
            }).onThumbsDown(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(final Video video) {
                    Log.d(TAG, "User disliked video " + debugIdString(video.getId()));
                    final String id = video.getId();
                    // Playback only stops and moves to the next entry after the update succeeds;
                    // if it fails, the disliked video keeps playing.
                    prepareUpdateFor(id)
                        .percentage(getPercentageWatchedAsInt())
                        .thumpsDown()
                        .onSuccessfulUpdate(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "Post dislike update, requesting new recommendations and skipping");
                                stopPlayback();
                                playNextRecommendation(NEXT);
                            }
                        })
                        .sendUpdate();
                }
            }).onThumbsUp(new VideoStateMachine.VideoCallback() {
                @Override
                public void run(Video video) {
                    Log.d(TAG, "User liked video " + debugIdString(video.getId()));
                    final String id = video.getId();
                    // A successful like only logs; the queue and playback are left unchanged.
                    prepareUpdateFor(id)
                        .percentage(getPercentageWatchedAsInt())
                        .thumbsUp()
                        .onSuccessfulUpdate(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "Post like update, requesting new recommendations");
                            }
                        })
                        .sendUpdate();
                }
            });

        // With no previous instance, a fresh state gets a new random user id and an empty queue
        // and history.
        if (builder.existingPlugin == null) {
            mutableState = new MutableState();
        } else {
            mutableState = builder.existingPlugin.mutableState;
            if (builder.existingPlugin.currentVideo != null) {
                // Rebuilds the state machine with this instance's callbacks but the previous
                // machine's video state.
                currentVideo = currentVideoBuilder.buildWithStateMatching(builder.existingPlugin.currentVideo);
            }
        }

        // Listeners are registered before the current video is known. Only didPlay builds a state
        // machine when none exists.
        hookupEvents(brightcoveVideoView.getEventEmitter());

        // Without a carried-over machine, one is built for whatever the view already holds. It
        // stays null if the view has no current video.
        if (currentVideo == null) {
            Video v = brightcoveVideoView.getCurrentVideo();
            if (v != null) {
                currentVideo = currentVideoBuilder
                    .video(v)
                    .build();
            }
        }

        // Resume the video carried over from the previous instance
        if (builder.existingPlugin != null && currentVideo != null) {
            // Appends the carried-over video to this view's list and starts the player.
            brightcoveVideoView.add(currentVideo.getVideo());
            brightcoveVideoView.start();
        }
    }

    /**
     * Static, so it changes behaviour for every live instance, not only this one.
     */
    public static void setContinuousPlay(boolean shouldEnable) {
        if (continuousPlay != shouldEnable) {
            continuousPlay = shouldEnable;
        }
    }

    /**
     * Every handler except didPlay calls currentVideo directly, so these events expect a state
     * machine to have been built by the constructor or by an earlier didPlay.
     */
    private void hookupEvents(EventEmitter emitter) {
        emitter.on("didPlay", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Emitted on every play so a control can enable or disable stepping back from the
                // history size.
                updateStateOfStepBackAvailability();

                // The video now in the player is the one being played, so track it
                Video video = brightcoveVideoView.getCurrentVideo();

                // Build a fresh state machine when the player moved on to a different video
                if (!(currentVideo != null && video.getId().equals(currentVideo.getVideo().getId()))) {
                    currentVideo = currentVideoBuilder
                        .video(video)
                        .build();
                }
                currentVideo.play();
            }
        });

        emitter.on("completed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                currentVideo.complete();
            }
        });

        emitter.on("progress", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Each progress event passes the whole-number percentage from
                // getPercentageWatchedAsInt, which the state machine uses to trigger the 75%
                // callback.
                currentVideo.progress(getPercentageWatchedAsInt());
            }
        });

        emitter.on("THUMBS_DOWN", new EventListener() {
            @Override
            public void processEvent(Event event) {
                currentVideo.thumbsDown();
            }
        });

        emitter.on("THUMBS_UP", new EventListener() {
            @Override
            public void processEvent(Event event) {
                currentVideo.thumbsUp();
            }
        });

        emitter.on("SKIP_VIDEO", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // The event must carry the NUMBER_TO_SKIP integer property, which becomes the
                // offset passed to the skip callback.
                currentVideo.skip(event.getIntegerProperty("NUMBER_TO_SKIP"));
            }
        });

        emitter.on("SKIP_BACK_VIDEO", new EventListener() {
            @Override
            public void processEvent(Event event) {
                currentVideo.skipBack();
            }
        });
    }

    /**
     * Wraps a service result in a catalog-backed RecommendationVideo and appends it to the queue.
     * Entries with a null or empty platform id, and the video now playing, are left out.
     */
    private void addRecommendation(RecommendationJsonDto recommendation) {
        Log.d(TAG, "Recommendation: " + recommendation.toString());
        String id = recommendation.getPlatform_id();
        if (id == null || "".equals(id)) {
            Log.w(TAG, "Recommendation had null or empty platform id, skipping recommendation");
            return;
        }
        if (!currentlyPlayingVideo(id)) {
            Log.d(TAG, "- added");
            mutableState.recommendations.add(new RecommendationVideo(recommendation, catalog));
        } else {
            Log.d(TAG, "- not added, currently playing");
        }
    }

    private void debugVideoStatus() {
        Log.d(TAG, "State:");
        if (playingAVideo()) {
            Log.d(TAG, "Playing: " + brightcoveVideoView.getCurrentVideo());
        } else {
            Log.d(TAG, "Nothing playing");
        }
        Log.d(TAG, "Queued recommendations (" + mutableState.recommendations.size() + "):");
        for (FindableVideo video : mutableState.recommendations) {
            Log.d(TAG, " - " + video);
        }
    }

    /**
     * peek leaves the entry in the queue, so it is still taken by the next playNextRecommendation
     * call.
     */
    private void lookUpNextRecommendationVideo() {
        FindableVideo next = mutableState.recommendations.peek();
        if (next == null) {
            return;
        }
        next.findVideo();
    }

    private boolean currentlyPlayingVideo(String id) {
        // False when no machine exists or the current one has ended, so ids are then never treated
        // as playing.
        return id != null && playingAVideo() && id.equals(currentVideo.getPlatformId());
    }

    private boolean playingAVideo() {
        return !(currentVideo == null || currentVideo.isEnded());
    }

    /**
     * Rewrites a "next" value that is present but not an array, such as an object or null, into an
     * empty array; for example {"next": {}} becomes {"next": []}. A missing key or invalid JSON
     * makes org.json throw, which emits IRIS_ERROR and returns the body unchanged for Gson to
     * parse.
     */
    private String parseNextObjectFromResponse(String body) {
        // Replace a missing or non-array "next" value with an empty array
        try {
            JSONObject json = new JSONObject(body);
            Object next = json.get("next");
            if (!(next instanceof JSONArray)) {
                json.put("next", new JSONArray());
                body = json.toString();
            }
        } catch (JSONException e) {
            brightcoveVideoView.getEventEmitter()
                .emit("IRIS_ERROR", new HashMap<String, Object>() {{
                    put("error", "Failed to parse next object in IRIS API response");
                    if (currentVideo != null) {
                        put("id", currentVideo.getPlatformId());
                    }
                }});
        }

        return body;
    }

    /**
     * Drops offset entries, then plays the following one. With queue [A, B, C] and offset 1, A is
     * dropped, B is played and C stays queued. An empty queue instead requests a new batch for the
     * current video, which needs currentVideo to be set.
     */
    private void playNextRecommendation(int offset) {
        for (int i = 0; i < offset; i++) {
            mutableState.recommendations.poll();
        }
        final FindableVideo recommendation = mutableState.recommendations.poll();
        if (recommendation == null) {
            Log.d(TAG, "No more recommendations, requesting more");
            sendNextCallToIris(currentVideo.getPlatformId(), numberOfRecommendations);
        } else {
            recommendation.findVideo(new VideoListener() {
                @Override
                public void onVideo(Video video) {
                    Log.d(TAG, "Queued video " + debugIdString(video.getId()) + " " + video.toString());
                    Map<String, Object> properties = video.getProperties();
                    // Removes this key from the video's property map before the video is added to
                    // the player.
                    properties.remove("stillImageUri");
                    brightcoveVideoView.add(video);
                    // The video was just appended, so the last index selects it.
                    brightcoveVideoView.setCurrentIndex(brightcoveVideoView.getList().size() - 1);
                    brightcoveVideoView.start();
                    debugVideoStatus();
                }

                @Override
                public void onError(final String s) {
                    Log.e(TAG, "Catalog lookup Error: " + s);
                    brightcoveVideoView.getEventEmitter()
                        .emit("CATALOG_ERROR", new HashMap<String, Object>() {{
                            put("error", s);
                            put("id", recommendation.getPlatformId());
                        }});
                    // A failed lookup moves on to the next queued entry. Once the queue is empty
                    // this ends in a next call.
                    playNextRecommendation(NEXT);
                }
            });
        }
    }

    /**
     * Logs a hex hash of the id instead of the id itself; for example, any non-null id is shown as
     * "hash:" followed by hex digits.
     */
    private static String debugIdString(String id) {
        if (id == null) {
            return "null";
        }
        return "hash:" + Integer.toHexString(id.hashCode());
    }

    /**
     * Pops the most recent finished or skipped video, puts it at the front of the queue and
     * removes the last entry, so the queue length stays the same. If the queue was empty,
     * removeLast takes away the entry just added. The video is then appended to the view and
     * started directly.
     */
    private void playPreviousVideo() {
        Video clientVideo = mutableState.history.pop();
        FixedFindableVideo findableVideo = new FixedFindableVideo(clientVideo);
        mutableState.recommendations.addFirst(findableVideo);
        mutableState.recommendations.removeLast();

        brightcoveVideoView.add(clientVideo);
        brightcoveVideoView.setCurrentIndex(brightcoveVideoView.getList().size() - 1);
        brightcoveVideoView.start();
    }

    /**
     * Integer math truncates, so 30000 ms played of 120000 ms gives 25, and 59999 of 120000 gives
     * 49. A position of zero or less returns 0 without dividing.
     */
    private int getPercentageWatchedAsInt() {
        int current = brightcoveVideoView.getCurrentPosition();
        if (current <= 0) {
            return 0;
        } else {
            return current * 100 / brightcoveVideoView.getDuration();
        }
    }

    /**
     * Base request URL shared by watch, next and update calls. Callers add the path and any extra
     * query parameters, and Uri.Builder encodes each value.
     */
    private Uri.Builder newIrisUrlBuilder(String videoId) {
        return new Uri.Builder()
            .scheme("https")
            .authority("api.iris.tv")
            .appendQueryParameter("platform", "brightcove_android")
            .appendQueryParameter("access_token", irisToken)
            .appendQueryParameter("user_id", mutableState.userId)
            .appendQueryParameter("client_token", clientToken)
            .appendQueryParameter("platform_id", videoId)
            .appendQueryParameter("plugin_version", VERSION);
    }

    /**
     * Adds the number of results wanted to the shared base URL.
     */
    private Uri.Builder newIrisUrlBuilderForRecommendations(String videoId, int number) {
        return newIrisUrlBuilder(videoId)
            .appendQueryParameter("number", Integer.toString(number));
    }

    /**
     * Storing the experience switches later starts in onStartVideo from the watch call to the next
     * call, and adds the value to later next and update requests.
     */
    private void processIrisWatchResponse(IrisResponseJsonDto response) {
        mutableState.experience = response.getExperience();
        processIrisNextResponse(response);
    }

    private void stopPlayback() {
        brightcoveVideoView.pause();
    }

    /**
     * A null list emits IRIS_ERROR and an empty one emits NO_MORE_RECOMMENDATIONS; neither changes
     * the queue. Otherwise entries are added until the queue holds numberOfRecommendations. For
     * example, with a size of 5 and six results, five are added, since either the playing video is
     * skipped or the break drops the sixth.
     */
    private void processIrisNextResponse(IrisResponseJsonDto response) {
        ArrayList<RecommendationJsonDto> recommendations = response.getNext();
        if (recommendations == null) {
            brightcoveVideoView.getEventEmitter()
                .emit("IRIS_ERROR", new HashMap<String, Object>() {{
                    put("error", "No next object in response");
                    if (currentVideo != null) {
                        put("id", currentVideo.getPlatformId());
                    }
                }});
        } else if (recommendations.isEmpty()) {
            brightcoveVideoView.getEventEmitter()
                .emit("NO_MORE_RECOMMENDATIONS", new HashMap<String, Object>() {{
                    put("error", "No more recommendations received");
                    if (currentVideo != null) {
                        put("id", currentVideo.getPlatformId());
                    }
                }});
        } else {
            for (RecommendationJsonDto recommendation : recommendations) {
                // Stop once the queue holds the requested number of recommendations
                if (mutableState.recommendations.size() >= numberOfRecommendations) {
                    break;
                }

                addRecommendation(recommendation);
            }
        }
    }

    /**
     * Fires an event with no properties; its name alone tells whether history holds any video.
     */
    private void updateStateOfStepBackAvailability() {
        String event = "STEP_BACK_NOT_AVAILABLE";
        if (!mutableState.history.isEmpty()){
            event = "STEP_BACK_AVAILABLE";
        }
        brightcoveVideoView.getEventEmitter().emit(event);
    }

    /**
     * The caller passes a fresh copy, so later queue changes are not reflected in the list
     * listeners hold.
     */
    private void updateList(ArrayList<Recommendation> recommendations){
        List<Recommendation> list = Collections.unmodifiableList(recommendations);
        observable.setList(list);
    }

    /**
     * Replaces the queue with a new batch for platformId; callers ask for numberOfRecommendations
     * + 1 when a play starts and numberOfRecommendations when the queue runs out.
     */
    private void sendNextCallToIris(final String platformId, final int maxResults) {
        Log.d(TAG, "Next");
        // Clearing before the request means the queue is empty until the response arrives, so a
        // playNextRecommendation call in that window triggers another next call.
        mutableState.recommendations.clear();
        // Uri.Builder keeps the path and query apart, so appending the path after query parameters
        // still puts "next" in the path.
        String url = newIrisUrlBuilderForRecommendations(platformId, maxResults)
            .appendQueryParameter("experience", mutableState.experience)
            .appendPath("next")
            .appendQueryParameter("app_versionCode", String.valueOf(4))
            .appendQueryParameter("app_versionName", VERSION)
            .build()
            .toString();
        // The query carries the access tokens, so it is left out of the log
        Log.d(TAG, Uri.parse(url).buildUpon().clearQuery().build().toString());
        StringRequest req = new StringRequest(url,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, response);

                    response = parseNextObjectFromResponse(response);

                    // The "next" field is now an array or the original body, so Gson maps it into
                    // the list read by processIrisNextResponse.
                    IrisResponseJsonDto responseObject = new Gson().fromJson(response, IrisResponseJsonDto.class);
                    processIrisNextResponse(responseObject);

                    updateList(new ArrayList<Recommendation>(mutableState.recommendations));
                    debugVideoStatus();
                }
            }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Next call failed: " + error.toString() + " retrying");
                // On any Volley error the same request is sent again right away, with no count or
                // delay in this method.
                sendNextCallToIris(platformId, maxResults);
            }
        });
        queue.add(req);
    }

    /**
     * Unlike the next call, this does not clear the queue and sends no experience value, since
     * none exists before the first response.
     */
    private void sendWatchCallToIris(final String platformId) {
        String url = newIrisUrlBuilderForRecommendations(platformId, numberOfRecommendations + 1)
                .appendPath("watch")
                .appendQueryParameter("app_versionCode", String.valueOf(4))
                .appendQueryParameter("app_versionName", VERSION)
                .build()
                .toString();

        // The query carries the access tokens, so it is left out of the log
        Log.d(TAG, Uri.parse(url).buildUpon().clearQuery().build().toString());
        StringRequest req = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);

                response = parseNextObjectFromResponse(response);

                IrisResponseJsonDto responseObject = new Gson().fromJson(response, IrisResponseJsonDto.class);
                processIrisWatchResponse(responseObject);

                updateList(new ArrayList<Recommendation>(mutableState.recommendations));
                debugVideoStatus();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Watch call failed: " + error.toString() + " retrying");
                sendWatchCallToIris(platformId);
            }
        });
        queue.add(req);
    }

    /**
     * Update calls use the base URL without a number parameter and share this plugin's request
     * queue and current experience; callers chain an action and then call sendUpdate.
     */
    private UpdateCallBuilder prepareUpdateFor(String platformId) {
        return new UpdateCallBuilder(newIrisUrlBuilder(platformId))
            .queue(queue)
            .experience(mutableState.experience);
    }

    /**
     * Holds everything a later instance can take over through maintainStateFromPreviousInstance,
     * so a handed-on state keeps the same user id, queue, history and experience.
     */
    private final class MutableState {
        private String experience;
        private final ArrayDeque<FindableVideo> recommendations = new ArrayDeque<FindableVideo>();
        /**
         * Pushed when a video completes or is skipped and popped on skip back, so the top is
         * always the last video left.
         */
        private final Stack<Video> history = new Stack<Video>();
        /**
         * A random UUID made once per state object, so it stays the same across instances that
         * share this state.
         */
        private final String userId = createNewUserId();

        private String createNewUserId() {
            return UUID.randomUUID().toString();
        }
    }
}
