package app.profile;

import bt.o_2;

public final class RequestProcessorRouter implements o_2 {
    private final o_2 passwordProcessor;
    private final o_2 profileProcessor;
    private final o_2 profileExtraProcessor;

    public RequestProcessorRouter(o_2 passwordProcessor, o_2 profileProcessor, o_2 profileExtraProcessor) {
        this.passwordProcessor = passwordProcessor;
        this.profileProcessor = profileProcessor;
        this.profileExtraProcessor = profileExtraProcessor;
    }

    /**
     * Names must match those given to ProfileRequest; for example, PasswordRequest uses
     * "updatePasswordRequest".
     */
    public o_2 selectProcessor(String req) {
        switch (req) {
            case "updatePasswordRequest":
                return passwordProcessor;
            case "updateProfileRequest":
                return profileProcessor;
            case "updateProfileExtrasRequest":
                return profileExtraProcessor;
            // Any other name, including a different casing, throws; a null name throws
            // NullPointerException from the switch.
            default:
                throw new IllegalArgumentException(req + " is not a supported request name.");
        }
    }

    @Override
    public Object apply(Object req) {
        return selectProcessor((String) req);
    }
}
