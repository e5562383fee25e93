package app.profile;

import app.serialization.ValueConverter;

import bt.o_2;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import ku.l_2;

import us.s_2;

/**
 * Runs a profile request through mapping, validation, profile fetch and processing, setting the
 * model's progress flag while this happens.
 */
public final class UserProfileObservableBuilder implements ValueConverter {
    private final o_2 requestMapper;
    private final o_2 requestProcessor;
    private final o_2 fetchProfileProcessor;
    private final o_2 validator;

    public UserProfileObservableBuilder(o_2 requestMapper, o_2 requestProcessor, o_2 fetchProfileProcessor, o_2 validator) {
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

    public s_2 buildObservable(UserProfileBindingModel model) {
        l_2 clearProgress = new ClearProgressMapper(model);
        // The flag is set when the callable runs and is cleared only in the last map, after
        // requestProcessor emits a ProfileRequestGroup.
        return s_2.fromCallable(() -> markInProgress(model))
                .map(requestMapper)
                .concatMap(validator)
                .concatMap(fetchProfileProcessor)
                .concatMap(requestProcessor)
                .map(o -> clearProgress.invoke(o));
    }
}
