package pip;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

/**
 * Host that attaches an {@link ActionBar} to an activity.
 */
public interface PipActionBarHost {
    /**
     * Implementations decide how attaching works; isSupported reports alongside it whether they
     * can.
     */
    void attach(Activity mainActivity, ActionBar actionBar);

    boolean isSupported();
}
