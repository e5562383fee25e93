package app.profile;

import app.account.AccountRepository;
import app.serialization.ValueConverter;
import app.signin.AccountExtensions;

import bt.o_2;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import us.s_2;
import us.u_2;
import us.x_2;

import vt.a_2;

/**
 * Binds a newly loaded profile into the binding model given to apply and stores that profile on
 * the saved account.
 */
public final class UserProfileProcessor implements o_2 {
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

    public s_2 loadProfile(UserProfileBindingModel inModel) {
        // The value passed through just is not read by the lambda; inModel is used directly, so
        // the result is always the same model object.
        return s_2.just(inModel)
                .flatMap(it -> s_2.create(emitter -> emitProfile(inModel, emitter)));
    }

    // Loads the profile and its custom object together, then updates the stored account.
    private void emitProfile(UserProfileBindingModel inModel, u_2 emitter) {
        // Both converters receive the same profileToken, but only the profile result is used; the
        // custom object value is ignored.
        s_2 observable = s_2.zip((x_2) profileObservableBuilder.convert(profileToken),
                (x_2) customObjectObservableBuilder.convert(profileToken),
                (profile, customObject) -> bindAccount(inModel, (LoginRadiusUltimateUserProfile) profile))
                .observeOn(a_2.b());
        EmitNextAction onNext = new EmitNextAction(emitter);
        EmitErrorAction onError = new EmitErrorAction(emitter);
        observable.subscribe(o -> onNext.invoke(o), o -> onError.invoke(o));
    }

    private UserProfileBindingModel bindAccount(UserProfileBindingModel inModel, LoginRadiusUltimateUserProfile profile) {
        // If no account is stored under "ApplicationUser", nothing is saved or bound and the model
        // is returned unchanged.
        LoginRadiusAccount account = (LoginRadiusAccount) accountRepo.get("ApplicationUser");
        if (account != null) {
            account.setProfile(profile);
            // This key must match the one read above and the one UpdateProfileProcessor writes.
            accountRepo.put("ApplicationUser", account);
            AccountExtensions.bindProfile(inModel, profile, account);
        }
        return inModel;
    }
}
