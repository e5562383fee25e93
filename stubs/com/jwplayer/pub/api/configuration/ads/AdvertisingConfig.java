package com.jwplayer.pub.api.configuration.ads;

/** Stand-in for the JW Player SDK (not served): the base of a player's advertising set-up. */
public abstract class AdvertisingConfig {
}
