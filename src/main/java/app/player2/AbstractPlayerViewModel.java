/*
 * Base view model for one player control: it stores its ControlType, exposes playing and buffering
 * state as LiveData, and on any content update restarts the controls' hide timer through
 * requestControl, ignoring the content itself.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import ads.events.ControlsDispatcher;

import playback.ControlType;

import ui.controls.ControlsStateSource;
import ui.controls.VisibilityListener;

import java.util.ArrayList;

public abstract class AbstractPlayerViewModel extends ControlledViewModel implements ControlsStateSource {
    protected MutableLiveData playing = new MutableLiveData();
    protected MutableLiveData buffering = new MutableLiveData();
    protected MutableLiveData idle = new MutableLiveData();
    private ControlType controlType;

    public AbstractPlayerViewModel(ControlsDispatcher dispatcher, ControlType type, VisibilityListener visibilityListener) {
        super(dispatcher, visibilityListener);
        controlType = type;
    }

    @Override
    public void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // After attach the playing value is an empty list; before that a fresh MutableLiveData
        // holds no value, so early readers get null.
        playing.setValue(new ArrayList<>());
    }

    @Override
    public final ControlType getControlType() {
        return controlType;
    }

    public void onUpdate(Object content) {
        requestControl();
    }

    public LiveData getBufferingLive() {
        return buffering;
    }

    public LiveData getPlayingLive() {
        return playing;
    }
}
