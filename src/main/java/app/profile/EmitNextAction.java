/*
 * Delivers one UserProfileBindingModel to an ObservableEmitter and then completes it, so the
 * stream yields a single item. The Function1 form returns Unit so it can serve as a Kotlin-style
 * callback.
 */
package app.profile;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;

final class EmitNextAction implements Function1 {
    final ObservableEmitter emitter;

    EmitNextAction(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    public final void onEmit(UserProfileBindingModel model) {
        emitter.onNext(model);
        emitter.onComplete();
    }

    @Override
    public Object invoke(Object p1) {
        onEmit((UserProfileBindingModel) p1);
        return Unit.INSTANCE;
    }
}
