/*
 * Tracks one video's playback lifecycle and the viewer's single vote, running a callback at each
 * transition. Each callback can fire at most once per machine, because every transition leaves the
 * state that allowed it, and a vote locks out both vote methods. The Builder defaults every
 * callback to a no-op and requires a video. buildWithStateMatching starts a new machine with new
 * callbacks from another machine's video and states.
 */
package tv.iris.brightcove;

import com.brightcove.player.model.Video;

final class VideoStateMachine {
    private State state = State.NotStarted;
    private LikeState likeState = LikeState.NotVoted;
    private final Video video;
    private final VideoCallback on75Percent, onComplete, onPlay, onSkipBack, onThumbsDown, onThumbsUp;
    private final SkipCallback onSkip;
    
    private static final VideoCallback NullRunnable = new VideoCallback() {
        @Override
        public void run(final Video video) {
        }
    };
    private static final SkipCallback NullSkip = new SkipCallback() {
        @Override
        public void skip(final Video video, final int numToSkip) {
            
        }
    };
    
    /**
     * A video must be set on the builder, or a RuntimeException is thrown.
     */
    private VideoStateMachine(final Builder b) {
        if (b.video == null) {
            throw new RuntimeException("Null video");
        }
        this.video = b.video;
        this.onPlay = b.onPlay;
        this.on75Percent = b.on75Percent;
        this.onComplete = b.onComplete;
        this.onSkip = b.onSkip;
        this.onSkipBack = b.onSkipBack;
        this.onThumbsDown = b.onThumbsDown;
        this.onThumbsUp = b.onThumbsUp;
    }
    
    private VideoStateMachine(final Builder b, final VideoStateMachine previous) {
        // The previous machine's video replaces any video set on the builder. The states are then
        // copied over the constructor's defaults.
        this(b.video(previous.getVideo()));
        this.state = previous.state;
        this.likeState = previous.likeState;
    }
    
    /**
     * Fires only after progress has reported at least 75 percent. A video that ends without
     * reaching that report never counts as completed.
     */
    public void complete() {
        if (state == State.PlayingBeyond75PC) {
            onComplete.run(video);
            state = State.Completed;
        }
    }
    
    public String getPlatformId() {
        return getVideo().getId();
    }
    
    public Video getVideo() {
        return video;
    }
    
    /**
     * True after complete, skip, skipBack or thumbsDown.
     */
    public boolean isEnded() {
        return state == State.Completed || state == State.Skipped;
    }
    
    /**
     * Only the first call from the NotStarted state fires onPlay. A machine ended by thumbsDown
     * before playing can never start.
     */
    public void play() {
        if (state == State.NotStarted) {
            state = State.Playing;
            onPlay.run(video);
        }
    }
    
    /**
     * For example, progress(80) while Playing fires on75Percent once. The same call before play,
     * or a second call afterwards, does nothing.
     */
    public void progress(final int percentage) {
        if (state == State.Playing && percentage >= 75) {
            state = State.PlayingBeyond75PC;
            on75Percent.run(video);
        }
    }
    
    /**
     * Ignored before play and after the video has ended. The callback runs before the state
     * changes, so isEnded still returns false inside it.
     */
    public void skip(final int numToSkip) {
        if (state == State.Playing || state == State.PlayingBeyond75PC || state == State.Completed) {
            onSkip.skip(video, numToSkip);
            state = State.Skipped;
        }
    }
    
    public void skipBack() {
        if (state == State.Playing || state == State.PlayingBeyond75PC || state == State.Completed) {
            onSkipBack.run(video);
            state = State.Skipped;
        }
    }
    
    /**
     * Ends the video even if it never played. Unlike skip, the state changes before the callback,
     * so isEnded already returns true inside it.
     */
    public void thumbsDown() {
        if (likeState == LikeState.NotVoted) {
            likeState = LikeState.Disliked;
            state = State.Skipped;
            onThumbsDown.run(video);
        }
    }
    
    /**
     * Leaves the playback state unchanged. Once either vote is cast, neither vote method does
     * anything again.
     */
    public void thumbsUp() {
        if (likeState == LikeState.NotVoted) {
            likeState = LikeState.Liked;
            onThumbsUp.run(video);
        }
    }
    
    @Override
    public String toString() {
        // Shows the state name and the Video's own toString.
        return String.format("Video %s %s", state, video);
    }
    
    /**
     * Every callback starts as a no-op, so callers set only the ones they need. video must be set
     * before build.
     */
    public static final class Builder {
        private Video video;
        private VideoCallback onPlay = NullRunnable, on75Percent = NullRunnable, onComplete = NullRunnable, onSkipBack = NullRunnable, onThumbsDown = NullRunnable,
            onThumbsUp = NullRunnable;
        private SkipCallback onSkip = NullSkip;
        
        public VideoStateMachine build() {
            return new VideoStateMachine(this);
        }
        
        /**
         * Any video set on this builder is ignored in favor of the previous machine's video.
         */
        public VideoStateMachine buildWithStateMatching(final VideoStateMachine previous) {
            return new VideoStateMachine(this, previous);
        }
        
        public Builder on75Percent(final VideoCallback on75Percent) {
            this.on75Percent = on75Percent;
            return this;
        }
        
        public Builder onComplete(final VideoCallback onComplete) {
            this.onComplete = onComplete;
            return this;
        }
        
        public Builder onSkip(final SkipCallback onSkip) {
            this.onSkip = onSkip;
            return this;
        }
        
        public Builder onSkipBack(final VideoCallback onSkipBack) {
            this.onSkipBack = onSkipBack;
            return this;
        }
        
        public Builder onStartVideo(final VideoCallback onPlay) {
            this.onPlay = onPlay;
            return this;
        }
        
        public Builder onThumbsDown(final VideoCallback onThumbsDown) {
            this.onThumbsDown = onThumbsDown;
            return this;
        }
        
        public Builder onThumbsUp(final VideoCallback onThumbsUp) {
            this.onThumbsUp = onThumbsUp;
            return this;
        }
        
        public Builder video(final Video video) {
            this.video = video;
            return this;
        }
    }
    
    
    /**
     * Receives the skip count exactly as it was passed to skip.
     */
    public interface SkipCallback {
        void skip(final Video video, final int numToSkip);
    }
    
    public interface VideoCallback {
        void run(final Video video);
    }
    
    private enum LikeState {
        NotVoted,
        Liked,
        Disliked;
    }
    
    /**
     * Listed in lifecycle order. Completed and Skipped are the two ended states.
     */
    private enum State {
        NotStarted,
        Playing,
        PlayingBeyond75PC,
        Completed,
        Skipped;
    }
    
}
