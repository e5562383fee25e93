package app.profile;

import kotlin.jvm.functions.Function1;

// Ignores the zipped results and yields the request it was built with.
final class ConstantRequestSelector implements Function1 {
    final ProfileRequest request;

    ConstantRequestSelector(ProfileRequest request) {
        this.request = request;
    }

    /**
     * results is ignored, so its length and contents do not matter.
     */
    public final ProfileRequest select(Object[] results) {
        return request;
    }

    @Override
    public Object invoke(Object p1) {
        return select((Object[]) p1);
    }
}
