/*
 * Base lifecycle for a player-control view model: it holds a visibility flag and a ready flag as
 * LiveData and subscribes itself to the controls dispatcher's CONTROLS events while attached.
 * onAttach resets visibility to false, registers the listener and marks the model ready. onDetach
 * unregisters it, and onRelease detaches and then drops the dispatcher, so no attach or detach may
 * follow a release. Each CONTROLS event copies its visible flag into the ready flag, not into
 * visibility.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event.VisibilityEvent;

import ads.events.ControlsDispatcher;

import eventtypes.ControlEvent;

import listeners.ControlsListener;

public abstract class BaseViewModel implements ControlsListener {
    private MutableLiveData<Boolean> visibility;
    protected boolean attached;
    public MutableLiveData<Boolean> readyLive;
    protected ControlsDispatcher eventDispatcher;

    public BaseViewModel(ControlsDispatcher controlsDispatcher) {
        this.eventDispatcher = controlsDispatcher;
        this.visibility = new MutableLiveData<>(Boolean.FALSE);
        this.readyLive = new MutableLiveData<>(Boolean.FALSE);
    }

    public void onAttach(PlayerConfig playerConfig) {
        // Attaching twice first removes the earlier registration, so the dispatcher does not end
        // up with two entries for this instance.
        if (this.attached) {
            onDetach();
        }
        setVisible(Boolean.FALSE);
        this.eventDispatcher.addListener(ControlEvent.CONTROLS, this);
        setReady(Boolean.TRUE);
        this.attached = true;
    }

    public void setReady(Boolean bool) {
        this.readyLive.setValue(bool);
    }

    public void onDetach() {
        this.eventDispatcher.removeListener(ControlEvent.CONTROLS, this);
        this.attached = false;
    }

    public void onRelease() {
        onDetach();
        this.eventDispatcher = null;
    }

    public LiveData getVisibility() {
        return this.visibility;
    }

    // Only publishes when the value actually changes or nothing has been published yet
    public void setVisible(Boolean bool) {
        // A null argument counts as false, so with visibility at false, setVisible(null) publishes
        // nothing.
        if ((this.visibility.getValue() != null ? this.visibility.getValue().booleanValue() : false) != (bool != null ? bool.booleanValue() : false) || this.visibility.getValue() == null) {
            this.visibility.setValue(bool);
        }
    }

    @Override
    public void onControlsState(VisibilityEvent visibilityEvent) {
        setReady(visibilityEvent.getVisible());
    }
}
