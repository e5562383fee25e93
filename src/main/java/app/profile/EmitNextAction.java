package app.profile;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import ku.l_2;

import us.u_2;

import zt.g0_2;

final class EmitNextAction implements l_2 {
    final u_2 emitter;

    EmitNextAction(u_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Sends the model and then completes, so each emitter carries one result.
     */
    public final void onEmit(UserProfileBindingModel model) {
        emitter.onNext(model);
        emitter.onComplete();
    }

    @Override
    public Object invoke(Object p1) {
        onEmit((UserProfileBindingModel) p1);
        return g0_2.a;
    }
}
