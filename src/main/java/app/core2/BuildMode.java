/*
 * Names three build modes: normal, UI testing and unit testing.
 */
package app.core2;

public enum BuildMode {
    NORMAL, UI_TESTING, UNIT_TESTING
}
