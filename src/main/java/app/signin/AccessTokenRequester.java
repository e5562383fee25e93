/*
 * Turns each sign-in event into a lazy publisher that asks the profile reader for a custom object.
 * performLogin runs on every subscription and hands the emitter to a CustomObjectObserver, which
 * alone decides what is emitted or how the publisher ends.
 */
package app.signin;

import app.profile.CustomObjectReader;
import app.profile.UserProfile;

import io.reactivex.functions.Function;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import org.reactivestreams.Publisher;

public class AccessTokenRequester implements Function<SignInEvent, Publisher> {
    private CustomObjectReader loginApi;
    private String accessToken;
    private String provider;

    AccessTokenRequester(String authToken, CustomObjectReader loginApi, String provider) {
        this.loginApi = loginApi;
        this.accessToken = authToken;
        this.provider = provider;
    }

    @Override
    public Publisher apply(SignInEvent t) {
        return requestAccessToken(t);
    }

    /**
     * Each subscription repeats the request; DROP discards values pushed while the subscriber has
     * no outstanding demand instead of buffering them.
     */
    public Publisher requestAccessToken(SignInEvent event) {
        return Flowable.create(
                emitter -> performLogin(event, emitter),
                BackpressureStrategy.DROP);
    }


    private void performLogin(SignInEvent event, FlowableEmitter emitter) {
        // The request profile pairs the signed-in account's own token with the token given at
        // construction.
        loginApi.fetchCustomObject(
                new UserProfile(event.account.getAccessToken(),
                        accessToken)
        ).subscribeOn(vt.a_2.b()).subscribe(new CustomObjectObserver(provider, event, emitter));
    }
}
