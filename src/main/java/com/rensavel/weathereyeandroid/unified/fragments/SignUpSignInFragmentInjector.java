/*
 * Writes each of twelve dependencies into one field of FragmentSignUpSignIn, one static setter per
 * field, with no checks and no return values. The setters are independent and can run in any
 * order, and calling one twice keeps the last value. Two of them take a raw Consumer and one a raw
 * Map, so the compiler checks neither the consumed type nor the map's key and value types.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import io.reactivex.functions.Consumer;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;
import app.core2.DispatcherSet;
import app.privacy.gdpr.ConsentActions;
import app.privacy.gdpr.GdprManager;
import java.util.Map;
import login.LoginHelper;
import password.PasswordComplexityValidator;
import app.analytics3.RemoteConfigManager;
import io.reactivex.disposables.Disposable;

public abstract class SignUpSignInFragmentInjector {

	public static void injectUserAttributes(
			final FragmentSignUpSignIn instance,
			final Map socialIdMap) {
		// The raw Map accepts any key and value types. Only the reference is stored, so later
		// changes to that map are visible through socialIdMap.
		instance.socialIdMap = socialIdMap;
	}

	/**
	 * Takes Consumer, as injectTokenStore does. With two parameters of one type, only the caller
	 * decides which instance reaches activityResultConsumer and which reaches signInAction.
	 * Swapping them still compiles.
	 */
	public static void injectAuthRepository(
			final FragmentSignUpSignIn instance,
			final Consumer activityResultConsumer) {
		instance.activityResultConsumer = activityResultConsumer;
	}

	public static void injectSignUpValidator(
			final FragmentSignUpSignIn instance,
			final ConsentActions accountRepository) {
		// ConsentActions lands in accountRepository, while the GdprManager from injectSignUpFlow
		// goes to formValidationState.
		instance.accountRepository = accountRepository;
	}

	public static void injectSignInErrorModel(
			final FragmentSignUpSignIn instance,
			final SignInSignUpErrorModelBinding errorBinding) {
		instance.errorBinding = errorBinding;
	}

	public static void injectSignUpFlow(
			final FragmentSignUpSignIn instance,
			final GdprManager formValidationState) {
		instance.formValidationState = formValidationState;
	}

	public static void injectPasswordPolicy(
			final FragmentSignUpSignIn instance,
			final LoginHelper socialLoginProvider) {
		instance.socialLoginProvider = socialLoginProvider;
	}

	public static void injectSignInModel(
			final FragmentSignUpSignIn instance,
			final SignInSignUpModelBinding signInSignUpBinding) {
		instance.signInSignUpBinding = signInSignUpBinding;
	}

	public static void injectSessionStore(
			final FragmentSignUpSignIn instance,
			final PasswordComplexityValidator passwordValidator) {
		instance.passwordValidator = passwordValidator;
	}

	public static void injectRemoteConfig(
			final FragmentSignUpSignIn instance,
			final RemoteConfigManager configManager) {
		// RemoteConfigManager is the same type FragmentHubInjector.injectRemoteConfig stores; here
		// it is kept under configManager.
		instance.configManager = configManager;
	}

	public static void injectAccountService(
			final FragmentSignUpSignIn instance,
			final DispatcherSet configProvider) {
		instance.configProvider = configProvider;
	}

	public static void injectTokenStore(
			final FragmentSignUpSignIn instance,
			final Consumer signInAction) {
		// This is the counterpart of injectAuthRepository: the second raw Consumer goes to
		// signInAction.
		instance.signInAction = signInAction;
	}

	public static void injectCredentialsStore(
			final FragmentSignUpSignIn instance,
			final Disposable lifecycleDisposable) {
		// Overwrites any earlier Disposable without disposing of it, and does not dispose of the
		// new one either.
		instance.lifecycleDisposable = lifecycleDisposable;
	}

}
