/*
 * Declares one method that returns a text description of its implementer.
 */
package app.telemetry6;

public interface Describable {
    String describe();
}
