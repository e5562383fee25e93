/*
 * Bridges the LoginRadius async register handler to an RxJava emitter. Every callback emits
 * exactly one SignUpResult and then completes the emitter.
 */
package app.signin;

import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import app.startup2.LrErrorParser;
import io.reactivex.ObservableEmitter;
import kotlinx.serialization.json.Json;
import app.time.ModelJsonCodec;

class RegisterCallback  implements  AsyncHandler {
    final RegisterTransformer2 transformer;
    final ObservableEmitter emitter;
    RegisterCallback(RegisterTransformer2 transformer, ObservableEmitter emitter) {
        this.transformer = transformer;
        this.emitter = emitter;
    }

    public void onRegisterSuccess(RegisterResponse result) {
        emitter.onNext(RegisterTransformer2.mapSuccess(result));
        emitter.onComplete();
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        Json json = ModelJsonCodec.INSTANCE.createJson();
        LrErrorParser parser = LrErrorParser.INSTANCE;
        try {
            final LrErrorResponse response = parser.parseErrorResponse(json, throwable.getMessage());
            emitter.onNext(RegisterTransformer2.mapErrorResponse(response));
        } catch (Exception exception) {
            emitter.onNext(RegisterTransformer2.mapErrorResponse(null));
        } finally {
            emitter.onComplete();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The SDK's untyped result is cast to RegisterResponse, so any other type throws
        // ClassCastException.
        this.onRegisterSuccess((RegisterResponse) result);
    }
}
