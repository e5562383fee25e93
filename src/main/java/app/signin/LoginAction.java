/*
 * Turns a stream of LoginRequest2 credentials into login results by calling the LoginRadius login
 * API once per request. It uses the context and email template fixed at construction. Each request
 * gets its own Observable, whose emitter a LoginHandler drives from the asynchronous callback, and
 * flatMap merges these streams.
 */
package app.signin;

import android.content.Context;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class LoginAction implements ObservableTransformer {
    private String emailTemplate;
    private Context context;

    public LoginAction(Context context, String emailTemplate) {
        this.context = context;
        this.emailTemplate = emailTemplate;
    }

    private void performLogin(final LoginRequest2 request,
                              final ObservableEmitter logAction) {
        AuthenticationAPI api = new AuthenticationAPI();
        QueryParams queryParams = new QueryParams();
        queryParams.setEmailTemplate(emailTemplate);
        queryParams.setEmail(request.getEmail());
        queryParams.setPassword(request.getPassword());


        api.login(context, queryParams, new LoginHandler(this, logAction));
    }

    /**
     * Keeps each of the four listed service error codes unchanged and collapses every other code
     * to 1. For example, 970 stays 970, while 0 or 500 becomes 1.
     */
    static int mapErrorCode(int errorCode) {
        switch (errorCode) {
            case 1198:
            case 970:
            case 938:
            case 966:
                return errorCode;
        }
        return 1;
    }

    private ObservableSource createLoginObservable(final LoginRequest2 input) {
        return Observable.create(emitter -> performLogin(input, emitter));
    }

    @Override
    public ObservableSource apply(Observable upstream) {

        return upstream.flatMap((Function<LoginRequest2, ObservableSource>) this::createLoginObservable);
    }
}
