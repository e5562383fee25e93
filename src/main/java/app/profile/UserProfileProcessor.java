/*
 * Reloads the user's profile and custom object for a binding model and copies the profile into
 * both the stored account and the model. Both loads start from the same token and are zipped, and
 * the zip's combiner binds the profile. The resulting model is passed to an outer emitter, which
 * emits it once and completes.
 */
package app.profile;

import app.account.AccountRepository;
import app.serialization.ValueConverter;
import app.signin.AccountExtensions;

import io.reactivex.functions.Function;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import vt.a_2;

public final class UserProfileProcessor implements Function {
    private final AccountRepository accountRepo;
    private final ValueConverter profileObservableBuilder;
    private final ValueConverter customObjectObservableBuilder;
    private final UserProfile profileToken;

    public UserProfileProcessor(AccountRepository accountRepo,
                                ValueConverter profileObservableBuilder,
                                ValueConverter customObjectObservableBuilder,
                                UserProfile profileToken) {
        this.accountRepo = accountRepo;
        this.profileObservableBuilder = profileObservableBuilder;
        this.customObjectObservableBuilder = customObjectObservableBuilder;
        this.profileToken = profileToken;
    }

    @Override
    public Object apply(Object model) {
        return loadProfile((UserProfileBindingModel) model);
    }

    /**
     * The outer create runs emitProfile only when subscribed, so both loads start again for every
     * subscription.
     */
    public Observable loadProfile(UserProfileBindingModel inModel) {
        return Observable.just(inModel)
                .flatMap(it -> Observable.create(emitter -> emitProfile(inModel, emitter)));
    }

    // Loads the profile and its custom object together, then updates the stored account.
    private void emitProfile(UserProfileBindingModel inModel, ObservableEmitter emitter) {
        // zip waits for one item from each source; the custom object only affects timing and is
        // otherwise ignored. If either source ends without emitting, bindAccount is never called.
        Observable observable = Observable.zip((ObservableSource) profileObservableBuilder.convert(profileToken),
                (ObservableSource) customObjectObservableBuilder.convert(profileToken),
                (profile, customObject) -> bindAccount(inModel, (LoginRadiusUltimateUserProfile) profile))
                .observeOn(a_2.b());
        // onNext both emits to and completes the outer emitter; onError skips delivery if the
        // outer stream has been disposed.
        EmitNextAction onNext = new EmitNextAction(emitter);
        EmitErrorAction onError = new EmitErrorAction(emitter);
        observable.subscribe(o -> onNext.invoke(o), o -> onError.invoke(o));
    }

    private UserProfileBindingModel bindAccount(UserProfileBindingModel inModel, LoginRadiusUltimateUserProfile profile) {
        // If no account is stored, the model is returned unchanged, so the stream still emits but
        // the profile is neither saved nor bound.
        LoginRadiusAccount account = (LoginRadiusAccount) accountRepo.get("ApplicationUser");
        if (account != null) {
            account.setProfile(profile);
            accountRepo.put("ApplicationUser", account);
            AccountExtensions.bindProfile(inModel, profile, account);
        }
        return inModel;
    }
}
