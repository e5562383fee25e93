package app.profile;

import bt.o_2;

import java.util.ArrayList;
import java.util.Collection;

public final class ParallelRequestProcessor implements o_2 {
    private final o_2 processorFactory;

    public ParallelRequestProcessor(final o_2 processorFactory) {
        this.processorFactory = processorFactory;
    }

    @Override
    public Object apply(Object o) throws IllegalAccessException {
        return this.processRequests((ProfileRequestGroup) o);
    }

    public us.s_2 processRequests(final ProfileRequestGroup requests) throws IllegalAccessException {
        us.s_2 result;
        // An empty group is emitted directly, because a zip over no sources would never emit the
        // group.
        if(requests.isEmpty()) {
            result = us.s_2.just(requests);
        }
        else {
            Collection observables = new ArrayList(au.s_2.x(requests, 10));
            for(Object request: requests) {
                // The processor is chosen by the request's name, and the factory is asked again
                // for every request.
                observables.add((us.s_2) ((o_2) this.processorFactory.apply(((ProfileRequest) request).getName())).apply(request));
            }
            // Emits the original requests once every processor has produced its result.
            result = us.s_2.zip(observables, results -> requests);
        }
        return result;
    }
}
