/*
 * Contract for recording a throwable with an error-reporting backend.
 */
package app.core2;

public interface ErrorReporter {
    void recordException(Throwable t);
}
