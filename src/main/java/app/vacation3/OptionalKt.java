/*
 * Wraps a value in an Apollo Optional that is present only when the value is not null.
 */
package app.vacation3;

import com.apollographql.apollo3.api.Optional;

public abstract class OptionalKt {
    public static final Optional toOptional(Object value) {
        return Optional.Companion.presentIfNotNull(value);
    }
}
