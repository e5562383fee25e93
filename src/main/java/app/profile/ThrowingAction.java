package app.profile;

import us.Single;

/**
 * run may throw IllegalAccessException, a checked exception callers must handle.
 */
public interface ThrowingAction {
    Single run() throws IllegalAccessException;
}
