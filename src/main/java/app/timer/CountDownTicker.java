/*
 * Timer that reports playback position and duration to a progress listener every 100 ms until it
 * is cancelled.
 */
package app.timer;

import android.os.CountDownTimer;

import app.playback.exo.CaptionController;

import progress.ProgressListener;

public final class CountDownTicker extends CountDownTimer {
    private final ProgressListener listener;
    private final CaptionController source;

    // Runs practically without end, reporting every 100 ms.
    public CountDownTicker(CaptionController captionController, ProgressListener progressListener) {
        super(Long.MAX_VALUE, 100L);
        this.source = captionController;
        this.listener = progressListener;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Milliseconds are reported as seconds.
        this.listener.onProgress(this.source.getCurrentPositionMs() / 1000.0d, this.source.getDurationMs() / 1000.0d);
    }
}
