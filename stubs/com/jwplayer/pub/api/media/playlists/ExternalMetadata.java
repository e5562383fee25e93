package com.jwplayer.pub.api.media.playlists;

/** Stand-in for the JW Player SDK (not served): external metadata of a playlist item (its callers only pass it on). */
public class ExternalMetadata {
}
