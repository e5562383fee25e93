/*
 * Gathers the static factories and nested classes that connect social sign-in to the account
 * screen: snackbar actions for sign-in errors, login and account-deletion helpers, and the profile
 * binding model. In the pipeline, SignInIntentMapper turns an activity result into an AuthProvider
 * with status 1. SocialSignInTransformer then routes signed-in providers to per-provider
 * transformers and completes the callbacks of pending ones. UserProfileFlowable loads a provider
 * profile into a SignInEvent, and AccountSaveTransformer stores that event's account under
 * ApplicationUser, the key that the deletion flow and buildUserProfileBindingModel read back.
 * SocialSignInConsumer then either posts a SignedInEvent or runs a mapped error action.
 */
package app.signin;

import app.auth2.Action;
import app.auth2.AuthAction;
import app.auth2.AuthSession;
import app.auth2.Callback2;
import app.auth2.DeleteAccountFlow;
import app.auth2.ShowSnackbarAction;
import app.auth2.SnackbarProvider;

import app.di4.ActivityResultData;

import app.model.SignedInEvent;

import app.privacy.gdpr.GdprManager;

import app.serialization.ValueConverter;

import app.core.log.Logger2;

import io.reactivex.flowables.GroupedFlowable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.helper.LoginRadiusSDK;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentMyAccount;
import com.rensavel.weathereyeandroid.unified.newzulu.NewZuluUserService;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import login.LoginHelper;

import sott.SottGenerator;

import storage.AccountRepository;

import user.deletion.UserDeleter;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Publisher;

public abstract class SocialSignInHelper {

    private static final String TAG = "w";
    /**
     * Static application object handed to every LoginAction that createAccountSaveFlow builds.
     */
    private static TwnApplication application;
    /**
     * Shared do-nothing action, used as the button callback for snackbars whose button only
     * dismisses them.
     */
    private static final Action noopAction = SocialSignInHelper::doNothing;

    static String getTag() {
        return TAG;
    }

    /**
     * The returned consumer closes over the map and the model; each throwable it receives goes to
     * handleSocialSignInError.
     */
    static Consumer<Throwable> socialSignInErrorConsumer(final Map<Integer, Action> providerErrorMap, final SignInSignUpModelBinding model) {
        return throwable -> handleSocialSignInError(model, providerErrorMap, throwable);
    }

    static LoginAction createAccountSaveFlow(String consent, String profile, String fragment) {
        return new LoginAction(application, fragment);
    }

    static UserDeleter createUgcUserFlowFactory(final NewZuluUserService zuluUserService, final String ugcUserId) {
        return new UserDeleter(zuluUserService, ugcUserId);
    }

    static DeleteAccountFlow createAccountSaveTransformer(final FragmentMyAccount fragment, final AuthSession authSession,
                                                          final LoginAction loginAction, final UserDeleter userDeleter, final AccountRepository accountRepository) {
        // The stored ApplicationUser account is cast to LoginRadiusAccount to get the deleter's
        // token; if the repository returns null for that key, getAccessToken throws
        // NullPointerException.
        AccountDeleter accountDeleter = new AccountDeleter(((LoginRadiusAccount) accountRepository.get("ApplicationUser")).getAccessToken());
        return new DeleteAccountFlow(fragment.L(), authSession, loginAction, userDeleter, accountDeleter, accountRepository);
    }

    /**
     * A message-only snackbar: the action is null and 0 stands in for the button label resource.
     */
    static Action serverErrorDialog(SnackbarProvider provider) {
        return new ShowSnackbarAction(provider, R.string.server_error, null, 0);
    }

    static SottGenerator createLoginRequest() {
        return new SottGenerator();
    }

    /**
     * Each call pairs the given SottGenerator with new web and native login instances from the
     * LoginRadius SDK.
     */
    static LoginHelper createLoginTransformer(final SottGenerator provider) {
        return new LoginHelper(provider, new LoginRadiusSDK.WebLogin(), new LoginRadiusSDK.NativeLogin());
    }

    static Action emailNotVerifiedDialog(SnackbarProvider provider) {
        return new ShowSnackbarAction(provider, R.string.cnp_account_email_not_verified, null, 0);
    }

    static Action invalidLoginDialog(SnackbarProvider provider) {
        // The only snackbar here that is built with a fifth argument, 3000.
        return new ShowSnackbarAction(provider, R.string.cnp_account_login_invalid_error, null, 0, 3000);
    }

    static Action invalidPasswordDialog(SnackbarProvider provider) {
        // Pairs the message with an android.R.string.ok button whose action is the shared no-op.
        return new ShowSnackbarAction(provider, R.string.cnp_account_login_invalid_password_error, noopAction, android.R.string.ok);
    }

    static int requestCode() {
        return 105;
    }

    /**
     * compose applies the transformer before subscribing, so onNext and onError see the
     * transformed stream; the caller owns the returned Disposable.
     */
    static Disposable subscribeSignInFlow(Flowable stream, Consumer onNext, Consumer onError, FlowableTransformer transformer) {
        return stream.compose(transformer).subscribe(onNext, onError);
    }

    static Action tooManyAttemptsDialog(SnackbarProvider provider) {
        return new ShowSnackbarAction(provider, R.string.cnp_account_login_too_many_attempts, noopAction, android.R.string.ok);
    }

    /**
     * Always returns a model with the GDPR flag set. Profile, provider and social fields are
     * filled only when a stored ApplicationUser account has a non-null profile.
     */
    static UserProfileBindingModel buildUserProfileBindingModel(AccountRepository accountRepository, Function<String, Boolean> socialProviderMapper, GdprManager gdprManager) {
        UserProfileBindingModel userProfileBindingModel = new UserProfileBindingModel();
        userProfileBindingModel.setGDPRUser(gdprManager.isGdprUser());

        LoginRadiusAccount account = (LoginRadiusAccount) accountRepository.get("ApplicationUser");

        if (account != null) {
            LoginRadiusUltimateUserProfile profile = account.getProfile();

            if (profile != null) {
                UserProfileBinder.bindProfile(userProfileBindingModel, profile, account);

                String provider = account.getProvider();

                // A null provider becomes an empty string, so both toLowerCase and the mapper
                // receive a non-null value.
                if (provider == null) {
                    provider = "";
                }

                // Lower-casing with a fixed locale keeps the stored provider name independent of
                // the device's default locale.
                userProfileBindingModel.setProvider(provider.toLowerCase(Locale.CANADA));

                try {
                    // The mapper receives the provider as stored, not the lower-cased copy. Any
                    // exception from the mapper or the setter is logged and leaves the social
                    // field untouched, while the rest of the model is still returned.
                    Boolean isSocial = socialProviderMapper.apply(provider);
                    userProfileBindingModel.getSocial().g(isSocial);
                } catch(Exception ex) {
                    Logger2.getInstance().errorWithThrowable(TAG, "Error while setting social provider!", ex);
                }
            }
        }
        return userProfileBindingModel;
    }

    static Action accountEmailNotAddedDialog(SnackbarProvider provider) {
        return new ShowSnackbarAction(provider, R.string.lr_account_cannot_add_email, null, 0);
    }

    /**
     * Whatever the throwable is, only the action stored under key 1 runs. A missing key or a null
     * value is skipped, and the error is always logged after the in-progress field is updated.
     */
    private static void handleSocialSignInError(final SignInSignUpModelBinding model, final Map<Integer, Action> providerErrorMap, final Throwable throwable) {
        model.getInProgress().g(false);

        if(providerErrorMap.containsKey(1)) {
            final Action errorAction = providerErrorMap.get(1);
            if (errorAction != null) {
                errorAction.execute();
            }
        }

        Logger2.getInstance().errorWithThrowable(TAG, "SocialSignInErrorConsumer: ", throwable);
    }

    private static void doNothing(){
        return;
    }

    static abstract class SignInResultHolder {
        private boolean signedIn;
        private int code;
        private String provider;

        public int getCode() {
            return code;
        }

        public String getProvider() {
            return provider;
        }

        public void setSignedIn(boolean b) {
            signedIn = b;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }
    }

    /**
     * Handles each AuthProvider update. The binding's in-progress field is updated first; then
     * success is announced or an error action is run.
     */
    public static class SocialSignInConsumer
            implements Consumer<AuthProvider> {

        private SignInSignUpModelBinding binding;
        private Map<Integer, Action> map;

        SocialSignInConsumer(final SignInSignUpModelBinding binding, final Map<Integer, Action> map, final int providerError) {
            this.binding = binding;
            this.map = map;
        }

        public void consume(final AuthProvider provider) {
            binding.getInProgress().g(provider.isInProgress());

            // Success needs no error and data that is neither null nor the shared noProvider
            // marker. An update without error but with null or noProvider data triggers nothing.
            if (!provider.hasError() && provider.getData() != null && provider.getData() != AuthProvider.noProvider) {
                EventBus.getDefault().post(new SignedInEvent());
            } else if (provider.hasError()) {
                // On error, the data's count selects the action. Example: count 3 runs map.get(3)
                // if one is stored, while null data or an unmapped count does nothing.
                final AuthProvider.ProviderData data = (AuthProvider.ProviderData) provider.getData();
                if(data != null){
                    final Action errorAction = map.get(data.count);
                    if (errorAction != null) {
                        errorAction.execute();
                    }
                }
            }
        }

        @Override
        public void accept(final AuthProvider provider) {
            consume(provider);
        }
    }

    public static class SignInIntentMapper
            implements Function<ActivityResultData, AuthProvider> {


        SignInIntentMapper() {
        }

        @Override
        public AuthProvider apply(ActivityResultData source) {
            return mapIntent(source);
        }

        /**
         * With result data, the provider and accesstoken extras build the AuthProvider; without
         * data, AuthProvider(null, 8) is built instead. In both cases the status becomes 1, the
         * value that SocialSignInTransformer.isSignedIn checks for.
         */
        public AuthProvider mapIntent(ActivityResultData source) {
            String provider, accessToken;
            AuthProvider authProvider;

            if(source.data != null) {
                provider = source.data.getStringExtra("provider");
                accessToken = source.data.getStringExtra("accesstoken");
                authProvider = new AuthProvider(provider, accessToken);
            } else {
                authProvider = new AuthProvider(null, 8);
            }

            authProvider.setStatus(1);
            return authProvider;
        }
    }

    public static class UserProfileFlowableFactory implements ValueConverter<AuthProvider, FlowableOnSubscribe<SignInEvent>> {
        private String value;

        public UserProfileFlowableFactory(String value){
            this.value = value;
        }

        public FlowableOnSubscribe<SignInEvent> createUserProfileFlowable(AuthProvider args) {
            return new UserProfileFlowable(args);
        }

        @Override
        public FlowableOnSubscribe<SignInEvent> convert(AuthProvider args) {
            return createUserProfileFlowable(args);
        }
    }
    /**
     * Each subscription performs one profile read. Success emits one SignInEvent carrying a
     * signed-in account, and failure forwards the throwable; onComplete is not called here.
     */
    static class UserProfileFlowable implements FlowableOnSubscribe<SignInEvent>{

        private AuthProvider authProvider;

        public UserProfileFlowable(AuthProvider authProvider) {
            this.authProvider = authProvider;
        }

        @Override
        public void subscribe(final FlowableEmitter<SignInEvent> emitter) {
            // The token is taken from the provider data's type field; the data must be a
            // ProviderData, or the cast throws ClassCastException.
            String accessToken = ((AuthProvider.ProviderData) this.authProvider.getData()).type;

            AuthenticationAPI profileApi = new AuthenticationAPI();

            QueryParams params = new QueryParams();
            params.setAccess_token(accessToken);
            params.setProvider(this.authProvider.getName());
            // Results arrive through the AsyncHandler callbacks, so emission happens whenever the
            // SDK invokes them, possibly after subscribe has returned.
            profileApi.readAllUserProfile(params, new AsyncHandler<LoginRadiusUltimateUserProfile>() {
                @Override
                public void onSuccess(LoginRadiusUltimateUserProfile response) {
                    Logger2.getInstance().debug(SocialSignInHelper.getTag(), "UserProfileFlowable.profileApi.onSuccess: ");
                    // The account combines the provider name, the token used for the request and
                    // the returned profile.
                    LoginRadiusAccount account = new LoginRadiusAccount(authProvider.getName(), accessToken, response);
                    account.setSignedIn(true);
                    SignInEvent event = new SignInEvent(authProvider, account);
                    emitter.onNext(event);
                }

                @Override
                public void onFailure(Throwable error, String errorCode) {
                    emitter.onError(error);
                }
            });
        }
    }

    public static class SocialSignInTransformer
            implements FlowableTransformer {
        private final Function<String, Callback2> callbackMapper;
        private final Flowable signInStream;
        private final Flowable otherStream;
        private final Map<String, Function> providers;
        private Function flatMapper;

        SocialSignInTransformer(final Function<String, Callback2> callbackMapper,
                                final Flowable signInStream,
                                final Flowable eventStream,
                                final Map<String, Function> apiTransformers,
                                Function flatMapper) {
            this.callbackMapper = callbackMapper;
            this.signInStream = signInStream;
            this.otherStream = eventStream;
            this.providers = apiTransformers;
            this.flatMapper = flatMapper;

        }

        @Override
        public Flowable apply(Flowable downStream) {
            // Built from signInStream rather than the upstream. isSignedIn (status 1) is the
            // predicate given to q and the action name is the key given to C. Each GroupedFlowable
            // then goes to applyProviderTransformer before flatMapper is applied with s.
            Flowable providerStream =
                    signInStream.q(provider -> isSignedIn((AuthProvider) provider))
                            .C(action -> ((AuthAction) action).getName())
                            .s(group -> applyProviderTransformer((GroupedFlowable) group))
                            .s(flatMapper);

            // Upstream providers are tested with isSignInPending (status 0) and then passed to
            // markSignedIn.
            Flowable eventStream = downStream.q(provider -> isSignInPending((AuthProvider) provider))
                    .F(provider -> markSignedIn((AuthProvider) provider));

            // The upstream-derived stream, the provider stream and otherStream are passed together
            // to G to form the single result.
            return Flowable.G(eventStream,
                    providerStream,
                    otherStream);
        }

        private static boolean isSignedIn(AuthProvider p) {
            return (p.getStatus() == 1);
        }

        // Routes a group to the transformer registered for its provider name.
        private Publisher applyProviderTransformer(GroupedFlowable group) throws IllegalAccessException {
            // The lookup lower-cases the key with a fixed locale, so a key X() value of "Abc"
            // finds the transformer registered as "abc". Registration keys must therefore be lower
            // case, and an unknown name throws with its original spelling.
            Function transformer = providers.get(((String) group.X()).toLowerCase(Locale.CANADA));
            if (transformer == null) {
                throw new IllegalAccessException("Unsupported provider: " + (String) group.X());
            }
            return group.s(transformer);
        }

        private static boolean isSignInPending(AuthProvider p) {
            return (p.getStatus() == 0);
        }

        /**
         * The provider name is the key given to callbackMapper; onComplete runs before the
         * provider is flagged signed in, and an exception from either step propagates out of the
         * lambda.
         */
        private AuthProvider markSignedIn(final AuthProvider provider) throws Exception {
            String authToken = provider.getName();
            Callback2 callback = callbackMapper.apply(authToken);
            callback.onComplete();
            provider.setSignedIn(true);

            return provider;
        }
    }

    public static class AccountSaveTransformer
            implements FlowableTransformer {
        private final AccountRepository accountRepository;

        AccountSaveTransformer(AccountRepository accountRepository) {

            this.accountRepository = accountRepository;
        }

        /**
         * Save the account
         *
         * @param p the SignInEvent
         * @return the same SignInEvent
         */
        private SignInEvent saveAccount(final SignInEvent p) {
            // Every event that passes through overwrites the single ApplicationUser entry, so the
            // last event wins.
            accountRepository.save("ApplicationUser", p.account);
            return p;
        }

        @Override
        public Publisher apply(Flowable downStream) {
            return downStream.F(event -> saveAccount((SignInEvent) event));
        }
    }

}
