/*
 * Builds the stream that drives a profile save from the binding model. It marks the model in
 * progress and maps it to a request, then runs validation, profile fetching and request processing
 * in that order. Finally it clears the progress flag and emits the model.
 */
package app.profile;

import app.serialization.ValueConverter;

import io.reactivex.functions.Function;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

public final class UserProfileObservableBuilder implements ValueConverter {
    private final Function requestMapper;
    private final Function requestProcessor;
    private final Function fetchProfileProcessor;
    private final Function validator;

    public UserProfileObservableBuilder(Function requestMapper, Function requestProcessor, Function fetchProfileProcessor, Function validator) {
        this.requestMapper = requestMapper;
        this.requestProcessor = requestProcessor;
        this.fetchProfileProcessor = fetchProfileProcessor;
        this.validator = validator;
    }

    @Override
    public Object convert(Object model) {
        return buildObservable((UserProfileBindingModel) model);
    }

    private static UserProfileBindingModel markInProgress(UserProfileBindingModel model) {
        model.inProgress.g(Boolean.TRUE);
        return model;
    }

    public Observable buildObservable(UserProfileBindingModel model) {
        Function1 clearProgress = new ClearProgressMapper(model);
        // fromCallable defers marking until subscription. Each concatMap finishes one inner stream
        // before starting the next, which keeps items in order. An error at any stage goes
        // straight to the subscriber and bypasses the final clearProgress map.
        return Observable.fromCallable(() -> markInProgress(model))
                .map(requestMapper)
                .concatMap(validator)
                .concatMap(fetchProfileProcessor)
                .concatMap(requestProcessor)
                .map(o -> clearProgress.invoke(o));
    }
}
