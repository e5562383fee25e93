/*
 * Callback interface of seven no-result methods; only onLoaded and onError carry data.
 */
package app.callbacks;

import app.cards.CardType;
import app.network3.Resource;

public interface PlaybackCallbacks {
    void onReady();
    void onLoaded(CardType cardType, Resource resource);
    void onPause();
    void onError(String error);
    void onComplete();
    void onStop();
    void onRelease();
}
