/*
 * Account screen that loads the user's profile into a data-bound form, validates edits as they
 * happen, and lets the user save changes, sign out, delete the account or email support. Injection
 * happens in onAttach, the model and the disposable container are created in onCreate, and
 * onCreateView binds the layout, wires validation and starts the profile fetch, so these steps
 * depend on that order. Field edits and bottom clicks push into formChanges, which runs
 * MyAccountFormValidator and writes the result into the model's formValid flag. Async results are
 * observed on the main thread and disposed in onDestroyView.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.TwnApplication;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountFormValidator;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import javax.inject.Inject;

import accounts.AccountProvider;
import analytics3.AnalyticsTracker;
import analytics3.SingleClickTracker;
import analytics3.SingleViewTracker;
import app.auth2.AuthSession;
import app.auth2.DeleteAccountFlow;
import app.ui.binding2.UserProfileBinding;
import app.di4.InjectionException;
import app.di4.ResourceUtils;
import disposables.CompositeDisposable;
import disposables.Disposable;
import app.common.ExceptionTypes;
import events.OverviewTrackingPackage;
import app.startup2.FeedbackEmailSender;
import fields.ObservableValue;
import app.account.handler.SignInIconMapper;
import app.account.handler.ViewClickHandler;
import app.account.handler.YearSpinnerAdapter;
import injection.Injector;
import app.core.log.Logger2;
import mapping.Mapper;
import observers.CancellableSubscriber;
import app.profile.ProfileApiException;
import app.profile.UserProfileProcessor;
import schedulers.AppSchedulers;
import app.serialization.ValueConverter;
import app.signin.ErrorCodeException;
import app.signin.NetworkException;
import app.signin.ResultHolder;
import streams.BackpressureMode;
import threading.BackgroundSchedulers;
import analytics2.FirebaseTracker;
import validation.PasswordComplexityValidator;

public class FragmentMyAccount extends FragmentScreen {

	private final static String TAG = FragmentMyAccount.class.getSimpleName();

	@Inject
	DeleteAccountFlow accountDeleter;
	@Inject
	AuthSession authService;
	@Inject
	AccountProvider profileProvider;
	@Inject
	ValueConverter settingsUpdater;
	@Inject
	UserProfileProcessor profileSaver;
	@Inject
	Mapper profileHelper;
	@Inject
	FeedbackEmailSender emailSender;
	@Inject
	MyAccountErrorModelBinding errorModel;
	@Inject
	PasswordComplexityValidator formRules;

	private SingleClickTracker analytics;
	private UserProfileBinding binding;
	private UserProfileBindingModel userProfile;
	/**
	 * Trigger stream: each onNext(true) asks for a fresh validation pass. It is created anew in
	 * every onCreateView, before bindFormValidation subscribes to it.
	 */
	private OverviewTrackingPackage formChanges;
	/**
	 * Holds the fetch, delete and save subscriptions so onDestroyView can cancel them together; it
	 * is created once in onCreate and must exist before onCreateView calls fetchProfile.
	 */
	private CompositeDisposable disposables;
	/**
	 * Created lazily on the first message and reused afterwards; see showSnackbar.
	 */
	private Snackbar snackbar;

	/**
	 * The validation subscriber, kept apart from disposables so createFormObserver can replace it
	 * and onDestroyView can dispose it on its own.
	 */
	private CancellableSubscriber profileDisposable;
	AnalyticsTracker trackingSource;
	private SingleViewTracker screenAnalytics;
	FirebaseTracker screen;

	/**
	 * The tracker and the analytics source come from the application singleton rather than from
	 * injection, so they are set even before onAttach runs.
	 */
	public FragmentMyAccount() {
		screen = TwnApplication.getInstance().getAppSessionManager();
		trackingSource = TwnApplication.getInstance().getAppRatingManager();
	}

	public static FragmentMyAccount newInstance() {
		FragmentMyAccount fragment = new FragmentMyAccount();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	// region Fragment Lifecycle Methods

	@Override public void onAttach(Context context) {
		// Injection runs before super.onAttach so the @Inject fields are filled before any later
		// lifecycle step reads them.
		Injector.inject(this);
		super.onAttach(context);

	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		L();
		disposables = new CompositeDisposable();
		// The provider's value is cast to UserProfileBindingModel; any other type throws
		// ClassCastException here.
		userProfile = (UserProfileBindingModel) profileProvider.get();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// formChanges must exist before bindFormValidation subscribes to it, and fetchProfile
		// relies on the disposables created in onCreate.
		formChanges = OverviewTrackingPackage.create();
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_account, container, false);
		binding.setYearAdapter(new YearSpinnerAdapter(getContext()));
		binding.setUserProfile(userProfile);
		binding.setErrorModel(errorModel);
		binding.setIconMapper(new SignInIconMapper());
		binding.setHandler(new AccountActions(this));
		bindFormValidation();
		fetchProfile();
		return binding.getRoot();
	}

	@Override public void onDestroyView() {
		if (null != profileDisposable) {
			profileDisposable.dispose();
		}
		if (null != disposables) {
			disposables.dispose();
		}
		super.onDestroyView();
	}

	@Override public void onPause() {
		super.onPause();
		hideKeyboard();
	}

	@Override public void onResume() {
		// Screen tracking happens only when the visible hint is true, and before super.onResume,
		// which may start a redirect.
		if (getUserVisibleHint()) {
			onScreenVisible();
		}
		super.onResume();
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both trackers wrap the same AnalyticsTracker. Because they are built here, trackScreen
		// relies on onResume coming after this step, and the click handlers rely on the view
		// already being created.
		analytics = new SingleClickTracker(trackingSource);
		screenAnalytics = new SingleViewTracker(trackingSource);
		final TextInputEditText passwordInput = ((TextInputEditText) view.getRootView().findViewById(R.id.user_current_password));
		// onPasswordFieldTouch returns false, so the touch is not consumed and still reaches the
		// field for focus and cursor handling.
		passwordInput.setOnTouchListener((v, event) -> onPasswordFieldTouch(passwordInput, v, event));
	}

	private void hideKeyboard() {
		// Uses the window token of the content view found from the binding's root. Nothing happens
		// if that view or L() is null, or if no input service is returned.
		View view = binding.getRoot().getRootView().findViewById(android.R.id.content);
		if (null != view && null != L()) {
			InputMethodManager imm = (InputMethodManager) L().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != imm) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	private void fetchProfile() {
		// loadProfile receives the current model, and its emission is handed to saveProfile on the
		// main thread. Failures are only logged, leaving the form showing the provider's data.
		disposables.add(
				profileSaver.loadProfile(userProfile).observeOn(AppSchedulers.mainThread()).subscribe(
						this::saveProfile,
						FragmentMyAccount::logFetchError
				)
		);
	}

	private void saveProfile(UserProfileBindingModel model) {
		// The fetched model is saved and then bound to the layout. The userProfile field is not
		// reassigned here, so submit and validation keep using the instance they already hold.
		model.save();
		binding.setUserProfile(model);
	}

	private static void logFetchError(Throwable it) {
		Logger2.getInstance().errorWithThrowable(TAG, "fetchProfile ", it);
	}

	private boolean onPasswordFieldTouch(final TextInputEditText edittext, View v, MotionEvent event) {
		// On the first touch the hint moves from the edit text to its TextInputLayout and the
		// new-password input is shown. Removing the listener afterwards makes this run only once
		// per view.
		edittext.setHint("");
		((TextInputLayout) v.getRootView().findViewById(R.id.user_current_password_input))
				.setHint(getString(R.string.my_account_current_password));
		v.getRootView().findViewById(R.id.user_new_password_input).setVisibility(View.VISIBLE);
		edittext.setOnTouchListener(null);
		return false;
	}

	//endregion

	//region Screen Tracking Methods

	@Override public FirebaseTracker getScreen() {
		return screen;
	}

	@Override public String getScreenName() {
		return "myProfile";
	}

	@Override public void trackScreen() {
		screenAnalytics.track("myAccountView", "accounts");
	}

	//endregion

	//region Action Implementation

	class AccountActions implements ViewClickHandler {
		/**
		 * The enclosing fragment, used by onHelpClick for its context and strings; the other
		 * handlers reach the fragment's members directly as an inner class.
		 */
		final FragmentMyAccount account;

		AccountActions(final FragmentMyAccount account) {
			this.account = account;
		}

		@Override public void onTopClick(final View v) {
			Logger2.getInstance().debug(TAG, "signOut() called with: v = [" + v + "]");
			// Confirming signs out and, when L() is non-null, calls finish on it. Cancel only
			// closes the dialog.
			new MaterialAlertDialogBuilder(v.getContext())
					.setMessage(R.string.my_account_logout_confirmation)
					.setPositiveButton(R.string.ok, (dialog, which) -> {
						authService.signOut();
						if (L() != null) {
							L().finish();
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.create().show();
			// The click is recorded as soon as the dialog opens, whether or not the user confirms.
			analytics.track("signOutMyAccountClick", "accounts");
		}

		@Override public void onBottomClick(final View v) {
			// Forces a validation pass without any field change.
			formChanges.onNext(true);
		}

		@Override public void onCloseClick(final View view) {
			// inProgress is set before the request and cleared in both callbacks, so it stays true
			// only while deletion is pending.
			userProfile.inProgress.set(true);
			// Deletion runs on the io scheduler and results come back on the main thread, where
			// the dialogs and the snackbar are touched.
			final Disposable disposable = accountDeleter.deleteAccount()
			  .subscribeOn(BackgroundSchedulers.io())
			  .observeOn(AppSchedulers.mainThread())
			  .subscribe(
					  this::onDeleteAccountSuccess,
					  this::onDeleteAccountError);
			disposables.add(disposable);
			analytics.track("deleteAccountMyAccountClick", "accounts");
		}

		private void onDeleteAccountSuccess(ResultHolder obj) {
			// Sign-out happens before the confirmation dialog is built.
			authService.signOut();
			userProfile.inProgress.set(false);
			// The dialog cannot be cancelled, so it closes only through OK. Dismissing it fires
			// the dismiss listener, which calls finishActivity.
			new MaterialAlertDialogBuilder(getContext())
					.setMessage(R.string.my_account_delete_check_email)
					.setCancelable(false)
					.setOnDismissListener(dialog -> finishActivity(dialog))
					.setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which))
					.create().show();
		}

		private void finishActivity(DialogInterface dialog) {
			if (L() != null) {
				L().finish();
			}
		}

		private void dismissDialog(DialogInterface dialog, int which) {
			dialog.dismiss();
		}

		private void onDeleteAccountError(final Throwable throwable) {
			userProfile.inProgress.set(false);
			// ErrorCodeException shows the invalid-login message, and any throwable that is
			// neither this nor InjectionException shows the generic delete error.
			if (throwable instanceof ErrorCodeException) {
				showSnackbar(R.string.cnp_account_login_invalid_error);

			} else

			if (throwable instanceof InjectionException) {
				// no message is shown for this error
			} else {
				showSnackbar(R.string.my_account_delete_error);
			}
		}

		@Override public void onHelpClick(final View view) {
			// The feedback subject is built from the fragment's context and the contact string,
			// then sent together with the request title.
			final String subject = emailSender.buildFeedbackInfo(account.getContext(), R.string.contact_rensavel_android);
			String title = account.getString(R.string.user_request_email);
			emailSender.sendFeedbackEmail(account.getContext(), subject, title);
		}

		@Override public void onOptionChanged(final RadioGroup group, final int checkedId) {
			// Only these two ids change the model; any other checkedId leaves the gender value as
			// it was.
			if (checkedId == R.id.my_account_male) {
				userProfile.getGender().set("m");
			}

			if (checkedId == R.id.my_account_female) {
				userProfile.getGender().set("f");
			}
		}

		@Override public void onSubmitClick(final View v) {
			// The whole model goes to settingsUpdater, and inProgress stays true until
			// onProfileSaved or onProfileSaveError clears it.
			userProfile.inProgress.set(true);
			disposables.add(settingsUpdater.convert(userProfile)
					.observeOn(AppSchedulers.mainThread())
					.subscribe(
							this::onProfileSaved,
							this::onProfileSaveError
					)
			);
		}

		private void onProfileSaved(UserProfileBindingModel it) {
			// The emitted model replaces userProfile and is rebound. The validator and field
			// watchers created in bindFormValidation still hold the instance they were built with.
			userProfile = it;
			binding.setUserProfile(userProfile);
			userProfile.save();
			// After a save, formValid is set false, so the form counts as not valid until the next
			// validation pass sets it again.
			userProfile.getFormValid().set(false);
			userProfile.inProgress.set(false);
			showSnackbar(R.string.my_account_settings_update_success);
		}

		private void onProfileSaveError(Throwable ex) {
			// The model is reset before the error message is chosen, then inProgress is cleared.
			userProfile.reset();
			userProfile.inProgress.set(false);
			presentProfileUpdateError(ex);

			Logger2.getInstance().errorWithThrowable(TAG, "bindging setAction", ex);
		}

	}

	//endregion

	//region SnackBar presenter

	private void showSnackbar(int resId) {
		// Any exception while finding the root or showing the message is logged instead of
		// reaching the caller.
		try {
			final View rootView = L().findViewById(R.id.snackbar_root);
			// The snackbar is made once with empty text and then reused. Later calls only swap its
			// text, and show() is skipped while it is already visible, so back-to-back messages
			// replace one another.
			if (snackbar == null) {
				snackbar = ResourceUtils.makeSnackbar(rootView, "");
			}
			snackbar.setText(resId);
			if (!snackbar.isShown()) {
				snackbar.show();
			}
		} catch (Exception e) {
			Logger2.getInstance().errorWithThrowable(TAG, "Error showing SnackBar message: " + e.getMessage(), e);
		}
	}

	//endregion

	//region Profile Updating Methods

	private void presentProfileUpdateError(Throwable it) {
		Logger2.getInstance().errorWithThrowable(TAG, "presentProfileUpdateError", it);
		// ProfileApiException is checked first, then NetworkException. For example, a
		// ProfileApiException with code 2 shows the email-in-use message, a NetworkException shows
		// the location search failure string, and anything else shows the generic update failure.
		if (ExceptionTypes.isType(ProfileApiException.class, it)) {
			ProfileApiException exception = ExceptionTypes.asType(ProfileApiException.class, it);
			showSnackbar(getErrorMessageRes(exception.getCode()));
		}

		else

		if (ExceptionTypes.isType(NetworkException.class, it)) {
			showSnackbar(R.string.location_search_failed_search);
		}

		else {
			showSnackbar(R.string.my_account_settings_update_failure);
		}
	}

	private int getErrorMessageRes(int code) {
		// Maps API error codes to messages: 1 gives invalid password and 2 gives email already in
		// use. Any other code, such as 0 or 3, falls back to the generic update failure.
		switch (code) {
			case 1:
				return R.string.my_account_invalid_password;

			case 2:
				return R.string.my_account_email_already_in_user_error;

			default:
				return R.string.my_account_settings_update_failure;
		}
	}

	//endregion

	//region Form Validation Methods

	private void createFormObserver() {
		// The previous subscriber is disposed before a new one is made, so a later onCreateView
		// does not leave an older validation subscription active.
		if (null != profileDisposable && ! profileDisposable.isDisposed()) {
			profileDisposable.dispose();
		}
		profileDisposable = new CancellableSubscriber() {
			public void handleFormValid(Boolean formValid) {
				Logger2.getInstance().info(TAG, "disposableObserver.onNext formValid:" + formValid);
				userProfile.getFormValid().set(formValid);
			}

			@Override public void onComplete() {
				Logger2.getInstance().info(TAG, "disposableObserver.onComplete");
			}

			@Override public void onError(Throwable e) {
				Logger2.getInstance().errorWithThrowable(TAG, "disposableObserver", e);
			}

			@Override public void onNext(Object value) {
				// Because of this cast, the validator's map step must emit Boolean values;
				// anything else throws ClassCastException here.
				handleFormValid((Boolean) value);
			}
		};
	}

	private void bindFormValidation() {
		createFormObserver();
		// LATEST backpressure keeps only the newest trigger when validation lags, so a burst of
		// edits collapses into the most recent pass. Each pass runs MyAccountFormValidator against
		// errorModel, userProfile and formRules, and the Boolean result flows into
		// profileDisposable.
		formChanges.toFlowable(BackpressureMode.LATEST)
				.map(new MyAccountFormValidator(errorModel, userProfile, formRules))
				.subscribe(profileDisposable);
		// Five fields are watched; changing any of them revalidates the whole form.
		watchField(userProfile.getFirstName());
		watchField(userProfile.getPassword());
		watchField(userProfile.getNewPassword());
		watchField(userProfile.getConfirmPassword());
		watchField(userProfile.getYearOfBirth());
	}

	// Kick off form validation any time a field value changes
	private void watchField(final ObservableValue field) {
		field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			// The propertyId is only logged; any property change on the field triggers validation.
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				Logger2.getInstance().info(TAG, "hookFormChanges.addOnPropertyChangedCallback propertyId:" + propertyId);
				formChanges.onNext(true);
			}
		});
	}

	//endregion

}
