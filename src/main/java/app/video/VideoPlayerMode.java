/*
 * Names the four video placements that each get their own player id in VideoPlayerIds.
 */
package app.video;

public enum VideoPlayerMode {
    VIDEO_GALLERY,
    VIDEO_GALLERY_RECOMMENDED,
    OVERVIEW,
    OVERVIEW_RECOMMENDED;
}
