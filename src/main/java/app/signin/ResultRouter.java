/*
 * A Consumer that maps each ActivityResultData through an injected Function into an AuthEvent. It
 * then forwards the event to one of two subscribers depending on the event's loading flag.
 */
package app.signin;

import app.auth2.AuthAction;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import streams.EventSubscriber;
import app.di4.ActivityResultData;

public final class ResultRouter implements Consumer {
    private final  EventSubscriber resultSubscriber;
    private final  EventSubscriber errorSubscriber;
    private final  Function mapper;
    /**
     * All three arguments are null-checked here, so a missing dependency fails at construction
     * rather than on the first result.
     */
    public ResultRouter(  EventSubscriber mSubscriber,   EventSubscriber mErrorSubscriber,   Function mBuilder) {
        Intrinsics.checkNotNullParameter(mSubscriber, "mSubscriber");
        Intrinsics.checkNotNullParameter(mErrorSubscriber, "mErrorSubscriber");
        Intrinsics.checkNotNullParameter(mBuilder, "mBuilder");
        this.resultSubscriber = mSubscriber;
        this.errorSubscriber = mErrorSubscriber;
        this.mapper = mBuilder;
    }
    public void routeResult(   ActivityResultData result) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(result, "result");
        // The mapper must return an AuthEvent, otherwise a ClassCastException is thrown.
        AuthAction action = ((AuthEvent)this.mapper.apply(result));
        // Example: an event with isLoading() true goes to errorSubscriber, and every other event
        // goes to resultSubscriber.
        if(action.isLoading()) {
            this.errorSubscriber.onNext(action);
        }
        else {
            this.resultSubscriber.onNext(action);
        }
    }

    @Override
    public  void accept(  Object value) throws IllegalAccessException {
        this.routeResult(((ActivityResultData)value));
    }
}
