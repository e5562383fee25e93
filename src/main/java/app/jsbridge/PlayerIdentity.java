package app.jsbridge;

/**
 * Supplies a player's ID and name as strings.
 */
public interface PlayerIdentity {

    String getPlayerId();

    String getPlayerName();
}
