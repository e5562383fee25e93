/*
 * Two-way completion callback: success carries nothing, and failure carries the Throwable.
 */
package ads5;

public interface AdCallback {
    void onSuccess();
    void onError(Throwable throwable);
}
