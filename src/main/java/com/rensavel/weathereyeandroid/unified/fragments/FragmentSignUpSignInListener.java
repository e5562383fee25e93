/*
 * Handles the clicks from the sign-in and sign-up layout by working on a fragment's
 * package-visible fields and methods. Sign-in checks the privacy opt-in and password complexity
 * before passing the click to the injected sign-in action. Sign-up checks the opt-in, gets a token
 * from the social login provider and builds a register request. That request runs through a
 * reactive chain that updates the form and, on success, records consent. The toggles switch the
 * mode, reset the form and rebind the matching validation, and errors are logged and reported
 * through the fragment's dialog helper.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.log.Logger2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.configuration.model.SocialLoginConfig;

import signin.SignInSignUpHandler;

import register.RegisterRequest;
import app.signin.RegisterTransformer2;
import app.signin.SignUpResult;

import reactive.CompletableResult;
import reactive.DialogObservable;

import app.network3.Resource;

import io.reactivex.schedulers.Schedulers;

import app.di4.ResourceUtils;

import rxandroid.AppSchedulers;

class FragmentSignUpSignInListener implements SignInSignUpHandler {

    final FragmentSignUpSignIn fragment;
    final Activity activity;

    FragmentSignUpSignInListener(FragmentSignUpSignIn fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }


    /**
     * Reached from the password-complexity dialog; it opens the fragment's forgot-password flow
     * and then closes the dialog.
     */
    private void onResetPasswordClick(DialogInterface dialog, int which) {
        // forgot password
        fragment.forgotPassword();
        dialog.dismiss();
    }

    /**
     * Handles the sign up result: switches to sign in on success, shows an error dialog otherwise.
     */
    private Boolean handleSignUpResult(View v, SignUpResult result) {
        fragment.signInSignUpBinding.getInProgress().set(false);
        // NOT_VERIFIED also counts as success, so a sign-up still awaiting email verification
        // switches to sign-in and shows the verification bar.
        boolean success = result.getStatus() == SignUpResult.SignUpStatus.SUCCESS || result.getStatus() == SignUpResult.SignUpStatus.NOT_VERIFIED;
        if (success) {
            boolean isTablet = ResourceUtils.isLargeScreen(v.getContext());
            fragment.analyticsHelper.trackCounted(isTablet ? "androidTablet" : "androidPhone", "signUpPlatform");
            // switch to sign in when signup is done.
            String signInEmail = fragment.signInSignUpBinding.getEmail().get();
            fragment.signInSignUpBinding.reset();
            fragment.signInSignUpBinding.getEmail().set(signInEmail);
            fragment.signInSignUpBinding.getSignIn().set(true);
            fragment.errorBinding.reset();
            // Sign-in validation is rebound here because the mode changes without going through
            // onSignInToggle.
            fragment.bindSignInValidation();
            fragment.showVerificationSnackbar();
        } else {
            if (result.getStatus() == SignUpResult.SignUpStatus.ALREADY_EXIST) {
                // The fragment's onDialogClick matches these two labels: forgot-password starts a
                // reset, and sign-in-now switches the mode.
                fragment.showErrorDialogOnUi(R.string.cnp_account_account_exist_error, R.string.forgot_password_text, R.string.sign_in_now);
            } else {
                fragment.showErrorDialogOnUi(R.string.cnp_account_login_error, R.string.ok, 0);
            }
        }

        // The returned value feeds the chain's filter, so only a successful sign-up goes on to
        // record consent.
        return success;
    }

    private static boolean isTrue(Boolean b) {
        return b;
    }

    /**
     * The incoming value is ignored; each success that passes the filter triggers the consent
     * call.
     */
    private CompletableResult signUpCompletable(Boolean b) {
        return fragment.accountRepository.acceptConsent();
    }

    private static void noOp() {
    }

    /**
     * Any error in the chain, including the consent step, clears the in-progress flag and shows
     * the generic error dialog.
     */
    private void handleSignUpError(Throwable error) {
        fragment.signInSignUpBinding.getInProgress().set(false);
        fragment.showErrorDialogOnUi(R.string.cnp_account_login_error, R.string.ok, 0);
    }

    private void onSocialLoginConfirm(View v, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The clicked button's id selects which provider the social login starts with.
        fragment.socialLoginProvider.startSocialLogin(v.getId(), fragment.requireActivity());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Action for signin button click
     *
     * @param v clicked view
     */
    @Override
    public void onSignInClick(View v) {
        try {
            // The opt-in is checked first, so password complexity is only checked once the box is
            // ticked. A null password is treated as empty.
            if (fragment.isPrivacyOptInRequired() && !fragment.privacyCheckBox.isChecked()) {
                fragment.highlightPrivacyError();
            } else {
                fragment.resetPrivacyError();
                String passwordValue = fragment.signInSignUpBinding.getPassword().get() != null ? fragment.signInSignUpBinding.getPassword().get() : "";
                // A password that fails complexity never reaches the sign-in action; the dialog
                // offers a reset instead.
                if (fragment.passwordValidator.isValid(passwordValue)) {
                    fragment.signInAction.accept(v);
                } else {
                    new MaterialAlertDialogBuilder(activity)
                            .setMessage(fragment.getString(R.string.cnp_account_sign_in_password_complexity))
                            .setPositiveButton(R.string.cnp_account_sign_in_password_complexity_reset, (dialog, which) -> onResetPasswordClick(dialog, which))
                            .setNegativeButton(R.string.dismiss, null)
                            .create()
                            .show();
                }
            }

        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(FragmentSignUpSignIn.TAG, "Error for sign in!", e);
            fragment.showErrorDialogOnUi(R.string.cnp_account_login_error, R.string.ok, 0);
        }
    }

    @Override
    public void onForgotPasswordClick(View v) {
        fragment.analyticsHelper.trackCounted("signInForgotPasswordClick", "accounts");
        fragment.forgotPassword();
    }

    @Override
    public boolean isSocialEnabled(int id) {
        // Maps the button id to a provider domain and checks it against the enabled list in remote
        // config.
        SocialLoginConfig config = fragment.configManager.getConfig(SocialLoginConfig.class);
        return config.getEnabledSocials().contains(fragment.socialLoginProvider.getProviderDomain(id));
    }

    @Override
    public void onSignUpToggle(View v) {
        // The mode is set first, so trackScreen and trackToggle report sign-up names. The form is
        // cleared before sign-up validation is bound, so the new validator starts from empty
        // fields.
        fragment.signInSignUpBinding.getSignIn().set(false);
        fragment.resetForm();
        fragment.bindSignUpValidation();
        fragment.firstNameLayout.requestFocus();
        fragment.scrollView.smoothScrollTo(0, fragment.firstNameLayout.getTop());
        fragment.trackScreen();
        fragment.trackToggle();

    }

    @Override
    public void onSocialLoginClick(View v) {
        try {
            // reset privacy error if showing
            fragment.resetPrivacyError();
            fragment.trackSocialClick(v.getId());
            // The title includes the provider's domain. The positive button starts the social
            // login and the negative one only closes the dialog.
            AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(fragment.getString(R.string.social_login_prompt_title, fragment.socialLoginProvider.getProviderDomain(v.getId())))
                    .setMessage(fragment.getString(R.string.sign_in_social_login_privacy))
                    .setPositiveButton(R.string.continue_text, (d, w) -> onSocialLoginConfirm(v, d, w))
                    .setNegativeButton(R.string.cancel_text, (d, w) -> dismissDialog(d, w))
                    .show();

            // The message view exists only once the dialog has been shown, so its privacy text is
            // turned into links after show().
            TextView messageText = dialog.findViewById(android.R.id.message);
            fragment.showPrivacyTextSpans(messageText.getText().toString(), messageText);
        } catch (Exception e) {
            Logger2.getInstance().errorWithThrowable(FragmentSignUpSignIn.TAG, "Error for social sign in!", e);
            fragment.showErrorDialogOnUi(R.string.cnp_account_login_error, R.string.ok, 0);
        }
    }

    @Override
    public void onSignInToggle(View v) {
        // Mirror of onSignUpToggle: it sets the sign-in mode, clears the form, binds sign-in
        // validation and moves focus to email.
        fragment.signInSignUpBinding.getSignIn().set(true);
        fragment.resetForm();
        fragment.bindSignInValidation();
        fragment.emailLayout.requestFocus();
        fragment.scrollView.smoothScrollTo(0, fragment.emailLayout.getTop());
        fragment.trackScreen();
        fragment.trackToggle();
    }

    @Override
    public void onPrivacyCheckedChanged(View view) {
        // Only a newly checked box clears the error; unchecking leaves any error as it is until
        // the next click.
        if (fragment.privacyCheckBox.isChecked()) {
            fragment.resetPrivacyError();
        }
    }

    @Override
    public void onSignUpClick(View v) {

        // check for opt in if required:
        if (fragment.isPrivacyOptInRequired() && !fragment.privacyCheckBox.isChecked()) {
            fragment.highlightPrivacyError();
        } else {
            fragment.resetPrivacyError();

            // signup process
            fragment.signInSignUpBinding.getInProgress().set(true);

            // The request is only built when the provider returns a successful resource with token
            // data.
            Resource<String> stateResource = fragment.socialLoginProvider.generateSott();

            if (stateResource.isSuccessful() && stateResource.getData() != null) {

                String applicationName = "YOUR_APP_ID";
                String token = stateResource.getData();
                String verificationUrl = fragment.getString(R.string.verification_url);
                String emailTemplate = fragment.getString(R.string.verification_template);

                RegisterRequest signUpRequest = new RegisterRequest(
                        applicationName,
                        token,
                        verificationUrl,
                        emailTemplate,
                        fragment.signInSignUpBinding.getEmail().get(),
                        fragment.signInSignUpBinding.getPassword().get(),
                        fragment.signInSignUpBinding.getFirstName().get());

                // The request passes through the register transformer, its result is handled on
                // the main thread, failures are filtered out, and successes record consent. The
                // subscription sits in the fragment's disposables, so it is disposed when the view
                // is destroyed.
                fragment.disposables.add(DialogObservable.just(signUpRequest)
                        .compose(new RegisterTransformer2())
                        .observeOn(AppSchedulers.mainThread())
                        .map(r -> handleSignUpResult(v, r))
                        .filter(FragmentSignUpSignInListener::isTrue)
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(this::signUpCompletable)
                        .subscribe(FragmentSignUpSignInListener::noOp, it -> handleSignUpError(it)));

                // analytics tracking
                fragment.analyticsHelper.trackCounted("signUpRensavelClick", "accounts");
            }
        }
    }
}
