/*
 * A PlayerIdentity that returns one fixed constant for both the player ID and the name, with no
 * state.
 */
package app.jsbridge;

public final class EmptyPlayerIdentity implements PlayerIdentity {

    @Override
    public final String getPlayerId() {
        return "";
    }

    @Override
    public final String getPlayerName() {
        return "";
    }
}
