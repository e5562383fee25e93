/*
 * Base for converters that turn a UserProfile token into an Observable: convert casts its argument
 * and calls execute, which rejects a null token with IllegalArgumentException before delegating to
 * the subclass's createObservable.
 */
package app.profile;

import app.serialization.ValueConverter;

public abstract class TokenRequestFunction implements ValueConverter {
    private final String nullTokenMessage;

    public TokenRequestFunction() {
        this.nullTokenMessage = "argument token cannot be null";
    }

    public abstract io.reactivex.Observable createObservable(UserProfile token);

    public io.reactivex.Observable execute(final UserProfile token) {
        if(token == null) {
            throw new IllegalArgumentException(this.nullTokenMessage);
        }
        return this.createObservable(token);
    }

    @Override
    public Object convert(Object value) {
        return this.execute((UserProfile) value);
    }
}
