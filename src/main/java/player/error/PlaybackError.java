/*
 * Playback failure kinds; ordinals follow the order of declaration.
 */
package player.error;

public enum PlaybackError {

	badConnection,
	cantLoadPlayer,
	cantPlayVideo,
	liveStreamDown,
	protectedContent,
	technicalError
	
}
