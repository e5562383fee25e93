/*
 * Supplies the result subject exposed by a PasswordRequest, and Dagger's provides-time check
 * rejects a null subject.
 */
package app.signin;

import io.reactivex.subjects.Subject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DataServiceFactory implements Factory<Subject> {
    public static Subject provideDataService(PasswordRequest target) {
        return Preconditions.checkNotNullFromProvides(target.getResultSubject());
    }
}
