/*
 * Drives a combined sign-in and sign-up screen. It inflates a data-bound layout and turns the text
 * fields and the privacy checkbox into reactive streams. Those streams are combined through a form
 * validator that writes its verdict into the model's form-valid flag. Clicks go to a separate
 * listener object created in onCreate, which calls back into the package-visible fields and
 * methods here to reset the form, switch validation modes, show dialogs and record analytics. The
 * model's sign-in flag is the shared switch: it picks the privacy wording, the analytics event
 * names and which validator the listener rebinds. Injection in onAttach must run before onCreate
 * and onCreateView, which read the injected fields.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.Observable.OnPropertyChangedCallback;
import androidx.fragment.app.FragmentActivity;

import app.account.handler.ForgotPasswordController;
import app.analytics3.RemoteConfigManager;
import app.core.log.Logger2;
import app.core2.DispatcherSet;
import app.di4.ActivityResultData;
import app.di4.ResourceUtils;
import app.privacy.gdpr.ConsentActions;
import app.privacy.gdpr.GdprManager;
import app.ui.binding2.SignInSignUpBinding;

import functions.Consumer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInFormValidator;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignUpFormValidator;

import injection.AndroidSupportInjection;

import analytics2.FirebaseTracker;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;

import login.LoginHelper;

import customtabs.CustomTabsIntent;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import signin.SignInSignUpHandler;

import validation.PasswordComplexityValidator;

import reactive.BackpressureMode;
import reactive.PostSignInEventStream;

import rxandroid.AppSchedulers;

import subscribers.BooleanObserver;

import disposables.CompositeDisposable;
import disposables.Disposable;

public class FragmentSignUpSignIn extends FragmentScreen {

    /**
     * Log tag used both here and by the listener class.
     */
    static final String TAG = FragmentSignUpSignIn.class.getSimpleName();
    /**
     * Taken from the application singleton in the constructor rather than injected, so it is set
     * even before onAttach runs.
     */
    private final AnalyticsTracker analyticsProvider;
    private final FirebaseTracker eventLogger;
    /**
     * Holds the injected lifecycle disposable and the sign-up request chain. onDestroyView clears
     * it, which disposes them while leaving the container usable if a new view is created.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    TextInputLayout firstNameLayout;
    TextInputLayout emailLayout;
    private TextInputEditText confirmPasswordField;

    CheckBox privacyCheckBox;
    private TextView privacyTextView;
    private TextView privacyErrorTextView;
    private View forgotPasswordButton;

    private ForgotPasswordController socialLoginHelper;

    NestedScrollView scrollView;

    private SingleViewTracker viewTracker;
    SingleClickTracker analyticsHelper;

    /**
     * Passed to the layout binding as its view model; built in onCreate so it exists before
     * onCreateView hands it to the binding.
     */
    private SignInSignUpHandler clickListener;
    /**
     * These streams are rebuilt in every onCreateView from the current views, and validation
     * subscribes to whichever set is current.
     */
    private PostSignInEventStream firstNameFlow;
    private PostSignInEventStream emailFlow;
    private PostSignInEventStream passwordFlow;
    private PostSignInEventStream confirmPasswordFlow;
    private PostSignInEventStream privacyCheckFlow;
    /**
     * Only one validation subscriber is kept at a time; resubscribeValidation disposes the
     * previous one before creating a replacement.
     */
    private BooleanObserver validationDisposable;
    /**
     * Created lazily and then reused, so repeated calls change the text of one bar instead of
     * stacking new ones.
     */
    private Snackbar snackbar;

    // inject:
    SignInSignUpModelBinding signInSignUpBinding;
    SignInSignUpErrorModelBinding errorBinding;

    Consumer<ActivityResultData> activityResultConsumer;

    RemoteConfigManager configManager;
    GdprManager formValidationState;
    ConsentActions accountRepository;
    PasswordComplexityValidator passwordValidator;
    LoginHelper socialLoginProvider;
    Disposable lifecycleDisposable;
    Consumer<View> signInAction;
    DispatcherSet configProvider;
    Map<String, Integer> socialIdMap;

    /**
     * Fragments need a no-argument constructor so the platform can recreate them; configuration
     * travels in the arguments bundle built by newInstance.
     */
    public FragmentSignUpSignIn() {
        TwnApplication app = TwnApplication.getInstance();
        this.eventLogger = app.getAppSessionManager();
        this.analyticsProvider = app.getAppRatingManager();
    }

    /* Listener for sign in mode changes so we can update the privacy text */
    private OnPropertyChangedCallback signInObserver = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateSignInText();
        }
    };

    /**
     * Any exception while finding the root view or showing the bar is logged and swallowed, so a
     * failed message does not interrupt the sign-up flow that calls this.
     */
    void showVerificationSnackbar() {
        try {
            View v = getHostActivity().findViewById(R.id.snackbar_root);

            if (snackbar == null) {
                snackbar = ResourceUtils.makeSnackbar(v, "");
            }

            snackbar.setText(R.string.cnp_account_email_verification);

            // A bar that is already visible only gets its text replaced, so two verifications in a
            // row show a single bar.
            if (!snackbar.isShown()) {
                snackbar.show();
            }
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error showing SnackBar message", e);
        }
    }

    /**
     * Updates the privacy link text for the current sign in / sign up mode
     */
    private void updateSignInText() {
        String privacyText;
        String signIn = getString(R.string.sign_in_privacy);
        String signUp = getString(R.string.sign_up_privacy);
        // A true flag selects the sign-in wording and a false one the sign-up wording; the result
        // is then turned into links by showPrivacyTextSpans.
        if (signInSignUpBinding.getSignIn().get()) {
            privacyText = signIn;
        } else {
            privacyText = signUp;
        }
        showPrivacyTextSpans(privacyText, privacyTextView);
    }

    void trackToggle() {
        // Called after the flag has been toggled. For example, onSignInToggle sets the flag to
        // true first, so this records "alreadyHaveAccountClick".
        String event = signInSignUpBinding.getSignIn().get() ? "alreadyHaveAccountClick" : "dontHaveAccountClick";
        analyticsHelper.trackCounted(event, "accounts");
    }

    /**
     * Ids other than the four social buttons return without recording anything; the event name
     * also depends on the current mode.
     */
    void trackSocialClick(int id) {
        String event;
        boolean isSignin = signInSignUpBinding.getSignIn().get();
        switch (id) {
            case R.id.button_facebook:
                event = isSignin ? "signInFacebookClick" : "signUpFacebookClick";
                break;
            case R.id.button_google:
                event = isSignin ? "signInGoogleClick" : "signUpGoogleClick";
                break;
            case R.id.button_linkedIn:
                event = isSignin ? "signInLinkedInClick" : "signUpLinkedInClick";
                break;
            case R.id.button_twitter:
                event = isSignin ? "signInTwitterClick" : "signUpTwitterClick";
                break;
            default:
                return;
        }
        analyticsHelper.trackCounted(event, "accounts");
    }

    private void hideKeyboard() {

        // Uses the window's content view for its token; the null checks cover the periods before
        // onCreateView and after onDestroyView, when getView returns null.
        View view = getView() == null ? null : getView().getRootView().findViewById(android.R.id.content);

        if (view != null && getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    void resetPrivacyError() {

        // Restores the neutral tint and hides the error label, undoing highlightPrivacyError.
        privacyCheckBox.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.text_light_secondary_color)));
        privacyErrorTextView.setVisibility(View.GONE);

    }

    private void hideKeyboardFromFocus() {
        if (getHostActivity() != null && getHostActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getHostActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the scroll view still scrolls while the
     * keyboard is hidden on each touch event.
     */
    private boolean onTouchHideKeyboard(View v, MotionEvent event) {
        hideKeyboardFromFocus();
        return false;
    }

    /* Clears the confirm password field when the password is emptied */
    private void clearFieldIfEmpty(CharSequence text) {
        // Runs from the password stream in sign-up mode. Clearing the confirm field also pushes
        // empty text into the confirm-password stream, so the validator sees both fields empty.
        if (TextUtils.isEmpty(text)) {
            confirmPasswordField.setText("");
        }
    }

    /**
     * One listener serves both buttons, and the same string can sit on either one, so the action
     * is chosen by comparing the button label, ignoring case. For example, the account-exists
     * dialog puts forgot-password on the positive button and sign-in-now on the negative one.
     */
    private void onDialogClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_NEGATIVE:

                AlertDialog alert11 = (AlertDialog) dialog;
                TextView neutralButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (neutralButton != null) {
                    if (neutralButton.getText().toString().equalsIgnoreCase(getString(R.string.sign_in_now))) {
                        // Setting the flag triggers signInObserver, which rewrites the privacy
                        // text for sign-in.
                        signInSignUpBinding.getSignIn().set(true);
                    } else if (neutralButton.getText().toString().equalsIgnoreCase(getString(R.string.forgot_password_text))) {
                        forgotPassword();
                    }
                }
                break;
            case AlertDialog.BUTTON_POSITIVE:

                AlertDialog alert22 = (AlertDialog) dialog;
                TextView positiveButton = alert22.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    if (positiveButton.getText().toString().equalsIgnoreCase(getString(R.string.forgot_password_text))) {
                        forgotPassword();
                    } else if (positiveButton.getText().toString().equalsIgnoreCase(getString(R.string.retry))) {
                        // Retry keeps the email and clears only the password.
                        dialog.dismiss();
                        signInSignUpBinding.getPassword().set("");
                    }
                }
                break;
        }
    }

    /**
     * A resource id of 0 or less leaves that button out. For example, showErrorDialogOnUi(message,
     * R.string.ok, 0) shows one OK button; its label matches no branch in onDialogClick, so the
     * dialog simply closes.
     */
    private void showDialog(int message, int positiveText, int negativeText) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getHostActivity());
        builder.setMessage(message);
        DialogInterface.OnClickListener listener = (dialog, which) -> onDialogClick(dialog, which);
        if (positiveText > 0) {
            builder.setPositiveButton(positiveText, listener);
        }
        if (negativeText > 0) {
            builder.setNegativeButton(negativeText, listener);
        }
        builder.create().show();

    }

    /**
     * The sign-in flag is read back in onViewCreated under the same key; both values are stored in
     * the fragment's arguments bundle.
     */
    public static FragmentSignUpSignIn newInstance(boolean issignin, boolean displayMyAccount) {
        FragmentSignUpSignIn fragment = new FragmentSignUpSignIn();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FragmentSignUpSignIn:issignin", issignin);
        bundle.putBoolean("displayMyAccount", displayMyAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unchecking the box emits false on privacyCheckFlow, so sign-in validation re-evaluates with
     * the opt-in missing.
     */
    void resetForm() {
        signInSignUpBinding.reset();
        errorBinding.reset();
        resetPrivacyError();
        privacyCheckBox.setChecked(false);
    }

    /**
     * Called at the start of each bind method, so switching modes never leaves two validators
     * writing to the same form-valid flag.
     */
    private void resubscribeValidation() {
        // clear current validations
        if (validationDisposable != null && !validationDisposable.isDisposed()) {
            validationDisposable.dispose();
        }

        validationDisposable = new BooleanObserver() {
            // Copies the combined validity into the model's form-valid flag.
            public void handleValid(Boolean valid) {
                signInSignUpBinding.getFormValid().set(valid);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.getInstance().errorWithThrowable(TAG, e.getMessage(), e);
            }

            @Override
            public void onNext(Object o) {
                // The combined streams are expected to emit Boolean values; anything else fails
                // this cast.
                handleValid((Boolean) o);
            }
        };
    }

    /**
     * Binds Sign in form validation listeners to observable object. Several listeners will
     * be combined to check form fields validity
     */
    void bindSignInValidation() {
        // Sign-in validation looks only at email, password and the privacy checkbox; first name
        // and confirm password are not part of it.
        resubscribeValidation();

        // Observables:
        PostSignInEventStream
                .combineSignIn(
                        emailFlow,
                        passwordFlow,
                        privacyCheckFlow,
                        new SignInFormValidator(errorBinding, formValidationState))
                .subscribe(validationDisposable);
    }


    /**
     * Binds Sign up form validation listeners to observable object. Several listeners will
     * be combined to check form fields validity
     */
    void bindSignUpValidation() {
        resubscribeValidation();

        // Observed on the main thread because the callback sets text on a view.
        passwordFlow.observeOn(AppSchedulers.mainThread()).subscribe(text -> clearFieldIfEmpty((CharSequence) text));

        // Sign-up validation combines first name, email, password and confirm password; the
        // checkbox is not part of it and is checked at click time instead.
        PostSignInEventStream
                .combineSignUp(
                        firstNameFlow,
                        emailFlow,
                        passwordFlow,
                        confirmPasswordFlow,
                        new SignUpFormValidator(errorBinding, passwordValidator))
                .subscribe(validationDisposable);
    }

    /**
     * A link span that opens its URL in a custom tab, tinted with the primary colour and showing
     * the page title, instead of using the default URLSpan behaviour.
     */
    private static class CustomTabsURLSpan extends URLSpan {

        private final Uri uri;

        private CustomTabsURLSpan(String url) {
            super(url);
            // Parsed once when the span is built, then reused on every click.
            uri = Uri.parse(url);
        }

        @Override
        public void onClick(View aView) {

            ResourceUtils.logLoadTime();

            // The view's context is used for both the colour lookup and the launch, so the tab
            // opens from whatever screen hosts the text.
            new CustomTabsIntent.Builder()
                    .setToolbarColor(ResourceUtils.getColor(aView.getContext(), R.color.colorPrimary))
                    .setShowTitle(true)
                    .build()
                    .launchUrl(aView.getContext(), uri);

            ResourceUtils.logLoadTime();
        }
    }

    void showPrivacyTextSpans(String textHeader, TextView textView) {
        // The privacy URL comes from a consent resource chosen by formValidationState, while the
        // terms URL is a fixed string resource.
        String privacyUrl = getString(formValidationState.getConsentTextResId());

        try {
            SpannableString headerText = SpannableString.valueOf(textHeader);
            String privacyText = getString(R.string.privacyPolicyText);
            int privacyIndex = textHeader.toLowerCase(Locale.CANADA).indexOf(privacyText.toLowerCase(Locale.CANADA));
            CustomTabsURLSpan privacySpan = new CustomTabsURLSpan(privacyUrl);

            headerText.setSpan(privacySpan, privacyIndex, privacyIndex + privacyText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String termText = getString(R.string.termsOfUseText);
            int termIndex = textHeader.toLowerCase(Locale.CANADA).indexOf(termText.toLowerCase(Locale.CANADA));
            CustomTabsURLSpan termSpan = new CustomTabsURLSpan(getString(R.string.termsOfUseUrlFormat));

            headerText.setSpan(termSpan, termIndex, termIndex + termText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the spans would be drawn but would not receive clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(headerText);

        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, e.getMessage(), e);
            textView.setText(textHeader);
        }
    }

    /**
     * Always true, so both sign-in and sign-up clicks in the listener require the privacy box to
     * be checked.
     */
    boolean isPrivacyOptInRequired() {
        return true;
    }

    /**
     * Results from the reactive sign-up chain may arrive off the main thread, so the dialog is
     * posted to the UI thread. It is skipped when there is no host or the host is finishing, so
     * nothing is shown on a closing window.
     */
    void showErrorDialogOnUi(int message, int positiveText, int negativeText) {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().runOnUiThread(() -> showDialog(message, positiveText, negativeText));
        }
    }

    /**
     * Clears the in-progress flag so it does not stay set while the reset dialog is up. The helper
     * is null until onViewCreated, and the call is skipped in that case.
     */
    void forgotPassword() {
        signInSignUpBinding.getInProgress().set(false);

        if (socialLoginHelper != null) {
            socialLoginHelper.showDialog(getHostActivity());
        }
    }

    void highlightPrivacyError() {
        privacyCheckBox.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.holo_red_light)));
        privacyErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public FirebaseTracker getScreen() {
        return eventLogger;
    }

    @Override
    public String getScreenName() {
        return "signInSignUp";
    }

    /**
     * Reports the view event for the current mode; viewTracker is created in onViewCreated, so
     * this must not run earlier.
     */
    @Override
    public void trackScreen() {
        String screenName = signInSignUpBinding.getSignIn().get() ? "signInView" : "signUpView";
        viewTracker.trackCounted(screenName, "accounts");
    }

    public SignInSignUpModelBinding getSignInSignUpBinding() {
        return signInSignUpBinding;
    }

    /**
     * Hands every activity result to the injected consumer. Exceptions are logged and not
     * rethrown, so a failed auth result does not crash the host.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            activityResultConsumer.accept(new ActivityResultData(requestCode, resultCode, data));
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while handling auth result!", e);
        }
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity context = getHostActivity();
        // lifecycleDisposable comes from injection and is tied to this container, so
        // onDestroyView's clear disposes it.
        disposables.add(lifecycleDisposable);
        // The listener keeps the host activity from this point and uses it to build its dialogs.
        clickListener = new FragmentSignUpSignInListener(this, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout reads the model, the error model, the click listener and the consent
        // presenter through its binding expressions.
        SignInSignUpBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_signin, container, false);
        binding.setModel(signInSignUpBinding);
        binding.setErrorModel(errorBinding);
        binding.setViewModel(clickListener);
        binding.setPresenter(formValidationState);

        View rootView = binding.getRoot();

        // Views:
        scrollView = rootView.findViewById(R.id.nested_scrollview);
        scrollView.setOnTouchListener(this::onTouchHideKeyboard);
        firstNameLayout = rootView.findViewById(R.id.user_firstName_input);
        emailLayout = rootView.findViewById(R.id.user_email_input);
        TextInputEditText firstNameField = rootView.findViewById(R.id.user_firstName);
        TextInputEditText emailAddressField = rootView.findViewById(R.id.user_emailAddress);
        TextInputEditText passwordField = rootView.findViewById(R.id.user_password);
        confirmPasswordField = rootView.findViewById(R.id.user_confirmPassword);
        CheckBox checkBox = rootView.findViewById(R.id.checkbox_privacy_opt_in);

        // Flowables:
        firstNameFlow = RxTextView.textChanges(firstNameField).debounce(1, TimeUnit.SECONDS).toFlowable(BackpressureMode.LATEST);
        emailFlow = RxTextView.textChanges(emailAddressField).debounce(1, TimeUnit.SECONDS).toFlowable(BackpressureMode.LATEST);
        passwordFlow = RxTextView.textChanges(passwordField).debounce(1, TimeUnit.SECONDS).toFlowable(BackpressureMode.LATEST);
        confirmPasswordFlow = RxTextView.textChanges(confirmPasswordField).debounce(1, TimeUnit.SECONDS).toFlowable(BackpressureMode.LATEST);
        privacyCheckFlow = RxCompoundButton.checkedChanges(checkBox).toFlowable(BackpressureMode.LATEST);

        // Sign-in validation is bound first; the listener's toggles later rebind sign-up
        // validation when the mode switches.
        bindSignInValidation();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Disposes the validator and the composite, then removes the flag callback so the model no
        // longer calls into views that are gone.
        validationDisposable.dispose();
        disposables.clear();

        signInSignUpBinding.getSignIn().removeOnPropertyChangedCallback(signInObserver);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the keyboard and dismisses any verification bar that is still
        // showing.
        hideKeyboard();
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        onScreenVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        privacyCheckBox = view.findViewById(R.id.checkbox_privacy_opt_in);
        privacyTextView = view.findViewById(R.id.textview_privacy_opt_in);
        privacyErrorTextView = view.findViewById(R.id.privacy_opt_in_error);
        forgotPasswordButton = view.findViewById(R.id.button_forgot_password);

        // Missing arguments are treated as an empty bundle, so the default is sign-up mode
        // (false).
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        boolean displaySignIn = arguments.getBoolean("FragmentSignUpSignIn:issignin", false);

        socialLoginHelper = new ForgotPasswordController(view.getRootView().findViewById(android.R.id.content));
        // The flag is set before the observer is added, so updateSignInText is called directly
        // afterwards to render the initial wording.
        signInSignUpBinding.getSignIn().set(displaySignIn);

        // The trackers are created here, so the tracking methods must not run before
        // onViewCreated.
        analyticsHelper = new SingleClickTracker(analyticsProvider);
        viewTracker = new SingleViewTracker(analyticsProvider);

        signInSignUpBinding.getSignIn().addOnPropertyChangedCallback(signInObserver);
        updateSignInText();
    }
}
