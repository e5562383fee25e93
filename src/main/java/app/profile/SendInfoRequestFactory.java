/*
 * Wraps the send-info checkbox value, unchanged, into the data of a profile-extras update request;
 * the mapper calls it only when that value was changed.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

final class SendInfoRequestFactory extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final SendInfoRequestFactory INSTANCE = new SendInfoRequestFactory();

    SendInfoRequestFactory() {
        super(1);
    }

    public final ProfileRequest createSendInfoRequest(final Boolean sendInfoChecked) {
        return new UpdateProfileExtrasRequest(new UpdateProfileExtrasRequestData(sendInfoChecked));
    }

    @Override
    public Object invoke(Object value) {
        return this.createSendInfoRequest((Boolean) value);
    }
}
