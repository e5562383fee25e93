package common;

import callback.ActionCallback;

/** Uploads the user's photo or video and reports the outcome to its callback. */
public class UploadManager {
    private ActionCallback callback;
    private boolean photo;

    public UploadManager withCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isPhoto() {
        return photo;
    }
}
