/*
 * Maps a loaded custom object to Unit so the custom-object load in the profile update flow can be
 * zipped with the other loads; only the fact that it emitted is used.
 */
package app.profile;

import com.loginradius.androidsdk.response.customobject.CreateCustomObject;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class CustomObjectConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final CustomObjectConsumer INSTANCE = new CustomObjectConsumer();

    CustomObjectConsumer() {
        super(1);
    }

    // The loaded custom object is not needed; only completion matters.
    public final void accept(final CreateCustomObject it) {
    }

    @Override
    public Object invoke(Object value) {
        this.accept((CreateCustomObject) value);
        return Unit.INSTANCE;
    }
}
