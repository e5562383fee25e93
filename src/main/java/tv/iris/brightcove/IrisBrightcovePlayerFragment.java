/*
 * An abstract Brightcove player fragment that adds skip, skip-back and thumbs up/down buttons to
 * the media controller and links them to a recommendation plugin through the video view's event
 * emitter. onCreateView sets things up in a fixed order. It finds the buttons and attaches click
 * handlers, applies the skip font, and builds the plugin from the tokens and catalog that the
 * subclass supplies. It starts a first video only when no earlier plugin exists, then registers
 * listeners that restyle the buttons. Clicks never change playback or button looks themselves:
 * each one only sends an Iris event on the emitter, and looks change only when events are emitted.
 */
package tv.iris.brightcove;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcovePlayerFragment;

import java.util.HashMap;

/**
 * Subclasses supply the client and Iris tokens, the catalog, and how the first video starts.
 */
public abstract class IrisBrightcovePlayerFragment extends BrightcovePlayerFragment {
    
    private ImageButton thumbsUp, thumbsDown;
    private Button skipBack, skip;
    
    /**
     * This is null until the first onCreateView. It then keeps the built plugin, so a later
     * onCreateView on the same fragment object passes it on as the previous instance.
     */
    private IrisBrightCoveRecommendationPlugin plugin;
    
    /**
     * Each handler is attached only if its button was found. The skip button always asks to skip
     * with a count of 0.
     */
    private void hookupOnClicks() {
        if (skip != null) {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skip(0);
                }
            });
        }
        if (skipBack != null) {
            skipBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipBack();
                }
            });
        }
        if (thumbsUp != null) {
            thumbsUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thumbsUp();
                }
            });
        }
        if (thumbsDown != null) {
            thumbsDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thumbsDown();
                }
            });
        }
    }
    
    /**
     * Each call adds new listeners to the emitter, so a second onCreateView on the same view would
     * register them twice.
     */
    private void hookupUIEvents() {
        EventEmitter emitter = this.brightcoveVideoView.getEventEmitter();
        
        // When THUMBS_UP is emitted, the thumbs-down button is dimmed to half opacity and the like
        // icon switches to its active image.
        emitter.on(IrisEventType.THUMBS_UP, new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (thumbsDown != null) {
                    thumbsDown.setAlpha(0.5f);
                }
                if (thumbsUp != null) {
                    thumbsUp.setImageResource(R.drawable.like_active);
                }
            }
        });
        
        // At every play start, both vote buttons go back to full opacity and the plain like icon,
        // so a vote's look lasts only until the next video plays.
        emitter.on(EventType.DID_PLAY, new EventListener() {
            @Override
            public void processEvent(Event event) {
                if (thumbsDown != null) {
                    thumbsDown.setAlpha(1.0f);
                }
                if (thumbsUp != null) {
                    thumbsUp.setImageResource(R.drawable.like);
                }
            }
        });
        // These listeners are registered only when the skip-back button exists, which is why the
        // handlers inside need no null check.
        if (skipBack != null) {
            emitter.on(IrisEventType.STEP_BACK_AVAILABLE, new EventListener() {
                @Override
                public void processEvent(Event event) {
                    skipBack.setAlpha(1.0f);
                }
            });
            emitter.on(IrisEventType.STEP_BACK_NOT_AVAILABLE, new EventListener() {
                @Override
                public void processEvent(Event event) {
                    skipBack.setAlpha(0.50f);
                }
            });
        }
    }
    
    /**
     * The buttons are looked up inside the video view after the media controller is attached. Any
     * lookup can return null, and every later use of these fields checks for that.
     */
    private void initilizeTheMediaController() {
        final BrightcoveMediaController mediaController = new BrightcoveMediaController(brightcoveVideoView);
        brightcoveVideoView.setMediaController(mediaController);
        this.skip  = (Button)brightcoveVideoView.findViewById(R.id.skip);
        this.skipBack  = (Button)brightcoveVideoView.findViewById(R.id.skip_back);
        this.thumbsDown = (ImageButton)brightcoveVideoView.findViewById(R.id.thumbsDown);
        this.thumbsUp = (ImageButton)brightcoveVideoView.findViewById(R.id.thumbsUp);
        hookupOnClicks();
    }
    
    protected abstract String getClientToken();
    
    protected abstract String getIrisToken();
    
    protected abstract Catalog getCatalog();
    
    
    /**
     * Typeface.createFromAsset throws if the font file is missing from the app's assets. Only the
     * two skip buttons get this font.
     */
    private void setTheFontOnTheSkipButtons(final Context context) {
        final Typeface skipFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        if (skip != null) {
            this.skip.setTypeface(skipFont);
        }
        if (skipBack != null) {
            skipBack.setTypeface(skipFont);
        }
    }
    
    protected abstract void startInitialVideo(final Catalog catalog);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything after this line uses brightcoveVideoView, so it must already be set when
        // super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initilizeTheMediaController();
        setTheFontOnTheSkipButtons(brightcoveVideoView.getContext());
        Catalog catalog = getCatalog();
        // This is checked before the plugin is rebuilt. If it were checked afterwards, it would
        // always be true, and the first video would never start.
        final boolean apiSet = plugin != null;
        
        IrisBrightCoveRecommendationPlugin.Builder builder = new IrisBrightCoveRecommendationPlugin.Builder()
            .maintainStateFromPreviousInstance(plugin)
            .clientToken(getClientToken())
            .irisToken(getIrisToken())
            .catalog(catalog)
            .videoView(brightcoveVideoView);
        // Runs before build, so any settings a subclass adds to the builder take effect.
        setUpPlugin(builder);
        plugin = builder.build();
        if(!apiSet) {
            startInitialVideo(catalog);
        }
        // The restyling listeners are registered only after the plugin and the first video are set
        // up.
        hookupUIEvents();
        return view;
    }
    
    //Override this if you need other settings
    public void setUpPlugin(final IrisBrightCoveRecommendationPlugin.Builder builder) {
    
    }
    
    /**
     * The request goes out on the emitter with a listener that ignores any reply. The same pattern
     * applies to thumbsDown and thumbsUp.
     */
    private void skipBack() {
        final EventEmitter emitter = brightcoveVideoView.getEventEmitter();
        emitter.request(IrisEventType.SKIP_BACK, new EventListener() {
            @Override
            public void processEvent(Event event) {
            
            }
        });
    }
    
    private void thumbsDown() {
        final EventEmitter emitter = brightcoveVideoView.getEventEmitter();
        emitter.request(IrisEventType.THUMBS_DOWN, new EventListener() {
            @Override
            public void processEvent(Event event) {
            
            }
        });
    }
    
    private void thumbsUp() {
        final EventEmitter emitter = brightcoveVideoView.getEventEmitter();
        emitter.request(IrisEventType.THUMBS_UP, new EventListener() {
            @Override
            public void processEvent(Event event) {
            
            }
        });
    }
    
    /**
     * Public, so callers can skip more than one video. The count travels in the event properties
     * under NUMBER_TO_SKIP, and the double-brace syntax makes an anonymous HashMap subclass
     * holding that single entry.
     */
    public void skip(final int number) {
        final EventEmitter emitter = brightcoveVideoView.getEventEmitter();
        
        emitter.request(IrisEventType.SKIP, new HashMap<String, Object>() {
            {
                put(IrisEventType.NUMBER_TO_SKIP, number);
            }
        }, new EventListener() {
            @Override
            public void processEvent(Event event) {
            
            }
        });
    }
}
