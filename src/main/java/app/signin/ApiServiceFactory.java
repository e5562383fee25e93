/*
 * Supplies the validation subject held by a PasswordRequest, and Dagger's provides-time check
 * fails if that subject is null.
 */
package app.signin;

import io.reactivex.subjects.Subject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiServiceFactory implements Factory<Subject> {
    public static Subject provideApiService(PasswordRequest startDate) {
        return Preconditions.checkNotNullFromProvides(startDate.getValidationSubject());
    }

}
