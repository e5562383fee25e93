/*
 * Last mapping step of the profile pipeline: it ignores the incoming ProfileRequestGroup, passes
 * Boolean.FALSE to the captured model's inProgress.g, and returns that model.
 */
package app.profile;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import kotlin.jvm.functions.Function1;

final class ClearProgressMapper implements Function1 {
    final UserProfileBindingModel model;

    ClearProgressMapper(UserProfileBindingModel model) {
        this.model = model;
    }

    public final UserProfileBindingModel clearProgress(ProfileRequestGroup it) {
        model.inProgress.g(Boolean.FALSE);
        return model;
    }

    @Override
    public Object invoke(Object p1) {
        return clearProgress((ProfileRequestGroup) p1);
    }
}
