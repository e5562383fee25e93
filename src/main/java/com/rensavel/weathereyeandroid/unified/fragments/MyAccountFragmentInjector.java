/*
 * Fills FragmentMyAccount's dependency fields through nine static setters, each writing its
 * argument reference unchanged into one field. The setters share no state and may run in any
 * order, and a repeated call overwrites the earlier value. Match calls by parameter type and field
 * rather than by method name, since the names describe other roles than the types they store.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import account.AccountProvider;
import app.auth2.AuthSession;
import app.auth2.DeleteAccountFlow;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;
import mapping.Mapper;
import password.PasswordComplexityValidator;
import app.profile.UserProfileProcessor;
import app.serialization.ValueConverter;
import app.startup2.FeedbackEmailSender;

public abstract class MyAccountFragmentInjector {

	public static void injectMyAccountPresenter(
			final FragmentMyAccount instance,
			final AuthSession authService) {
		instance.authService = authService;
	}

	public static void injectMyAccountViewState(
			final FragmentMyAccount instance,
			final DeleteAccountFlow accountDeleter) {
		// Stores the DeleteAccountFlow under accountDeleter.
		instance.accountDeleter = accountDeleter;
	}

	public static void injectMyAccountRouter(final FragmentMyAccount instance,
			final FeedbackEmailSender emailSender) {
		instance.emailSender = emailSender;
	}

	public static void injectErrorModel(final FragmentMyAccount instance,
			final MyAccountErrorModelBinding errorModel) {
		instance.errorModel = errorModel;
	}

	public static void injectMyAccountStore(final FragmentMyAccount instance,
			final UserProfileProcessor profileSaver) {
		instance.profileSaver = profileSaver;
	}

	public static void injectMyAccountTracker(final FragmentMyAccount instance,
			final ValueConverter settingsUpdater) {
		instance.settingsUpdater = settingsUpdater;
	}

	public static void injectMyAccountRepository(
			final FragmentMyAccount instance,
			final PasswordComplexityValidator formRules) {
		// The same PasswordComplexityValidator type that
		// SignUpSignInFragmentInjector.injectSessionStore assigns to passwordValidator becomes
		// formRules here.
		instance.formRules = formRules;
	}

	public static void injectMyAccountValidator(
			final FragmentMyAccount instance, final Mapper profileHelper) {
		// A Mapper is kept as profileHelper; no mapping runs in this setter.
		instance.profileHelper = profileHelper;
	}

	public static void injectMyAccountSettings(final FragmentMyAccount instance,
			final AccountProvider profileProvider) {
		instance.profileProvider = profileProvider;
	}

}
