package app.profile;

import ku.l_2;

final class SendInfoRequestFactory extends lu.u_2 implements l_2 {
    public static final SendInfoRequestFactory INSTANCE = new SendInfoRequestFactory();

    SendInfoRequestFactory() {
        super(1);
    }

    /**
     * sendInfoChecked may be null when the tracked value holds none; it is passed through as is.
     */
    public final ProfileRequest createSendInfoRequest(final Boolean sendInfoChecked) {
        return new UpdateProfileExtrasRequest(new UpdateProfileExtrasRequestData(sendInfoChecked));
    }

    @Override
    public Object invoke(Object value) {
        return this.createSendInfoRequest((Boolean) value);
    }
}
