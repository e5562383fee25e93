/*
 * Single-method callback that returns an RxJava Single and may throw IllegalAccessException.
 */
package app.profile;

import io.reactivex.Single;

public interface ThrowingAction {
    Single run() throws IllegalAccessException;
}
