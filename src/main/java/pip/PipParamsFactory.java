package pip;

import android.app.PictureInPictureParams;

/**
 * Helper class for constructing {@link PictureInPictureParams} objects.
 */
public abstract class PipParamsFactory {
    /**
     * Gets a new instance of the Builder with default params.
     */
    public static PictureInPictureParams.Builder createBuilder() {
        // Returns a new builder per call; PictureInPictureParams requires API level 26.
        return new PictureInPictureParams.Builder();
    }
}
