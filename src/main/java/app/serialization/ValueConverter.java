/*
 * Single-method contract that turns one arbitrary value into another object.
 */
package app.serialization;

public interface ValueConverter {
    Object convert(Object value);
}
