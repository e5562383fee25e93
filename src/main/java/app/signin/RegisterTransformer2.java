/*
 * Converts a stream of RegisterRequests into SignUpResults. Each request is flat-mapped into an
 * Observable that calls the LoginRadius register API when subscribed. RegisterCallback then emits
 * one mapped result and completes. Because flatMap subscribes to every inner registration without
 * waiting, results from overlapping requests can arrive in any order.
 */
package app.signin;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.register.Email;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.loginradius.androidsdk.response.register.RegistrationData;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrErrorResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RegisterTransformer2 implements ObservableTransformer {

    /**
     * Only a few error codes get specific statuses. Example: code 970 yields NOT_VERIFIED, 936 or
     * 1030 yield ALREADY_EXIST, 1049 yields SOTT_INVALID. Any other code, or a null response,
     * yields FAILURE.
     */
    protected static SignUpResult mapErrorResponse(LrErrorResponse lrErrorResponse) {
        if (lrErrorResponse!=null) {
            if (lrErrorResponse.getErrorCode() == 936 || lrErrorResponse.getErrorCode() == 1030) {
                return new SignUpResult(SignUpResult.SignUpStatus.ALREADY_EXIST);
            }else if(lrErrorResponse.getErrorCode()==970){
                return new SignUpResult(SignUpResult.SignUpStatus.NOT_VERIFIED);
            }else if(lrErrorResponse.getErrorCode()==1049){
                return new SignUpResult(SignUpResult.SignUpStatus.SOTT_INVALID);
            }
        }
        return new SignUpResult(SignUpResult.SignUpStatus.FAILURE);
    }

    /**
     * The response content is ignored; any successful registration maps to SUCCESS.
     */
    protected static SignUpResult mapSuccess(RegisterResponse response) {
            return new SignUpResult(SignUpResult.SignUpStatus.SUCCESS);
    }

    /**
     * The request's email goes both into the query params and into the registration data as its
     * single "Primary" email entry. The request's sott is passed to register as its own argument,
     * alongside the query params.
     */
    private void registerAccount(final RegisterRequest registerRequest, final ObservableEmitter emitter){
        AuthenticationAPI authenticationApi = new AuthenticationAPI();
        QueryParams queryParams = new QueryParams();
        queryParams.setEmail(registerRequest.getEmail());
        queryParams.setEmailTemplate(registerRequest.getEmailTemplate());
        ArrayList<Email> emails = new ArrayList<>();
        Email email = new Email();
        email.setType("Primary");
        email.setValue(registerRequest.getEmail());
        emails.add(email);
        RegistrationData registrationData = new RegistrationData();
        registrationData.setFirstName(registerRequest.getFirstName());
        registrationData.setEmail(emails);
        registrationData.setPassword(registerRequest.getPassword());
        authenticationApi.register(queryParams, registerRequest.getSott(), registrationData, new RegisterCallback(this,emitter));
    }

    /**
     * Nothing is sent until subscription, and each subscription issues a new register call.
     */
    private ObservableSource createRegistration(final RegisterRequest registerRequest){
       return  Observable.create(emitter -> registerAccount(registerRequest, emitter));
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return  upstream.flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                RegisterRequest request = (RegisterRequest) o;
                return createRegistration(request);
            }
        });
    }
}
