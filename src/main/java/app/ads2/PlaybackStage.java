/*
 * Lists five playback stages in declared order, from UNKNOWN through THIRD.
 */
package app.ads2;

public enum  PlaybackStage {
	UNKNOWN,
	START,
	FIRST,
	SECOND,
	THIRD
}
