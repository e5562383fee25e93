/*
 * Acts as the entry activity. onCreate handles "twnmm" links, keeps a single task root and builds
 * the gender and birth-year form. onResume checks the network, clears language-bound cached data
 * when the device language changes, syncs the stored roaming city with the network provider and
 * starts the background service. It then runs ActivationTask when demographics are missing, or
 * continueStartup otherwise, which opens the weather overview or asks for location setup. Message
 * codes 1 and 2 handle a failed location lookup and polling for a roaming city. Every child screen
 * is started with request code 0, and this screen finishes once one returns RESULT_OK.
 * Package-visible fields and static helpers are used by the listener and task classes, which each
 * receive this activity.
 */
package com.rensavel.WeatherEyeAndroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.comscore.analytics.Census;

import java.util.Calendar;
import java.util.Locale;

public class StartupScreen extends Activity {
	private Button mSkipBtn;
	private Button mDoneBtn;
	/**
	 * Package-visible so helper classes can set it; onPause dismisses it and clears it.
	 */
	AlertDialog mDemographicDialog;
	private AlertDialog mLocationSetupDialog;
	/**
	 * Derived in onResume from the "ROAMINGCITY" preference, where -1 means no roaming city. It is
	 * forced to false when the network location provider is off.
	 */
	private boolean mHasRoamingCity;
	private int mRoamingCityId;
	/**
	 * True when a link or a new intent has already started another screen; onResume then skips
	 * activation and continueStartup.
	 */
	private boolean mRedirected;
	StartupHandler mStartupHandler;
	ViewSwitcher mViewSwitcher;
	Button mBirthYrBtn;
	RadioGroup mGenderRadGrp;
	ArrayAdapter mBirthYrAdapter;
	SharedPreferences mSharedPrefs;
	SharedPreferences.Editor mEditor;
	/**
	 * Set to 0 for a French device language and 1 otherwise, and compared in onResume with the
	 * stored languagePreference.
	 */
	int cntLng;
	AlertDialog mFailedLocationAlertDialog;
	private AlertDialog mConnectionErrorAlertDialog;
	/**
	 * The privacy-policy link is set up only when this is non-null.
	 */
	String cfg;
	/**
	 * Registered by registerLocationObserver, and unregistered and nulled in onPause.
	 */
	LocationObserver mLocationObserver = null;
	ClickableSpan mLinkClick = new PrivacyPolicySpan(this);
	private View.OnClickListener mBirthYearClickListener = new BirthYearClickListener(this);
	private View.OnClickListener mSkipClickListener = new SkipClickListener(this);
	private View.OnClickListener mDoneClickListener = new DoneClickListener(this);
	private android.content.DialogInterface.OnClickListener mFollowMeDialogListener = new FollowMeDialogListener(
			this);
	private android.content.DialogInterface.OnClickListener mWirelessDialogListener = new WirelessDialogListener(
			this);

	/**
	 * Starts the settings load and, when needed, a connectivity check. It then opens the overview
	 * if a roaming city or any manual city exists, passing on a CITY extra from this activity's
	 * intent. Otherwise it shows a non-cancelable prompt. Both buttons of each prompt share one
	 * listener, which must tell them apart.
	 */
	final void continueStartup() {
		City selectedCity = null;
		Resources resources = getResources();

		new LoadSettingsTask(this).execute(new Void[] { null });

		if (ConnectivityCheckTask.isRequired(this)) {
			new ConnectivityCheckTask(this).execute(new Void[] { null });
		}

		if ((this.mHasRoamingCity) || (WeatherEyeContentProvider.countManualCities(this) > 0)) {
			Intent intent = null;
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				selectedCity = (City) extras.getParcelable("CITY");
			}
			intent = new Intent(this, WeatherOverviewScreen.class);
			if (selectedCity != null) {
				intent.putExtra("CITY", selectedCity);
			}
			// Request code 0 is what onActivityResult waits for before finishing this screen.
			startActivityForResult(intent, 0);
		} else {
			LocationManager lm = (LocationManager) getSystemService("location");
			if (lm.isProviderEnabled("network")) {
				try {
					AlertDialog.Builder followMeDialogBuilder = new AlertDialog.Builder(this);
					followMeDialogBuilder.setTitle(resources.getString(R.string.activate_follow_me_title));
					followMeDialogBuilder.setMessage(resources
							.getString(R.string.activate_follow_me_msg));
					followMeDialogBuilder.setPositiveButton(
							resources.getString(R.string.yes), this.mFollowMeDialogListener);
					followMeDialogBuilder.setNegativeButton(
							resources.getString(R.string.no), this.mFollowMeDialogListener);
					followMeDialogBuilder.setCancelable(false);

					// Kept so that onPause can dismiss it. Any failure while building or showing
					// it is ignored, and then no prompt appears.
					this.mLocationSetupDialog = followMeDialogBuilder.create();
					this.mLocationSetupDialog.show();
				} catch (Exception e) {
				}
			} else {
				try {
					AlertDialog.Builder enableWirelessAlertBuilder = new AlertDialog.Builder(this);
					enableWirelessAlertBuilder.setTitle(
							resources.getString(R.string.enable_wireless_title));
					enableWirelessAlertBuilder.setMessage(resources
							.getString(R.string.enable_wireless));
					enableWirelessAlertBuilder.setPositiveButton(
							resources.getString(R.string.yes), this.mWirelessDialogListener);
					enableWirelessAlertBuilder.setNegativeButton(
							resources.getString(R.string.no), this.mWirelessDialogListener);
					enableWirelessAlertBuilder.setCancelable(false);

					this.mLocationSetupDialog = enableWirelessAlertBuilder.create();
					this.mLocationSetupDialog.show();
				} catch (Exception e) {
				}
			}
		}
	}

	// Turns the privacy policy phrase of the disclaimer into a clickable link
	static void setupPrivacyPolicyLink(StartupScreen screen, Context context) {
		if (screen.cfg != null) {
			Resources resources = context.getResources();
			TextView disclaimer = (TextView) screen.findViewById(R.id.txt_demo_disclaimer_line2);
			String text = resources.getString(R.string.demo_disclaimer_line2);
			String pattern = resources.getString(R.string.pattern_privacy_policy);
			SpannableString spannable = SpannableString.valueOf(text);
			// With the text "Read our privacy policy." and the pattern "privacy policy", start is
			// 9 and end is 23.
			int start = text.indexOf(pattern);
			int end = pattern.length() + start;
			// Three spans cover the same range: the click handler, a text style and the link
			// color.
			spannable.setSpan(screen.mLinkClick, start, end, 18);
			spannable.setSpan(new StyleSpan(1), start, end, 18);
			spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.demo_link)), start, end, 18);
			disclaimer.setText(spannable);
			MovementMethod movementMethod = disclaimer.getMovementMethod();
			// Clicks on a ClickableSpan are delivered only with a LinkMovementMethod, so one is
			// installed unless it is already there.
			if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) {
				disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
			}
			disclaimer.setHighlightColor(resources.getColor(R.color.yellow_gradient_end));
		}
	}

	// Stores the chosen gender and birth year, or the defaults when skipped
	static void saveDemographics(StartupScreen screen, boolean skipped) {
		// The defaults stay in place when the form was skipped, no gender is checked, or the
		// button text is not a listed year.
		String gender = DemographicDefaults.DEFAULT_VALUE;
		String birthYear = DemographicDefaults.DEFAULT_VALUE;
		SharedPreferences.Editor editor = screen.getSharedPreferences(screen.getResources()
				.getString(R.string.weather_eye_android_preferences_name), 0).edit();
		if (!skipped) {
			switch (screen.mGenderRadGrp.getCheckedRadioButtonId()) {
			case R.id.rb_demo_gender_male:
				// Stores the radio button's tag string rather than its visible label, whose text
				// onResume swaps when the language changes.
				gender = screen.findViewById(R.id.rb_demo_gender_male).getTag().toString();
				break;
			case R.id.rb_demo_gender_female:
				gender = screen.findViewById(R.id.rb_demo_gender_female).getTag().toString();
				break;
			default:
				break;
			}
			// getPosition returns -1 when the button text is not one of the adapter's years.
			int position = screen.mBirthYrAdapter.getPosition(screen.mBirthYrBtn.getText().toString());
			birthYear = position != -1 ? (String) screen.mBirthYrAdapter.getItem(position) : birthYear;
		}
		editor.putString("gender", gender);
		editor.putString("birthYear", birthYear);
		editor.commit();
	}

	/**
	 * Returns true for codes 1 and 2; any other code is reported as unhandled.
	 */
	final boolean handleMessage(Message msg) {
		boolean handled = true;

		switch (msg.what) {
		case 1:
			// Code 1 clears the roaming city to -1 before showing the failure alert, so later
			// checks see that no roaming city exists.
			this.mEditor.putInt("ROAMINGCITY", -1);
			this.mEditor.commit();
			try {
				AlertDialog.Builder locationErrorAlertBuilder = new AlertDialog.Builder(this);
				locationErrorAlertBuilder.setCancelable(false);
				locationErrorAlertBuilder.setTitle(R.string.failed_location_title);
				locationErrorAlertBuilder.setIcon(
						android.R.drawable.ic_dialog_alert);
				locationErrorAlertBuilder.setMessage(R.string.failed_location_msg);
				locationErrorAlertBuilder.setNeutralButton("OK",
						new LocationFailedListener(this, this));
				this.mFailedLocationAlertDialog = locationErrorAlertBuilder.create();
				this.mFailedLocationAlertDialog.show();
			} catch (Exception ae) {
			}
			break;
		case 2:
			// Code 2 polls for a roaming city. Once the stored id is non-negative, it opens the
			// overview for it and closes any failure alert; until then it re-sends code 2 every
			// 100 ms.
			int roamingCityId = this.mSharedPrefs.getInt("ROAMINGCITY",
					-1);
			if (roamingCityId >= 0) {
				City roamingCity = City.loadById(this,
						roamingCityId);

				Intent weatherOverviewScreenIntent = new Intent(this,
						WeatherOverviewScreen.class);
				weatherOverviewScreenIntent.putExtra("CITY",
						roamingCity);
				startActivityForResult(weatherOverviewScreenIntent, 0);

				if (this.mFailedLocationAlertDialog != null) {
					this.mFailedLocationAlertDialog.dismiss();
					this.mFailedLocationAlertDialog = null;
				}
			} else {
				this.mStartupHandler.sendMessageDelayed(
						this.mStartupHandler.obtainMessage(2),
						100L);
			}
			break;
		default:
			handled = false;
		}

		return handled;
	}

	static void registerLocationObserver(StartupScreen screen) {
		ContentResolver contentResolver = screen.getContentResolver();
		screen.mLocationObserver = new LocationObserver(screen);
		// Passing false watches only the exact URI and none of its descendants.
		contentResolver.registerContentObserver(LocationContract.CONTENT_URI, false, screen.mLocationObserver);
	}

	static void clearFailedLocationDialog(StartupScreen screen) {
		// Drops the reference without dismissing, so onPause won't dismiss a dialog that is
		// already closed.
		screen.mFailedLocationAlertDialog = null;
	}

	/**
	 * Only a RESULT_OK from request code 0 finishes this screen; any other result leaves it on the
	 * back stack.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				finish();
			}
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		String[] birthYearSet = (String[]) null;

		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView, which happens further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.mRedirected = false;

		this.mSharedPrefs = getSharedPreferences(
				getResources().getString(
						R.string.weather_eye_android_preferences_name), 0);
		this.mEditor = this.mSharedPrefs.edit();

		Intent receivedIntent = getIntent();
		Uri intentData = receivedIntent.getData();

		if (intentData != null) {
			String scheme = intentData.getScheme();
			if ((scheme != null) && (scheme.equalsIgnoreCase("twnmm"))) {
				this.mRedirected = true;
				String urlScreenqry = intentData.getQueryParameter("name");

				if (urlScreenqry != null) {
					int cityId = this.mSharedPrefs.getInt(
							"ROAMINGCITY", -1);
					City[] currentCities = City
							.loadCityList(
									this,
									CitySource.MANUAL,
									cityId);

					// With no stored cities, the link leads to AddLocationScreen marked as a first
					// load instead of the overview.
					if ((currentCities != null) && (currentCities.length > 0)) {
						City openedCity = currentCities[0];

						Intent i = new Intent(this,
								WeatherOverviewScreen.class);
						i.putExtra("CITY", openedCity);
						i.putExtra("REDIRECT_SCREEN_EXTRA", urlScreenqry);
						startActivityForResult(i, 0);
					} else {
						Intent i = new Intent(this,
								AddLocationScreen.class);
						i.putExtra("FIRST_LOAD", true);
						i.putExtra("REDIRECT_SCREEN_EXTRA", urlScreenqry);
						startActivityForResult(i, 0);
					}
				}
			}
		}

		// When this activity is not the task root, it finishes this instance and starts its own
		// intent again with a flag set.
		if ((!this.mRedirected) && (!isTaskRoot())) {
			Intent intent = getIntent();

			finish();

			startActivity(intent.setFlags(67108864));
		}

		setContentView(R.layout.demographic_screen);

		this.mStartupHandler = new StartupHandler(this);

		// The three-letter codes "fra" and "fre" give 0, and for example "eng" gives 1.
		this.cntLng = Locale.getDefault().getISO3Language().matches("fr[ae]") ? 0
				: 1;

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"HelveticaNeueLTStd-Bd.otf");
		Typeface tf1 = Typeface.createFromAsset(getAssets(),
				"HelveticaNeueLTStd-Roman.otf");
		this.mViewSwitcher = ((ViewSwitcher) findViewById(R.id.vs_demographic_screen));

		// Fills 100 years counting down from the calendar value Y: Y, Y-1, and so on to Y-99.
		birthYearSet = new String[100];
		int year = Calendar.getInstance().get(1);
		for (int i = 0; i < 100; i++) {
			birthYearSet[i] = Integer.toString(year - i);
		}
		this.mBirthYrAdapter = new ArrayAdapter(this,
				android.R.layout.simple_dropdown_item_1line, birthYearSet);
		this.mBirthYrBtn = ((Button) findViewById(R.id.btn_demo_birth_year));
		this.mBirthYrBtn.setOnClickListener(this.mBirthYearClickListener);
		this.mBirthYrBtn.setTypeface(tf);
		this.mSkipBtn = ((Button) findViewById(R.id.btn_demographic_skip));
		this.mSkipBtn.setOnClickListener(this.mSkipClickListener);
		this.mSkipBtn.setTypeface(tf);
		this.mDoneBtn = ((Button) findViewById(R.id.btn_demographic_done));
		this.mDoneBtn.setOnClickListener(this.mDoneClickListener);
		this.mDoneBtn.setTypeface(tf);
		this.mGenderRadGrp = ((RadioGroup) findViewById(R.id.rg_demo_gender));

		TextView tv = (TextView) findViewById(R.id.txt_demographic_title);
		tv.setTypeface(tf);

		tv = (TextView) findViewById(R.id.txt_demo_disclaimer_line1);
		tv.setTypeface(tf1);
		tv.setLineSpacing(0.0F, 1.2F);

		tv = (TextView) findViewById(R.id.txt_demo_disclaimer_line2);
		tv.setTypeface(tf1);

		tv = (TextView) findViewById(R.id.txt_demo_disclaimer_line2);
		tv.setLineSpacing(0.0F, 1.2F);

		RadioButton rb = (RadioButton) findViewById(R.id.rb_demo_gender_male);
		rb.setTypeface(tf);

		rb = (RadioButton) findViewById(R.id.rb_demo_gender_female);
		rb.setTypeface(tf);

		Census.getInstance().notifyStart(this, "YOUR_COMSCORE_CLIENT_ID",
				"YOUR_COMSCORE_PUBLISHER_SECRET");
	}

	/**
	 * Redirects only when both the screen name and the city are present. setIntent makes later
	 * getIntent calls, such as continueStartup's CITY lookup, see the new intent.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		this.mRedirected = false;
		Bundle extras = intent.getExtras();

		if (extras != null) {
			String urlScreenqry = extras.getString("REDIRECT_SCREEN_EXTRA");
			City openedCity = (City) extras.getParcelable("CITY");
			if ((urlScreenqry != null) && (openedCity != null)) {
				this.mRedirected = true;

				Intent redirectIntent = new Intent(this,
						WeatherOverviewScreen.class);
				redirectIntent.putExtra("CITY", openedCity);
				redirectIntent
						.putExtra("REDIRECT_SCREEN_EXTRA", urlScreenqry);
				startActivityForResult(redirectIntent, 0);
			}
		}
		setIntent(intent);
	}

	/**
	 * Unregisters the observer and dismisses every open dialog, nulling each one so they can be
	 * rebuilt on the next resume.
	 */
	protected void onPause() {
		super.onPause();
		ContentResolver cr = getContentResolver();

		if (this.mLocationObserver != null) {
			cr.unregisterContentObserver(this.mLocationObserver);
			this.mLocationObserver = null;
		}
		if (this.mFailedLocationAlertDialog != null) {
			this.mFailedLocationAlertDialog.dismiss();
			this.mFailedLocationAlertDialog = null;
		}
		if (this.mLocationSetupDialog != null) {
			this.mLocationSetupDialog.dismiss();
			this.mLocationSetupDialog = null;
		}
		if (this.mDemographicDialog != null) {
			this.mDemographicDialog.dismiss();
			this.mDemographicDialog = null;
		}
		if (this.mConnectionErrorAlertDialog != null) {
			this.mConnectionErrorAlertDialog.dismiss();
			this.mConnectionErrorAlertDialog = null;
		}
	}

	protected void onResume() {
		super.onResume();

		// Without a network, only the non-cancelable error dialog is shown, and nothing else in
		// onResume runs.
		if (!UnitConverter.isNetworkAvailable(this)) {
			AlertDialog.Builder errAlertBuilder = new AlertDialog.Builder(
					this);
			errAlertBuilder.setCancelable(false);
			errAlertBuilder
					.setTitle(R.string.widget_failure_title);
			errAlertBuilder
					.setIcon(android.R.drawable.ic_dialog_alert);
			errAlertBuilder
					.setMessage(R.string.no_connection);
			errAlertBuilder.setNeutralButton(
					"OK",
					new ConnectionDialogListener(this));
			this.mConnectionErrorAlertDialog = errAlertBuilder
					.create();
			this.mConnectionErrorAlertDialog.show();
		} else {
			// Resets impressionCount to 0 on every resume that has a network.
			this.mEditor.putInt(
					"impressionCount", 0);
			this.mEditor.commit();

			int languagePreference;
			try {
				// For example, a stored string "0" makes getInt throw; the catch parses it and
				// rewrites it as the int 0.
				languagePreference = this.mSharedPrefs.getInt("languagePreference", 1);
			} catch (Exception e) {
				// Older versions stored the preference as a string
				languagePreference = Integer.parseInt(this.mSharedPrefs.getString("languagePreference", "1"));
				this.mEditor.putInt("languagePreference", languagePreference);
				this.mEditor.commit();
			}

			// A language change clears forecast preferences, sponsorship keys, the icon files, and
			// the cached aw.xml, sw.xml and topStory.xml read elsewhere. It then resets unit
			// settings and relabels the gender buttons in the new language.
			if (languagePreference != this.cntLng) {
				this.mEditor.putInt("languagePreference", this.cntLng);
				ForecastLoader.clearPreferences(this.mEditor);

				// The first slot has no suffix, the next ones are numbered from 2
				for (int i = 0; i < 3; i++) {
					// With i = 0, "SPONSORSHIP_TEXT_[N]" becomes "SPONSORSHIP_TEXT", and with i =
					// 2 it becomes "SPONSORSHIP_TEXT3", because the underscore is replaced along
					// with the placeholder.
					this.mEditor.remove(
							"SPONSORSHIP_CLICKURL_[N]".replace(
									"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
					this.mEditor.remove(
							"SPONSORSHIP_TEXT_[N]".replace(
									"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
					deleteFile("dash_icon_[N]".replace(
							"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
					this.mEditor.remove(
							"SPONSORSHIP_URL_LASTUPDATE_[N]".replace(
									"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
					this.mEditor.remove("REDIRECTION_URL_[N]".replace(
							"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
					this.mEditor.remove("SPONSORSHIP_URL_[N]".replace(
							"_[N]", i > 0 ? String.valueOf(i + 1) : ""));
				}

				this.mEditor.remove("SPONSORSHIP_LASTUPDATE");
				this.mEditor.commit();

				deleteFile("aw.xml");
				deleteFile("sw.xml");
				deleteFile("topStory.xml");

				UnitConverter.resetSettings(this, 0, 1.0D);

				((RadioButton) findViewById(R.id.rb_demo_gender_male))
						.setText(R.string.demo_gender_male);
				((RadioButton) findViewById(R.id.rb_demo_gender_female))
						.setText(R.string.demo_gender_female);
			}

			LocationManager lm = (LocationManager) getSystemService("location");

			// A stored roaming city is honored only while the network location provider is
			// enabled; otherwise the preference is reset to -1.
			if (lm.isProviderEnabled("network")) {
				this.mRoamingCityId = this.mSharedPrefs.getInt("ROAMINGCITY",
						-1);

				this.mHasRoamingCity = (this.mRoamingCityId >= 0);
			} else {
				this.mEditor.putInt("ROAMINGCITY", -1);
				this.mEditor.commit();

				this.mRoamingCityId = -1;
				this.mHasRoamingCity = false;
			}

			// The service gets its timer action as soon as any city is known, even before
			// activation or continueStartup runs.
			if ((this.mHasRoamingCity)
					|| (LocationUtils.countCities(this) > 0)) {
				Intent intent = new Intent(this,
						WeatherEyeServices.class);

				intent.setAction("WeatherEyeServices_system_timer");
				startService(intent);
			}

			String g = this.mSharedPrefs.getString("gender",
					null);

			String b = this.mSharedPrefs.getString("birthYear",
					null);

			// A redirect has already opened a screen, so neither activation nor continueStartup
			// runs.
			if (!this.mRedirected) {
				if ((g == null) || (b == null)) {
					// A missing gender or birth year marks activation and runs ActivationTask in
					// place of continueStartup.
					this.mEditor.putString(
							"activation", "Activation");

					this.mEditor.commit();

					new ActivationTask(this, this).execute(new Void[] { null });
				} else {
					continueStartup();
				}
			}
		}
	}
}
