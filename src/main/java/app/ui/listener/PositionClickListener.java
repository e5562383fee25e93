/*
 * Passes a View click on to a callback together with a position fixed when the listener is
 * created.
 */
package app.ui.listener;

import android.view.View;

/**
 * Click listener that passes a fixed position to its callback.
 */
public final class PositionClickListener implements View.OnClickListener {

	final int position;

	final ClickCallback callback;

	public PositionClickListener(final ClickCallback callback, final int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		callback.onItemClick(position, view);
	}

	/**
	 * Receives the stored position and the clicked view.
	 */
	public interface ClickCallback {
		void onItemClick(int position, View view);
	}

}
