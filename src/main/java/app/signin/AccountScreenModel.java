/*
 * Holds the sign-in and account screen's shared state: two event processors, the form and error
 * binding models, and button-id-to-action maps. It also provides factories for the objects that
 * wire them together. The factories cover credential suppliers, snackbar lookups, text-input
 * dialogs, a password complexity validator and a click presenter. The as* methods return the same
 * processor instances under narrower types, so events pushed through a returned subscriber reach
 * whoever subscribes to the matching Flowable.
 */
package app.signin;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;
import auth.AuthProvider;
import app.auth2.Callback2;
import app.auth2.CredentialPair;
import app.auth2.CredentialSupplier;
import app.auth2.SnackbarProvider;
import app.analytics3.RemoteConfigManager;
import app.ui3.ServiceRegistry;
import app.ui3.TextInputDialog;
import app.di4.ResourceUtils;

import io.reactivex.functions.Function;

import com.google.android.material.snackbar.Snackbar;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.LoginRadiusUserAccountSettingsConfig;
import com.rensavel.weathereyeandroid.unified.fragments.FragmentSignUpSignIn;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountSelectionFieldsValidator;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import java.util.HashMap;
import java.util.Map;

import validation.EmailErrorConsumer;
import validation.PasswordErrorConsumer;

import password.PasswordComplexityValidator;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import rxprocessors.EventProcessor;
import streams.EventSubscriber;

public class AccountScreenModel {
    /**
     * Both processors are created once per model, and every getter or as* call returns these same
     * instances.
     */
    private EventProcessor validationSubject;
    private EventProcessor resultSubject;

    private SignInSignUpModelBinding signInModel;
    private SignInSignUpErrorModelBinding signInErrorModel;
    private MyAccountErrorModelBinding accountErrorModel;

    /**
     * Keyed by view id. The primary map holds each button's provider key and the secondary map its
     * display name, which the click tracker receives.
     */
    private Map primaryActions;
    private Map secondaryActions;

    public AccountScreenModel() {
        validationSubject = EventProcessor.create();
        resultSubject = EventProcessor.create();
        signInModel = new SignInSignUpModelBinding();
        signInErrorModel = new SignInSignUpErrorModelBinding();
        accountErrorModel = new MyAccountErrorModelBinding();

        primaryActions = new HashMap();
        primaryActions.put(R.id.button_signin, AuthProvider.EMAIL.key);

        secondaryActions = new HashMap();
        secondaryActions.put(R.id.button_signin, AuthProvider.EMAIL.displayName);
    }

    /**
     * A no-op callback returned in place of null, so callers can always invoke the looked-up
     * action.
     */
    private static class EmptyAction implements Callback2 {
        @Override
        public void onComplete() {

        }
    }

    /**
     * The key passed to the returned function is cast to String, so a non-String key throws
     * ClassCastException.
     */
    static Function actionLookup(Map actions) {
        return key -> lookupAction(actions, (String) key);
    }

    /**
     * Example: a missing key returns a fresh EmptyAction on every call rather than a shared
     * instance.
     */
    private static Callback2 lookupAction(Map actions, String key) {
        return  actions.containsKey(key)
                ?  (Callback2) actions.get(key)
                :  new AccountScreenModel.EmptyAction();
    }

    /**
     * The supplier reads the email and password bindings only when it is invoked, so it sees
     * whatever the user has typed by then, not the values at creation time.
     */
    CredentialSupplier createSignInAction() {
        return ()->buildSignInRequest();
    }

    private CredentialPair buildSignInRequest() {
        String username = (String) signInModel.getEmail().get();
        String password = (String) signInModel.getPassword().get();
        return new CredentialPair(username, password);
    }

    Map getActions() {
        return primaryActions;
    }

    String getClientId() {
        return "YOUR_CLIENT_ID";
    }
    SignInSignUpErrorModelBinding getSignInErrorModel() {
        return signInErrorModel;
    }

    ServiceRegistry createMapSource(Map actions) {
        return new ServiceRegistry(actions);
    }

    int getSnackbarRootId() {
        return R.id.snackbar_root;
    }

    /**
     * The email prompt must be filled in and is checked with EmailErrorConsumer before it can be
     * confirmed.
     */
    Observable buildSocialEmailPromptDialog(Context context) {
        PasswordInputField input = new PasswordInputField("", context.getString(R.string.my_account_social_email_prompt));
        input.setRequired(true);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint2(context.getString(R.string.email_hint_text));
        input.setValidator(new EmailErrorConsumer());
        input.setPositiveText(context.getString(R.string.confirm));
        input.setNegativeText(context.getString(android.R.string.cancel));
        return TextInputDialog.create(context, input);
    }

    String getVerificationTemplate(Context context) {
        return context.getString(R.string.verification_template);
    }

    /**
     * Adds no behaviour and passes all four arguments unchanged to LoginRequest.
     */
    public static class AccountDialog extends  LoginRequest{
        public AccountDialog(Context context, CredentialSupplier credentials, EventSubscriber successSubscriber, EventSubscriber errorSubscriber) {
            super(context, credentials, successSubscriber, errorSubscriber);
        }
    }

    /**
     * Unlike the other dialogs, this one is not required and sets no input type, hint or
     * validator, so it works only as a confirm or cancel prompt.
     */
    Observable buildDeleteSocialAccountDialog(Context context) {
        PasswordInputField input = new PasswordInputField("", context.getString(R.string.my_account_social_delete_account_confirmation));
        input.setRequired(false);
        input.setPositiveText(context.getString(R.string.confirm));
        input.setNegativeText(context.getString(android.R.string.cancel));
        return TextInputDialog.create(context, input);
    }

    /**
     * Requires input but sets no validator, so any non-empty text can be confirmed.
     */
    Observable buildPasswordDialog(Context context) {
        PasswordInputField input = new PasswordInputField("", context.getString(R.string.my_account_delete_account_confirmation));
        input.setRequired(true);
        input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint2(context.getString(R.string.my_account_enter_password_to_confirm));
        input.setPositiveText(context.getString(R.string.confirm));
        input.setNegativeText(context.getString(android.R.string.cancel));
        return TextInputDialog.create(context, input);
    }

    Observable buildEditProfilePasswordDialog(Context context) {
        PasswordInputField input = new PasswordInputField("", context.getString(R.string.my_account_edit_profile_confirmation_error));
        input.setRequired(true);
        // TYPE_CLASS_TEXT combined with the password variation, together with the transformation
        // method on the next line, masks the typed characters. PasswordErrorConsumer then
        // validates the entry.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        input.setHint2(context.getString(R.string.password_hint_text));
        input.setValidator(new PasswordErrorConsumer());
        input.setPositiveText(context.getString(R.string.confirm));
        input.setNegativeText(context.getString(android.R.string.cancel));
        return TextInputDialog.create(context, input);
    }


    /**
     * The snackbar is located only when the provider is called, so the fragment must be attached
     * at that moment.
     */
    SnackbarProvider createSnackbarAction(int elementId, FragmentSignUpSignIn fragment) {
        return () -> findSnackbar(fragment, elementId);
    }

    String getVerificationUrl(Context context) {
        return context.getString(R.string.verification_url);
    }

    SignInSignUpModelBinding getSignInModel() {
        return signInModel;
    }
    MyAccountErrorModelBinding getAccountErrorModel(){return accountErrorModel;}
    /**
     * The validator's rules come from the LoginRadiusUserAccountSettingsConfig fetched through the
     * remote config manager at call time.
     */
    PasswordComplexityValidator createUserAccountSettings(RemoteConfigManager props) {
        LoginRadiusUserAccountSettingsConfig config = props.getConfig(LoginRadiusUserAccountSettingsConfig.class);
        return new PasswordComplexityValidator(config);
    }

    /**
     * No wrapping: the processor itself is returned as a subscriber, as are the two Flowable views
     * below.
     */
    EventSubscriber asSubscriber(EventProcessor subject) {
        return subject;
    }
    Flowable asFlowableResults(EventProcessor subject) {
        return subject;
    }
    Flowable asFlowable(EventProcessor subject) {
        return subject;
    }
     EventProcessor getValidationSubject() {
        return validationSubject;
    }
     EventProcessor getResultSubject() {
        return resultSubject;
    }

   EventSubscriber asErrorSubscriber(EventProcessor subject) {
        return subject;
   }

    /**
     * The tracker shares this model's signInModel instance and gets the display-name map, not the
     * provider-key map.
     */
    SignInSignUpTracker createPresenter(AnalyticsTracker mTracker) {
        return new SignInSignUpTracker(signInModel, secondaryActions, new SingleClickTracker(mTracker));
   }
   Function createProfileValidator(UserProfileBindingModel userProfileBindingModel) {
        return new MyAccountSelectionFieldsValidator(userProfileBindingModel);
   }

    private static Snackbar findSnackbar(FragmentSignUpSignIn fragment, int elementId) {
        // fragment.getActivity() is dereferenced directly, so a detached fragment throws
        // NullPointerException here.
        View decorView = fragment.getActivity().findViewById(elementId);
        return ResourceUtils.makeSnackbar(decorView, "");
    }

}
