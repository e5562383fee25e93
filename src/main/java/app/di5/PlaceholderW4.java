/*
 * Abstract class with an empty body and no members of its own.
 */
package app.di5;

public abstract class PlaceholderW4 {
}
