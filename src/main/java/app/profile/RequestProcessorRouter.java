/*
 * Maps a request name to one of the three processors given at construction; for example,
 * PasswordRequest's name updatePasswordRequest selects passwordProcessor.
 */
package app.profile;

import io.reactivex.functions.Function;

public final class RequestProcessorRouter implements Function {
    private final Function passwordProcessor;
    private final Function profileProcessor;
    private final Function profileExtraProcessor;

    public RequestProcessorRouter(Function passwordProcessor, Function profileProcessor, Function profileExtraProcessor) {
        this.passwordProcessor = passwordProcessor;
        this.profileProcessor = profileProcessor;
        this.profileExtraProcessor = profileExtraProcessor;
    }

    public Function selectProcessor(String req) {
        switch (req) {
            case "updatePasswordRequest":
                return passwordProcessor;
            case "updateProfileRequest":
                return profileProcessor;
            case "updateProfileExtrasRequest":
                return profileExtraProcessor;
            // Names must match exactly, including case: any other string, such as
            // updatepasswordrequest, throws IllegalArgumentException rather than returning null. A
            // null name makes the string switch throw NullPointerException.
            default:
                throw new IllegalArgumentException(req + " is not a supported request name.");
        }
    }

    @Override
    public Object apply(Object req) {
        return selectProcessor((String) req);
    }
}
