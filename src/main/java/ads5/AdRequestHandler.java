/*
 * Contract for starting an ad request and reporting the outcome through an AdCallback.
 */
package ads5;

public interface AdRequestHandler {
    void request(Object appInstance, AdCallback callback);
}
