package com.iab.omid.library.jwplayer.adsession.media;

/** Stand-in for the Open Measurement SDK bundled with JW Player (not served): where an ad plays in the content. */
public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
