package app.network2;

import response.Response;
import result.ObservableResult;

/**
 * Pairs converting a response into a result with a step that releases what the mapper holds.
 */
public interface ResultMapper {
    /**
     * Converts a response into a result.
     */
    ObservableResult transform(Response response);

    /**
     * Releases whatever the mapper holds.
     */
    void dispose();
}
