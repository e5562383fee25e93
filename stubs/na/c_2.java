package na;

/** Stand-in for the JW Player SDK (not served; shrunk name): the kind of a caption track. */
public enum c_2 {
    CAPTIONS, THUMBNAILS
}
