/*
 * Turns each clicked View into an AuthEvent and pushes it to the subscriber, after recording the
 * click with the tracker. The event's key comes from the action map, looked up by the view's id.
 */
package app.signin;

import android.view.View;

import app.auth2.AuthAction;

import io.reactivex.functions.Consumer;

import java.util.Map;

import streams.EventSubscriber;

public class ButtonClickHandler implements Consumer{
   private  EventSubscriber subscriber;
    private Map actionMap;
    private SignInSignUpTracker selectionTracker;

    ButtonClickHandler(  EventSubscriber subscriber, Map actionMap, SignInSignUpTracker selectionTracker) {
        this.subscriber = subscriber;
        this.actionMap = actionMap;
        this.selectionTracker = selectionTracker;
    }

    @Override
    public void accept(Object value) {
        // Any non-View value throws ClassCastException here.
        this.onButtonClick((View)value);
    }
    public void onButtonClick(View view) {
        selectionTracker.trackClick(view.getId());
        // The int id is boxed for the lookup. A button id missing from the map yields an AuthEvent
        // built with a null key.
        final AuthAction action = new AuthEvent((String) actionMap.get(view.getId()));
        // Failed and progress are set before onNext, so subscribers never see the event without
        // them.
        action.setFailed(true);
        action.setProgress(0);
        this.subscriber.onNext(action);
    }

}
