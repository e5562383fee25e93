/*
 * Stand-in for the JW Player SDK's player interface (JWPlayer, shrunk name; the SDK is not served by the registry).
 * The player behind it is the app's own app.playerimpl.PlayerController, which implements it; the events only
 * carry it along, so it declares no members. a_3 is the marker that the player's event listeners share.
 */
package com.jwplayer.pub.api;

public interface a_2 {
    interface a_3 {
    }
}
