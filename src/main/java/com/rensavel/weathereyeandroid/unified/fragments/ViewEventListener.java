/*
 * Declares six void callbacks, each taking the View an event concerns, and implementers must
 * define all six.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.view.View;

public interface ViewEventListener {
	void onShown(View view);

	void onHidden(View view);

	void onClicked(View view);

	void onLongClicked(View view);

	void onScrolled(View view);

	void onRefreshed(View view);
}
