package com.jwplayer.pub.api.media.meta;

/** Stand-in for the JW Player SDK (not served): in-stream metadata (its callers only pass it on). */
public class Metadata {
}
