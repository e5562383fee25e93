/*
 * Lists the stages of an ad, from loading through failure or success to completion.
 */
package ads2;

public enum AdState {
    LOADING,
    LOAD_FAIL,
    LOAD_SUCCESS,
    DISPLAYED,
    DISMISSED,
    COMPLETED
    ;
}
