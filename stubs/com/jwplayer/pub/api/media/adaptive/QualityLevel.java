package com.jwplayer.pub.api.media.adaptive;

/** Stand-in for the JW Player SDK (not served): one quality level of an adaptive stream, known by its label ("720p HD"). */
public class QualityLevel {
    private final String label;

    public QualityLevel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
