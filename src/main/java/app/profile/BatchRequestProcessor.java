/*
 * Turns one ProfileRequest into a subclass-supplied batch of actions, starts them all, and zips
 * their streams so the request itself is emitted again.
 */
package app.profile;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

public abstract class BatchRequestProcessor implements Function {

    @Override
    public Object apply(Object request) throws IllegalAccessException {
        return runAll((ProfileRequest) request);
    }

    // Runs every action and emits the original request once all of them have emitted.
    public Observable runAll(ProfileRequest request) throws IllegalAccessException {
        Iterable iterable = buildRequests(request);
        Collection observables = new ArrayList<>(au.s_2.x(iterable, 10));
        // Each run call starts its action here, so an IllegalAccessException from any action
        // aborts the whole batch before zipping. If the list is empty, zip has no sources and
        // completes without emitting.
        for (ThrowingAction action : (Iterable<ThrowingAction>) iterable) {
            observables.add(action.run());
        }
        Function1 selectRequest = new ConstantRequestSelector(request);
        return Observable.zip(observables, o -> selectRequest.invoke(o));
    }

    protected abstract List buildRequests(ProfileRequest request);
}
