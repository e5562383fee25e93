/*
 * Runs one processor per request in a group and emits the group itself once every processor has
 * emitted. For each request, the factory is asked for a processor by the request's name, and that
 * processor turns the request into an Observable; the zipped values are discarded.
 */
package app.profile;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

public final class ParallelRequestProcessor implements Function {
    /**
     * Given a request name, returns a Function that maps the request to an Observable.
     */
    private final Function processorFactory;

    public ParallelRequestProcessor(final Function processorFactory) {
        this.processorFactory = processorFactory;
    }

    @Override
    public Object apply(Object o) throws IllegalAccessException {
        return this.processRequests((ProfileRequestGroup) o);
    }

    public io.reactivex.Observable processRequests(final ProfileRequestGroup requests) throws IllegalAccessException {
        io.reactivex.Observable result;
        // Zipping an empty list would complete without emitting anything, so an empty group is
        // emitted directly instead.
        if(requests.isEmpty()) {
            result = io.reactivex.Observable.just(requests);
        }
        else {
            Collection observables = new ArrayList(au.s_2.x(requests, 10));
            for(Object request: requests) {
                observables.add((io.reactivex.Observable) ((Function) this.processorFactory.apply(((ProfileRequest) request).getName())).apply(request));
            }
            // Emits the original requests once every processor has produced its result.
            result = io.reactivex.Observable.zip(observables, results -> requests);
        }
        return result;
    }
}
