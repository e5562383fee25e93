/*
 * A stateless singleton that sets a video card's overlays. The play icon is shown, then either the
 * live badge with its frame animation or the formatted duration is shown, and the other is hidden.
 */
package app.overview.media2;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.rensavel.android.features.video.model.Video;

import app.time.TimeUtil;

public final class VideoCardBinder {
	public static final VideoCardBinder INSTANCE = new VideoCardBinder();

	private VideoCardBinder() {}

	public final void bindVideoCard(
		Video videoModel,
		View playIcon,
		View liveIndicatorView,
		View liveIndicator,
		TextView durationView
	) {
		playIcon.setVisibility(View.VISIBLE);
		if (videoModel.isLive()) {
			liveIndicatorView.setVisibility(View.VISIBLE);
			durationView.setVisibility(View.GONE);
			Drawable animationDrawable = liveIndicator.getBackground();
			// The background animation is started only when the drawable is an AnimationDrawable.
			// Any other background stays static.
			if (animationDrawable instanceof AnimationDrawable) {
				((AnimationDrawable) animationDrawable).start();
			}
		} else {
			durationView.setVisibility(View.VISIBLE);
			durationView.setText(
				TimeUtil.instance.formatDuration(videoModel.getDuration()));
			liveIndicatorView.setVisibility(View.GONE);
		}
	}
}
