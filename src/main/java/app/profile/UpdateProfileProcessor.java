/*
 * Applies an UpdateProfileModel to the current account's profile and sends the result to the
 * server. The account is read from the provider on each call, UserProfileMapper.update builds the
 * new profile, and UpdateProfileFunction performs the request. After success, the account is
 * written back to the repository before the server response is emitted.
 */
package app.profile;

import app.account.AccountRepository;
import app.core.log.Logger2;

import io.reactivex.functions.Function;

import com.loginradius.androidsdk.response.UpdateProfileResponse;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Provider;

public final class UpdateProfileProcessor implements Function {
    private final String apiKey;
    private final Provider accountProvider;
    private final AccountRepository accountRepo;

    public UpdateProfileProcessor(String apiKey, Provider accountProvider, AccountRepository accountRepo) {
        this.apiKey = apiKey;
        this.accountProvider = accountProvider;
        this.accountRepo = accountRepo;
    }

    @Override
    public Object apply(Object model) {
        return updateProfile((UpdateProfileModel) model);
    }

    public Observable updateProfile(UpdateProfileModel model) {
        // If the provider returns a null account, this line throws NullPointerException before any
        // stream exists.
        LoginRadiusAccount account = (LoginRadiusAccount) accountProvider.get();
        LoginRadiusUltimateUserProfile profile = account.getProfile();

        Logger2.getInstance().info("LoginRadiusUpdateProfileObservableFactory", "Observable.just(profile.update(model))");

        Function1 updateFunction = new UpdateProfileFunction(account);
        // Observable.just evaluates its argument immediately, so the profile update is computed
        // when updateProfile is called, not when the stream is subscribed.
        return Observable.just(UserProfileMapper.update(profile, model))
                .flatMap(o -> (ObservableSource) updateFunction.invoke(o))
                .map(o -> {
                    // Runs only after the server reports success; a failure bypasses this step and
                    // leaves the repository unchanged.
                    accountRepo.put("ApplicationUser", account);
                    return ((UpdateProfileResult) o).getResult();
                });
    }

    /**
     * Holds the update response together with the submitted profile; only the response is exposed.
     */
    public static final class UpdateProfileResult {
        private UpdateProfileResponse result;
        private final LoginRadiusUltimateUserProfile profile;

        public UpdateProfileResult(UpdateProfileResponse result, LoginRadiusUltimateUserProfile profile) {
            this.result = result;
            this.profile = profile;
        }

        public final UpdateProfileResponse getResult() {
            return result;
        }
    }
}
