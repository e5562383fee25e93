/*
 * Declares callbacks for a screen's start, stop and error events, with no other data passed.
 */
package app.di4;

public interface ScreenCallbacks
{
	void onStarted();

	void onStopped();

	void onError();
}
