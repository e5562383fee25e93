/*
 * Has no fields or methods beyond an empty public constructor.
 */
package app.model;

public class PlaceholderN {

    public PlaceholderN () {
    }

}
