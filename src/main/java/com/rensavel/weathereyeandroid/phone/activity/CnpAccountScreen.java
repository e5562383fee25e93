/*
 * Shows one of three account forms (sign up, sign in, or account management), chosen by the
 * CnpAccountScreenType in the launching intent's extras. onCreate builds the shared state: the
 * account manager, the Google API client, the Facebook callback manager and the popup options.
 * bindClickListeners then calls updateScreenTexts and buildScreenContent, which inflate the layout
 * for screenType into the scroll view and wire its controls to helper listeners; switchScreenMode
 * changes screenType and repeats those two calls. Facebook, Twitter and Google+ sign-in all end in
 * CnpAccountManager.createSocialAccount, whose callbacks finish the activity or hide the progress
 * overlay on the UI thread. Confirmations from AlertDialogBuilder dialogs return through
 * onDialogConfirmed, which dispatches on a dialog-type ordinal stored in the dialog's argument
 * Bundle.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpAccountCallback;
import com.rensavel.WeatherEyeAndroid.core.cnp.CnpAccountManager;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpAccountData;
import com.rensavel.WeatherEyeAndroid.core.cnp.model.ProfileAccountType;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;
import com.rensavel.WeatherEyeAndroid.core.i.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.i.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.j.ActivityRef;
import com.rensavel.WeatherEyeAndroid.core.j.SettingsRepository;
import com.rensavel.WeatherEyeAndroid.core.l.Analytics;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.UserSettingModel;
import app.time.StringUtils2;
import com.rensavel.WeatherEyeAndroid.core.service.PrivacyPolicyUrlBuilder;
import com.rensavel.WeatherEyeAndroid.phone.b.AccountDialogType;
import com.rensavel.WeatherEyeAndroid.phone.b.AccountFieldValidator;
import com.rensavel.WeatherEyeAndroid.phone.b.CnpAccountScreenType;
import com.rensavel.WeatherEyeAndroid.phone.b.SocialAccountText;
import com.rensavel.WeatherEyeAndroid.phone.b.SocialAccountType;
import com.rensavel.WeatherEyeAndroid.phone.ui.AccountPopupManager;
import com.rensavel.WeatherEyeAndroid.phone.ui.AlertDialogBuilder;
import com.rensavel.WeatherEyeAndroid.phone.ui.DemographicListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.DialogListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.ManageAccountMenu;
import com.rensavel.WeatherEyeAndroid.phone.ui.PopupMenuOptions;
import com.rensavel.WeatherEyeAndroid.phone.ui.TextViewEx;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account screen for consumer notifications: sign up, sign in and account management.
 */
public class CnpAccountScreen extends RensavelActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityHost, DialogListener, DemographicListener {

    // Listeners

    private View.OnClickListener switchModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switchScreenMode();
        }
    };

    /**
     * Returns true to consume every touch event. Attached to the progress overlay in
     * bindClickListeners, it stops taps from reaching the form underneath while a request is in
     * flight.
     */
    private View.OnTouchListener blockTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * Wired only to the management layout's request-notifications row. Page tracking is skipped
     * when no active location came in the extras, but the NotificationsClicked event is still
     * posted on EventBus2 with the location, possibly null, in its data Bundle. This listener does
     * nothing else; any response is up to subscribers of that event.
     */
    private View.OnClickListener notificationsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (activeLocation != null) {
                Analytics.trackPage(new com.rensavel.WeatherEyeAndroid.core.l.AnalyticsEvent().put("Location", activeLocation)
                        .put("Product", "cnp").put("SubProduct", "cnp: sign in").put("PageName", "cnp: sign in_notifications"));
            }

            // The fully qualified names tell apart two different AnalyticsEvent classes: one is a
            // page-tracking builder and this one is an event posted on the bus.
            com.rensavel.WeatherEyeAndroid.core.i.AnalyticsEvent event = new com.rensavel.WeatherEyeAndroid.core.i.AnalyticsEvent(CnpAccountScreen.this,
                    "NotificationsClicked");
            Bundle analyticsData = new Bundle();
            analyticsData.putSerializable("ActiveLocation", activeLocation);
            event.setData(analyticsData);
            EventBus2.post(event);
        }
    };

    /**
     * In sign-up mode this is attached to the birth-year panel, so a tap on the panel opens
     * manageAccountMenu, which onCreate created with this activity passed in.
     */
    private View.OnClickListener manageMenuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            manageAccountMenu.show();
        }
    };

    /**
     * Shared by the back and close buttons. Both end the activity through closeScreen, with no
     * check of the progress overlay, unlike onBackPressed.
     */
    private View.OnClickListener finishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closeScreen();
        }
    };

    /**
     * Builds the click handler for the sign-in screen's can't-sign-in row. On click it hides
     * errorView (the demographics panel in the sign-in call), records the analytics event and
     * opens the forgot-password dialog prefilled with whatever is typed in usernameField. A null
     * field passes null, which showForgotPasswordDialog treats the same as an empty prefill.
     */
    private View.OnClickListener createForgotPasswordListener(final EditText usernameField, final View errorView) {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }

                Analytics.trackEvent("consumer consumer notifications: cnp: sign in_forgotPassword",
                        "consumer notifications: cnp: sign in_forgotPassword");

                showForgotPasswordDialog(usernameField != null ? usernameField.getText().toString() : null);
            }
        };
    }

    /**
     * Prefills gender and birth year from the stored user settings when the sign-up form is built.
     * Both setters lock their controls once a value is applied: a recognised gender disables every
     * radio button, and a parsed year is shown through the disabled, social-style panel.
     */
    private void populateUserSettings(View parent) {
        UserSettingModel settings = ((RensavelApplication) context.getApplicationContext()).getUupProvider().getUserSettings();

        RadioGroup genderGroup = (RadioGroup) parent.findViewById(R.id.gender_panel);
        selectGender(genderGroup, settings.getUserGender());

        // A null or empty stored year makes parseInt throw NumberFormatException, so the panel
        // keeps its default text and stays editable.
        try {
            int birthYear = Integer.parseInt(settings.getUserBirthYear());
            setBirthYearDisplay(parent.findViewById(R.id.birth_year_panel), birthYear, true);
        } catch (NumberFormatException e) {
            // Ignore an unparsable birth year
        }
    }

    // UI management

    private void scrollViewToField(final View field, final int vOffset) {

        // Moves the scroll position to the field's bottom edge, plus vOffset field heights, plus
        // the height the visible window frame falls short of the display. The work is posted so it
        // runs after pending layout. Example: bottom 900, height 50, vOffset 1, display 1920 and
        // visible bottom 1200 give dh 720 and a target of 1670; from scrollY 400 it scrolls by
        // 1270. A vOffset of -1 targets the field's top edge.
        if (field != null) {
            scrollView.post(new Runnable() {

                @Override
                public void run() {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getScreenHeight();
                    int dh = 0;
                    // dh stays zero when the visible frame reaches the bottom of the display.
                    if(r.bottom < screenHeight){
                        dh += (screenHeight - r.bottom);
                    }
                    int itemHeightOffset = field.getBottom() + (field.getHeight() * vOffset) + dh;
                    int scrollPos = scrollView.getScrollY();
                    int deltaPos = itemHeightOffset - scrollPos;
                    scrollView.smoothScrollBy(0, deltaPos);
                }
            });
        }
    }

    /**
     * Shows birthYear in the birth-year panel after the panel's next layout pass. With fromSocial
     * true the panel becomes a read-only display: the drop-down button is hidden, the background
     * and text colour switch to the disabled resources and the panel is disabled.
     * populateUserSettings passes true, and onBirthYearChanged passes false to keep the panel
     * editable.
     */
    private void setBirthYearDisplay(View birthYearPanel, final int birthYear, final boolean fromSocial) {

        final View panel = birthYearPanel;

        panel.post(new Runnable() {

            @Override
            public void run() {
                // The editable styling is applied first and then overwritten in the fromSocial
                // branch, so both paths start from the same base.
                TextViewEx birthYearText = (TextViewEx) panel.findViewById(R.id.birth_year_text);
                panel.setBackgroundResource(R.drawable.edit_field_selector);
                birthYearText.setText(String.valueOf(birthYear));
                birthYearText.setTextColor(context.getResources().getColor(R.color.cnp_birthyear_text));
                if (fromSocial) {
                    View ddlButton = panel.findViewById(R.id.birth_year_ddl_button);
                    ddlButton.setVisibility(View.INVISIBLE);
                    panel.setBackgroundResource(R.drawable.edit_field_disabled_selector);
                    birthYearText.setTextColor(context.getResources().getColor(R.color.cnp_birthyear_text_disabled));
                    panel.setEnabled(false);
                }
            }
        });
    }

    /**
     * Disables only the RadioButton children. Any other child views and the group itself stay
     * enabled.
     */
    private void disableGenderOptions(RadioGroup genderGroup) {

        for (int i = 0; i < genderGroup.getChildCount(); i++) {
            View choice = genderGroup.getChildAt(i);
            if (choice instanceof RadioButton) {
                choice.setEnabled(false);
            }
        }
    }

    /**
     * Checks the radio button whose tag matches gender, ignoring case, and then locks all options
     * so a stored value cannot be changed here. A null gender does nothing. A value that matches
     * neither tag leaves the group unchecked and editable. The tags are read at once, but the
     * check runs in a posted Runnable after the group's pending layout.
     */
    private void selectGender(RadioGroup genderGroup, final String gender) {

        if (gender != null) {

            View male = genderGroup.findViewById(R.id.gender_choice_male);
            final String maleCode = male.getTag().toString();
            View female = genderGroup.findViewById(R.id.gender_choice_female);
            final String femaleCode = female.getTag().toString();

            final RadioGroup group = genderGroup;

            genderGroup.post(new Runnable() {

                @Override
                public void run() {
                    boolean lockOption = true;
                    if (gender.equalsIgnoreCase(maleCode)) {
                        group.check(R.id.gender_choice_male);

                    } else if (gender.equalsIgnoreCase(femaleCode)) {
                        group.check(R.id.gender_choice_female);

                    } else {
                        lockOption = false;
                    }

                    if (lockOption) {
                        disableGenderOptions(group);
                    }
                }
            });
        }

    }

    /**
     * Asks the Graph API asynchronously for the user's id, name, link and email, then registers a
     * social account from the reply. The account key is the email when present, otherwise the id;
     * name is sent as firstName. Without an id nothing is created and the overlay is hidden. When
     * creation succeeds the activity finishes. When the account already exists or creation fails,
     * the overlay is hidden so the form can be used again.
     */
    private void createFacebookAccount(AccessToken token) {

        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject user, GraphResponse response) {

                String id = null;
                String name = null;
                String email = null;

                // A JSONException discards the email but keeps any id and name read before the
                // failure, so a readable id still lets the flow continue.
                try {
                    if (user.has("id")) {
                        id = user.getString("id");
                    }
                    if (user.has("name")) {
                        name = user.getString("name");
                    }
                    if (user.has("email")) {
                        email = user.getString("email");
                    }
                } catch (JSONException e) {
                    Logger.getInstance().error("CnpAccountScreen", "Unable to read info from GraphResponse");
                    Toast.makeText(context, "Facebook Unable to read info from GraphResponse:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    email = null;
                }

                // The id is the only required value. It also forms the large-picture URL passed to
                // createSocialAccount.
                if (id != null) {
                    Logger.getInstance().info("CnpAccountScreen", "FacebookInfoSuccess JSON:" + user.toString());

                    // Keys are added only for non-null values, so the manager never receives null
                    // entries from this path.
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (name != null) {
                        params.put("firstName", name);
                    }
                    if (email != null) {
                        params.put("email", email);
                    }

                    // Each UI change in these callbacks goes through runOnUiThread, so it runs on
                    // the main thread whichever thread the manager calls back on.
                    cnpAccountManager.createSocialAccount(
                            email != null ? email : id,
                            ProfileAccountType.Facebook,
                            "https://graph.facebook.com/" + id + "/picture?type=large",
                            params,
                            new CnpAccountCallback() {
                                @Override
                                public void onCreateAccountSuccess() {
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onAccountAlreadyExists() {
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                        }
                                    });
                                }

                                @Override
                                public void onCreateAccountFailure() {
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            setProgressVisible(false);
                                        }
                                    });
                                    Toast.makeText(context, "Facebook onCreateAccountFailure", Toast.LENGTH_SHORT).show();
                                    Logger.getInstance().info("CnpAccountScreen", "Facebook onCreateAccountFailure");
                                }
                            });
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setProgressVisible(false);
                        }
                    });
                    Toast.makeText(context, "Facebook fail to get user information", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The fields parameter limits the reply to these four keys. It is set before executeAsync,
        // which returns at once and later delivers the result to the callback above.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email");
        request.setParameters(parameters);
        request.executeAsync();
        Logger.getInstance().info("CnpAccountScreen", "createFacebookAccount");
    }

    /**
     * Asks the user to allow access to a social network before signing in with it. The dialog type
     * and the social type are stored as enum ordinals, which onDialogConfirmed decodes with
     * fromOrdinal to start the matching login. Nothing is shown if the builder has no content
     * view.
     */
    private void showSocialAccessDialog(SocialAccountType socialType) {
        Bundle data = new Bundle();
        data.putInt("CnpAccountDialogType", AccountDialogType.SocialAccountAccessDialog.ordinal());
        data.putInt("SocialAccountType", socialType.ordinal());

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this).setTitle(socialType.getTitleId())
                .setPositiveButton(android.R.string.ok).setNegativeButton(R.string.cancel).setArguments(data);

        View dialogPanel = dialogBuilder.getContentView();
        if (dialogPanel != null) {
            TextViewEx dialogText = (TextViewEx) dialogPanel.findViewById(R.id.core_cnp_modal_text);
            String socialText = SocialAccountText.getAccessText(context, socialType);
            dialogText.setText(socialText);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Turns the linked-terms substring inside the terms-of-service text into a link-coloured,
     * clickable TermsSpan. indexOf finds only the first occurrence, and the linked string must
     * occur in the full text, because its index is used directly as the span start.
     */
    private void linkPrivacyText(TextViewEx textView) {
        Resources r = context.getResources();
        String tosText = r.getString(R.string.cnp_terms_of_services_text);
        String termsText = r.getString(R.string.cnp_terms_linked_text);
        SpannableString ss = SpannableString.valueOf(tosText);
        int linkIndex = tosText.indexOf(termsText);
        int linkLength = termsText.length();

        ss.setSpan(new TermsSpan(this), linkIndex, linkIndex + linkLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(r.getColor(R.color.cnp_link_text)), linkIndex, linkIndex + linkLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // ClickableSpans receive taps only under LinkMovementMethod. It is installed only when the
        // view has no movement method or a different one.
        MovementMethod mmethod = textView.getMovementMethod();
        if (mmethod == null || !(mmethod instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(ss);
        // A transparent highlight colour stops a tapped link from showing the default selection
        // background.
        textView.setHighlightColor(r.getColor(R.color.transparent));
    }

    private void setTextResource(TextViewEx textView, int resourceId) {
        textView.setText(resourceId);
    }

    /**
     * Same pattern as setLinkText, applied to two substrings of one master string: each one gets
     * its own ClickableSpan plus bold and the link colour. Each substring is found with indexOf,
     * so only its first occurrence is linked and both must appear in the master text. Unlike
     * linkPrivacyText, this leaves the highlight colour at its default.
     */
    final void setTwoLinkText(TextViewEx textView, int masterTextId, int firstTextId, int secondTextId, ClickableSpan firstSpan, ClickableSpan secondSpan) {
        Resources r = context.getResources();
        String masterText = r.getString(masterTextId);
        String firstText = r.getString(firstTextId);
        String secondText = r.getString(secondTextId);
        SpannableString ss = SpannableString.valueOf(masterText);

        // Spans use inclusive flags on both ends, so text inserted at a link's edges would extend
        // that link.
        int firstIndex = masterText.indexOf(firstText);
        int firstLength = firstText.length();
        ss.setSpan(firstSpan, firstIndex, firstIndex + firstLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), firstIndex, firstIndex + firstLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(r.getColor(R.color.cnp_link_text)), firstIndex, firstIndex + firstLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        int secondIndex = masterText.indexOf(secondText);
        int secondLength = secondText.length();
        ss.setSpan(secondSpan, secondIndex, secondIndex + secondLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), secondIndex, secondIndex + secondLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(r.getColor(R.color.cnp_link_text)), secondIndex, secondIndex + secondLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        MovementMethod mmethod = textView.getMovementMethod();
        if (mmethod == null || !(mmethod instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(ss);
    }

    /**
     * Makes the first occurrence of the link string inside the main string clickable with span,
     * bold and link-coloured. Example: for a main text such as "Wrong password. Click here" with
     * link "Click here", linkStart is 16 and linkEnd is 26, covering exactly those ten characters.
     */
    final void setLinkText(TextViewEx textView, int mainTextId, int linkTextId, ClickableSpan span) {
        Resources r = context.getResources();
        String mainText = r.getString(mainTextId);
        String linkText = r.getString(linkTextId);
        SpannableString ss = SpannableString.valueOf(mainText);
        int linkStart = mainText.indexOf(linkText);
        int linkEnd = linkStart + linkText.length();
        ss.setSpan(span, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(r.getColor(R.color.cnp_link_text)), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        MovementMethod mmethod = textView.getMovementMethod();
        if (mmethod == null || !(mmethod instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(ss);
    }

    /**
     * Opens the forgot-password dialog with an email-type input, prefilled only when
     * prefilledEmail is non-empty. Two FieldWatchers are attached to the same field, each with its
     * own error panel, one for email format and one for validation, so both panels are tied to
     * edits of that one field.
     */
    private void showForgotPasswordDialog(String prefilledEmail) {


        // The dialog type is set on the builder here rather than placed in an argument Bundle as
        // the social-access and sign-out dialogs do.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok).setNegativeButton(android.R.string.cancel)
                .setDialogType(AccountDialogType.ForgotPasswordDialog);

        View dialogView = dialogBuilder.getContentView();
        if (dialogView != null) {
            EditText emailField = (EditText) dialogView.findViewById(R.id.account_dialog_edit_text);
            emailField.setHint(R.string.cnp_email_edit_hint);
            emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            if (StringUtils2.isNotEmpty(prefilledEmail)) {
                emailField.setText(prefilledEmail);
            }
            View emailFormatErrorPanel = dialogView.findViewById(R.id.cnp_forgotpassword_errormessage_panel);
            FieldWatcher watcher = new FieldWatcher(this, emailFormatErrorPanel);
            emailField.addTextChangedListener(watcher);
            View emailExistsErrorPanel = dialogView.findViewById(R.id.cnp_forgotpassword_validation_errormessage_panel);
            emailField.addTextChangedListener(new FieldWatcher(this, emailExistsErrorPanel));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * The overlay also serves as a busy flag: isProgressVisible reads its visibility, and
     * onBackPressed ignores the back key while it is shown.
     */
    private void setProgressVisible(boolean visible) {
        progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Validation methods

    private boolean validateSignInFields(String username, String email, String password, String confirmPassword, View usernameValidationPanel, View emailValidationPanel, View passwordValidationPanel, View confirmPasswordvalidationPanel, TextViewEx genericErrorText) {
        // Checks every field rather than stopping at the first failure, so all invalid panels show
        // at once, and keeps the first failing panel in form order as the scroll target. The rules
        // are: the username is non-blank after trimming; AccountFieldValidator accepts the email;
        // the password meets the rule below; the confirmation equals the password. Panels are only
        // ever set visible here, never hidden.
        boolean valid = true;
        View firstErrorView = null;
        int verticalOffset = 0;

        if (username == null || username.trim().length() <= 0) {
            firstErrorView = usernameValidationPanel;
            firstErrorView.setVisibility(View.VISIBLE);
            valid = false;
        }

        if (!AccountFieldValidator.isValidEmail(email)) {
            emailValidationPanel.setVisibility(View.VISIBLE);
            if (firstErrorView == null) {
                firstErrorView = emailValidationPanel;
            }

            valid = false;
        }

        // 5 characters minimum, no spaces
        if (password == null || password.contains(" ") || password.length() < 5) {
            // A password failure also sets the shared generic error text. Offset 1 scrolls one
            // field height past the password panel.
            genericErrorText.setText(R.string.cnp_signin_invalidpassworderror);
            passwordValidationPanel.setVisibility(View.VISIBLE);
            valid = false;

            if (firstErrorView == null) {
                firstErrorView = passwordValidationPanel;
                verticalOffset = 1;
            }
        } else if (confirmPassword == null || password.compareTo(confirmPassword) != 0) {
            confirmPasswordvalidationPanel.setVisibility(View.VISIBLE);
            valid = false;

            if (firstErrorView == null) {
                firstErrorView = confirmPasswordvalidationPanel;
                verticalOffset = 4;
            }
        }

        if (firstErrorView != null) {
            scrollViewToField(firstErrorView, verticalOffset);
        }

        return valid;
    }

    /**
     * Field checks for sign up and settings. A blank username forces a scroll to the very top
     * instead of to a field. An email failure becomes the scroll target even after a username
     * failure, with offset -7, unless forceTop is set. Password checks run only when newAccount is
     * true. Returns true only when every check passes.
     */
    private boolean validateSignUpFields(boolean newAccount, String username, String email, String password, String confirmPassword,
                                         View usernameValidationPanel, View emailValidationPanel, View passwordValidationPanel, View confirmPasswordvalidationPanel) {
        boolean valid = true;
        View firstErrorView = null;
        int verticalOffset = 0;
        boolean forceTop = false;

        if (username == null || username.trim().length() <= 0) {
            firstErrorView = usernameValidationPanel;
            firstErrorView.setVisibility(View.VISIBLE);
            valid = false;
            forceTop = true;
        }

        if (!AccountFieldValidator.isValidEmail(email)) {
            // The email message is reset to the format text because onDialogConfirmed reuses this
            // same TextViewEx for the email-exists message.
            TextViewEx errorView =  (TextViewEx) emailValidationPanel.findViewById(R.id.cnp_signup_email_errormessage);
            setTextResource(errorView, R.string.cnp_signup_emailformat_errormessage);
            firstErrorView = emailValidationPanel;
            firstErrorView.setVisibility(View.VISIBLE);
            if (!forceTop) {
                verticalOffset = -7;
            }
            valid = false;
        }

        if (newAccount) {
            if (password == null || password.contains(" ") || password.length() < 5) {
                // Password errors target the password input itself with offset -1, which is its
                // top edge, and only when no earlier field failed.
                if (firstErrorView == null) {
                    firstErrorView = passwordField;
                    verticalOffset = -1;
                }
                // On either password error both password inputs are cleared and focus moves to the
                // password input, so the user must enter both again.
                confirmPasswordField.setText(null);
                passwordField.setText(null);
                passwordField.requestFocus();

                passwordValidationPanel.setVisibility(View.VISIBLE);
                valid = false;
            } else if (confirmPassword == null || password.compareTo(confirmPassword) != 0) {
                if (firstErrorView == null) {
                    firstErrorView = passwordField;
                    verticalOffset = -1;
                }
                confirmPasswordField.setText(null);
                passwordField.setText(null);
                passwordField.requestFocus();
                confirmPasswordvalidationPanel.setVisibility(View.VISIBLE);
                valid = false;
            }
        }

        if (firstErrorView != null) {
            if (forceTop) {
                // fullScroll(FOCUS_UP) is posted so it runs after the newly visible error panels
                // have been laid out.
                scrollView.post(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            } else {
                scrollViewToField(firstErrorView, verticalOffset);
            }
        }

        return valid;
    }

    /**
     * Used by the sign-in screen's social rows. Each click records an event named with the type's
     * tracking suffix and then opens showSocialAccessDialog; the login itself starts only after
     * that dialog is confirmed.
     */
    private View.OnClickListener createSocialLoginListener(final SocialAccountType socialType) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Analytics.trackEvent("consumer notifications: cnp: sign in" + socialType.getTrackingSuffix(),
                        "consumer notifications: cnp: sign in" + socialType.getTrackingSuffix());

                showSocialAccessDialog(socialType);
            }
        };
    }

    /**
     * Maps the relationship-status int from the Google+ person to the string sent as
     * relationshipstatus. Codes 0 to 8 map in order from single to in_civil_union; any other
     * value, negatives included, gives unknown. Example: 3 returns married.
     */
    private String getRelationshipStatusValue(int code) {
        String id = "unknown";
        switch (code) {
            case 0:
                id = "single";
                break;
            case 1:
                id = "in_a_relationship";
                break;
            case 2:
                id = "engaged";
                break;
            case 3:
                id = "married";
                break;
            case 4:
                id = "its_complicated";
                break;
            case 5:
                id = "open_relationship";
                break;
            case 6:
                id = "widowed";
                break;
            case 7:
                id = "in_domestic_partnership";
                break;
            case 8:
                id = "in_civil_union";
                break;
        }

        return id;
    }

    /**
     * Builds a password-entry dialog from a caller-supplied argument Bundle, which carries the
     * dialog type that onDialogConfirmed switches on. The error panel gets a forgot-password link
     * whose DialogLinkSpan receives the dialog and the stored profile user name, or null when no
     * account data is loaded.
     */
    private void showConfirmPasswordDialog(Bundle argument) {

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok).setNegativeButton(android.R.string.cancel).setArguments(argument);

        View dialogView = dialogBuilder.getContentView();
        if (dialogView != null) {
            EditText passwordField = (EditText) dialogView.findViewById(R.id.account_dialog_edit_text);
            passwordField.setHint(R.string.cnp_password_edit_hint);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            View errorPanel = dialogView.findViewById(R.id.cnp_confirmpassword_errormessage_panel);
            FieldWatcher watcher = new FieldWatcher(this, errorPanel);
            passwordField.addTextChangedListener(watcher);
            // create() runs before setLinkText so the built dialog can be handed to the
            // DialogLinkSpan.
            AlertDialog alertDialog = dialogBuilder.create();
            setLinkText((TextViewEx) errorPanel.findViewById(R.id.error_forgotpassword), R.string.cnp_wrong_password_generic_error,
                    R.string.cnp_wrong_password_generic_clickhere, new DialogLinkSpan(this, alertDialog, accountData != null ? accountData.getProfileUserName() : null));
            alertDialog.show();
        }
    }

    /**
     * Each popup field stays null until assigned, for example before the sign-up form is built, so
     * each one is checked on its own. Called from onPause.
     */
    private void dismissPopups() {
        if (popupOne != null) {
            popupOne.dismiss();
        }
        if (popupTwo != null) {
            popupTwo.dismiss();
        }
        if (popupThree != null) {
            popupThree.dismiss();
        }
    }

    /**
     * Joins first and last name with a single space only when both are non-empty. For first X and
     * last Y the result is "X Y"; for X and null it is "X"; both empty, or no account data, give
     * an empty string.
     */
    private String getFullName() {
        StringBuilder name = new StringBuilder();
        if (accountData != null) {
            String firstName = accountData.getProfileFirstName();
            String lastName = accountData.getProfileLastName();
            boolean emptyFirst = TextUtils.isEmpty(firstName);
            boolean emptyLast = TextUtils.isEmpty(lastName);
            name.append(String.format("%s%s%s",
                        emptyFirst ? "" : firstName,
                        (!emptyFirst && !emptyLast) ? " " : "",
                        emptyLast ? "" : lastName));
        }

        return name.toString();
    }

    /**
     * Sets the header texts and the switch-mode link for the current screenType. Sign up and sign
     * in hide the name line and point the link at the other mode. Management shows the full name,
     * all three text lines, and hides the link. Any other screenType leaves the header unchanged.
     */
    private void updateScreenTexts() {
        // Get the main UI components
        View container = findViewById(R.id.cnp_account_tab_panel);
        TextView headerText = (TextView) container.findViewById(R.id.cnp_account_tab_third_text);
        TextView nameText = (TextView) container.findViewById(R.id.cnp_account_tab_second_text);
        TextView subtitleText = (TextView) container.findViewById(R.id.cnp_account_stab_stext);
        View firstTextLine = container.findViewById(R.id.cnp_account_tab_first_text_line);
        View secondTextLine = container.findViewById(R.id.cnp_account_tab_second_text_line);
        View thirdTextLine = container.findViewById(R.id.cnp_account_stab_stext_line);

        switch (screenType) {

            case CnpSignUp:

                nameText.setVisibility(View.GONE);

                headerText.setText(R.string.cnp_signup_title);
                subtitleText.setText(R.string.cnp_signup_scrolldown);
                switchModeLink.setVisibility(View.VISIBLE);
                switchModeLink.setText(R.string.cnp_signin_existing_user);
                thirdTextLine.setVisibility(View.GONE);
                break;

            case CnpSignIn:

                nameText.setVisibility(View.GONE);

                headerText.setText(R.string.cnp_signin_title);
                subtitleText.setText(R.string.cnp_signin_legacy);
                switchModeLink.setVisibility(View.VISIBLE);
                switchModeLink.setText(R.string.cnp_signin_new_user);
                thirdTextLine.setVisibility(View.GONE);
                break;

            case CnpManagement:

                nameText.setVisibility(View.VISIBLE);
                nameText.setText(getFullName());
                headerText.setText(R.string.cnp_settings_title);
                subtitleText.setText(R.string.cnp_settings_scrolldown);
                switchModeLink.setVisibility(View.GONE);
                firstTextLine.setVisibility(View.VISIBLE);
                secondTextLine.setVisibility(View.VISIBLE);
                thirdTextLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reloads accountData from the account manager and refreshes only the displayed full name. The
     * form fields keep their values until buildScreenContent reads accountData again.
     */
    final void refreshAccountData() {
        accountData = cnpAccountManager.getAccountData();

        View container = findViewById(R.id.cnp_account_tab_panel);
        TextView userNameText = (TextView) container.findViewById(R.id.cnp_account_tab_second_text);
        userNameText.setText(getFullName());
    }

    /**
     * Returns null for any screenType outside the three handled, and buildScreenContent then does
     * nothing. Layouts are inflated without a parent, so the caller adds the result to the scroll
     * view.
     */
    private View inflateScreenLayout() {
        View screenLayout = null;
        switch (screenType) {
            case CnpSignUp:
                screenLayout = layoutInflater.inflate(R.layout.core_cnp_signup_layout, null);
                break;

            case CnpSignIn:
                screenLayout = layoutInflater.inflate(R.layout.core_cnp_login_layout, null);
                break;

            case CnpManagement:
                screenLayout = layoutInflater.inflate(R.layout.core_cnp_settings_layout, null);
                break;
        }
        return screenLayout;
    }

    /**
     * Replaces the scroll view's content with a freshly inflated layout for screenType and wires
     * every control. Each call creates new views, so passwordField, confirmPasswordField,
     * errorPanel, the popup listeners and the SDK buttons are reassigned on every build, including
     * each switchScreenMode. The layout must contain the form container and the field lines
     * dereferenced below.
     */
    private void buildScreenContent() {
        // Main layout
        View screenLayout = inflateScreenLayout();

        if (screenLayout != null) {
            // The loading placeholder is visible while the old content is removed and the new
            // content is wired, and it is hidden again just before the new layout is added.
            scrollView.removeAllViews();
            contentPlaceholder.setVisibility(View.VISIBLE);
            View errorContainer = screenLayout.findViewById(R.id.cnp_error_container);
            TextViewEx errorText = (TextViewEx) screenLayout.findViewById(R.id.cnp_error_container_text);
            // errorPanel is rebuilt for each layout. The social-login callbacks null-check it
            // before showing an error.
            errorPanel = new ErrorPanel(this, errorContainer, errorText);

            View formContainer = screenLayout.findViewById(R.id.cnp_account_fields_layout);

            View firstNameLine = formContainer.findViewById(R.id.cnp_first_name_container);
            View lastNameLine =  formContainer.findViewById(R.id.cnp_last_name_container);

            View usernameLine = formContainer.findViewById(R.id.cnp_username_container);
            View emailLine = formContainer.findViewById(R.id.cnp_email_container);
            View emailFieldLine = formContainer.findViewById(R.id.cnp_email_line);
            View passwordLine = formContainer.findViewById(R.id.cnp_password_container);
            View confirmPasswordLine = formContainer.findViewById(R.id.cnp_confirm_password_container);

            View birthYearPanel = formContainer.findViewById(R.id.cnp_birth_year_container);
            View genderPanel = formContainer.findViewById(R.id.cnp_preference_container);
            View demographicsPanel = formContainer.findViewById(R.id.cnp_demographic_container);
            View demographicsErrorPanel = formContainer.findViewById(R.id.cnp_preference_errormessage_panel);
            View passwordErrorPanel = formContainer.findViewById(R.id.cnp_password_errormessage_panel);

            EditText firstNameField = (EditText) firstNameLine.findViewById(R.id.cnp_first_name_edit);
            EditText lastNameField = (EditText) lastNameLine.findViewById(R.id.cnp_last_name_edit);
            EditText usernameField = (EditText) usernameLine.findViewById(R.id.cnp_username_edit);
            EditText emailField = (EditText) emailFieldLine.findViewById(R.id.cnp_email_edit);
            // These two inputs are kept as fields because validateSignUpFields clears them and
            // focuses the password input directly.
            passwordField = (EditText) passwordLine.findViewById(R.id.cnp_password_edit);
            confirmPasswordField = (EditText) confirmPasswordLine.findViewById(R.id.cnp_confirm_password_edit);
            TextViewEx tosText = (TextViewEx) demographicsPanel.findViewById(R.id.cnp_terms_of_services_text);
            ImageView emailEditImage = (ImageView) emailFieldLine.findViewById(R.id.cnp_email_edit_image);

            // Enable checkbox text
            if (screenType == CnpAccountScreenType.CnpManagement || screenType == CnpAccountScreenType.CnpSignUp) {

                View twnCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_broadcaster_container);
                View sponsorsCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_sponsors_container);

                // The two checkbox panels use the same child ids, so each lookup is scoped to its
                // own container.
                TextViewEx twnLink = (TextViewEx) twnCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);
                TextViewEx sponsorsLink = (TextViewEx) sponsorsCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);

                twnLink.setText(R.string.cnp_broadcaster_terms_clickhere);
                sponsorsLink.setText(R.string.cnp_sponsors_terms_clickhere);

                CheckBox twnCheckbox = (CheckBox) twnCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);
                twnLink.setOnClickListener(new CheckBoxToggleListener(this, twnCheckbox));
                CheckBox sponsorsCheckbox = (CheckBox) sponsorsCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);
                sponsorsLink.setOnClickListener(new CheckBoxToggleListener(this, sponsorsCheckbox));
            }

            // Setup each screen type
            switch (screenType) {

                // Management mode fills the form from accountData, locks the email field behind
                // EmailEditListener, and wires the save row and the request-notifications row.
                case CnpManagement: {

                    View saveChangesLine = screenLayout.findViewById(R.id.cnp_save_changes_container);

                    // Enable checkbox state
                    View twnCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_broadcaster_container);
                    View sponsorsCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_sponsors_container);

                    TextViewEx twnLink = (TextViewEx) twnCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);
                    TextViewEx sponsorsLink = (TextViewEx) sponsorsCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);

                    twnLink.setText(R.string.cnp_broadcaster_terms_clickhere);
                    sponsorsLink.setText(R.string.cnp_sponsors_terms_clickhere);

                    CheckBox twnCheckbox = (CheckBox) twnCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);
                    CheckBox sponsorsCheckbox = (CheckBox) sponsorsCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);

                    // Always visible in Settings mode
                    firstNameLine.setVisibility(View.VISIBLE);
                    lastNameLine.setVisibility(View.VISIBLE);
                    emailLine.setVisibility(View.VISIBLE);

                    // Add account data if exists
                    if (accountData != null) {
                        firstNameField.setText(accountData.getProfileFirstName());
                        lastNameField.setText(accountData.getProfileLastName());
                        usernameField.setText(accountData.getProfileUserName());
                        // Checkbox states come from accountData's isSendInfoTwn and
                        // isSendInfoSponsors. Without account data they keep the layout defaults.
                        twnCheckbox.setChecked(accountData.isSendInfoTwn());
                        sponsorsCheckbox.setChecked(accountData.isSendInfoSponsors());
                    }

                    // Lock email address
                    emailEditImage.setImageResource(R.drawable.cnp_locked_icon);
                    emailField.setText(R.string.cnp_email_locked_text);
                    emailField.setEnabled(false);
                    emailField.setInputType(InputType.TYPE_CLASS_TEXT);

                    emailEditListener = new EmailEditListener(this, emailLine, emailField, passwordLine, confirmPasswordLine, (ImageView) screenLayout.findViewById(R.id.cnp_password_edit_image));
                    emailLine.setOnClickListener(emailEditListener);

                    setLinkText(tosText, R.string.cnp_account_terms_text, R.string.cnp_wrong_password_generic_clickhere,
                            new DialogLinkSpan(this, birthYearPanel, genderPanel, demographicsPanel,
                                    demographicsErrorPanel, passwordErrorPanel, null, accountData != null ? accountData.getProfileUserName() : null));

                    // The save row uses SignUpClickListener, which receives every field and panel
                    // of the form and both checkboxes. The instance is kept in saveListener.
                    saveListener = new SignUpClickListener(this, saveChangesLine, firstNameField, lastNameField, usernameField, emailField, passwordField,
                            confirmPasswordField, birthYearPanel, genderPanel, demographicsPanel, demographicsErrorPanel, passwordErrorPanel,
                            twnCheckbox, sponsorsCheckbox);
                    saveChangesLine.setOnClickListener(saveListener);

                    View requestNotificationsLine = screenLayout.findViewById(R.id.cnp_request_notification_button_container);
                    requestNotificationsLine.setOnClickListener(notificationsClickListener);

                    break;
                }

                // The SDK login buttons are wired here in both modes. onDialogConfirmed clicks
                // them programmatically after the access dialog is confirmed.
                case CnpSignUp:
                case CnpSignIn: {

                    View facebookSignInButton = screenLayout.findViewById(R.id.social_account_facebook_container);
                    View twitterSignInButton = screenLayout.findViewById(R.id.social_account_twitter_container);
                    View googlePlusSignInButton = screenLayout.findViewById(R.id.social_account_google_plus_container);

                    View googlePlusLoginButton = screenLayout.findViewById(R.id.google_plus_login_button);
                    googlePlusLoginButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // isConnecting prevents a second connect from starting.
                            // googlePlusPending tells onConnectionFailed to try a resolution
                            // instead of ignoring the failure.
                            if (!googleApiClient.isConnecting()) {
                                googlePlusPending = true;
                                googleApiClient.connect();
                            }
                        }
                    });

                    facebookLoginButton = (LoginButton) screenLayout.findViewById(R.id.facebook_login_button);
                    facebookLoginButton.setReadPermissions("public_profile");
                    facebookLoginButton.setReadPermissions("email");
                    // Facebook results reach this callback only after onActivityResult forwards
                    // them to callbackManager.
                    facebookLoginButton.registerCallback(callbackManager, new FacebookCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            handleLoginResult((LoginResult) result);
                        }

                        public void handleLoginResult(LoginResult result) {
                            createFacebookAccount(result.getAccessToken());
                        }

                        @Override
                        public void onCancel() {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                }
                            });
                        }

                        @Override
                        public void onError(FacebookException e) {

                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                    if (errorPanel != null) {
                                        errorPanel.showError(R.string.cnp_error_on_submit);
                                    }
                                }
                            });
                            Logger.getInstance().info("CnpAccountScreen", "Facebook onCreateAccountFailure");
                        }
                    });
                    // The first override below handles a completed login by fetching the account's
                    // details with its session. The last override hides the overlay and shows the
                    // submit error.
                    twitterLoginButton = (TwitterLoginButton) screenLayout.findViewById(R.id.twitter_login_button);
                    twitterLoginButton.a(new com.twitter.sdk.android.core.f<com.twitter.sdk.android.core.w>() {

                        @Override
                        public void a(com.twitter.sdk.android.core.l<com.twitter.sdk.android.core.w> result) {
                            final com.twitter.sdk.android.core.w session = result.a;
                            // On success, the non-null fields of the returned model are copied
                            // under firstName, email, description and timeZone. The account key is
                            // the value stored as email, or a value from the session when that is
                            // null.
                            com.twitter.sdk.android.core.s.d().a(session).a().verifyCredentials(true, false, new com.twitter.sdk.android.core.f<com.twitter.sdk.android.core.a.n>(){

                                @Override
                                public void a(com.twitter.sdk.android.core.l<com.twitter.sdk.android.core.a.n> modelResult) {
                                    HashMap<String, String> params = new HashMap<String, String>();
                                    com.twitter.sdk.android.core.a.n user = modelResult.a;
                                    if (user.c != null) {
                                        params.put("firstName", user.c);
                                    }
                                    if (user.b != null) {
                                        params.put("email", user.b);
                                    }
                                    if (user.a != null) {
                                        params.put("description", user.a);
                                    }
                                    if (user.g != null) {
                                        params.put("timeZone", user.g);
                                    }

                                    // These callbacks mirror the Facebook ones: finish on success,
                                    // hide the overlay otherwise, and also show the submit error
                                    // on failure.
                                    cnpAccountManager.createSocialAccount(user.b!= null ? user.b : session.a() ,
                                            ProfileAccountType.Twitter,
                                            user.d,
                                            params,
                                            new CnpAccountCallback() {
                                                @Override
                                                public void onCreateAccountSuccess() {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onAccountAlreadyExists() {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            setProgressVisible(false);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCreateAccountFailure() {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            setProgressVisible(false);
                                                            if (errorPanel != null) {
                                                                errorPanel.showError(R.string.cnp_error_on_submit);
                                                            }
                                                        }
                                                    });
                                                    Logger.getInstance().info("CnpAccountScreen", "Twitter onCreateAccountFailure");
                                                }
                                            });

                                }

                                // A failure here does not end the flow: a toast shows the
                                // exception message and creation continues below, with no picture
                                // and no params.
                                @Override
                                public void a(com.twitter.sdk.android.core.t exception) {
                                    Toast.makeText(context, "Twitter onCreateAccountFailure:" + exception.getMessage(), Toast.LENGTH_SHORT).show();

                                    // User details unavailable: create the account from the session only
                                    cnpAccountManager.createSocialAccount(session.a() , ProfileAccountType.Twitter, null, null,
                                            new CnpAccountCallback() {
                                                @Override
                                                public void onCreateAccountSuccess() {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            finish();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onAccountAlreadyExists() {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            setProgressVisible(false);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCreateAccountFailure() {
                                                    runOnUiThread(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            setProgressVisible(false);
                                                            if (errorPanel != null) {
                                                                errorPanel.showError(R.string.cnp_error_on_submit);
                                                            }
                                                        }
                                                    });
                                                    Logger.getInstance().info("CnpAccountScreen", "Twitter onCreateAccountFailure");
                                                }
                                            });

                                }
                            });
                        }

                        @Override
                        public void a(com.twitter.sdk.android.core.t exception) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    setProgressVisible(false);
                                    if (errorPanel != null) {
                                        errorPanel.showError(R.string.cnp_error_on_submit);
                                    }
                                }
                            });
                        }
                    });

                    // Wiring for sign up only: name lines, email focus handling, terms links,
                    // privacy checkboxes, submit button, birth-year menu, info popups, social
                    // buttons and the prefill from stored settings.
                    if (screenType == CnpAccountScreenType.CnpSignUp) {
                        firstNameLine.setVisibility(View.VISIBLE);
                        lastNameLine.setVisibility(View.VISIBLE);


                        emailField.setOnFocusChangeListener(new EmailFocusListener(this, emailField, confirmPasswordLine));

                        // Setup terms of service text
                        View twnCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_broadcaster_container);
                        View sponsorsCheckboxPanel = screenLayout.findViewById(R.id.cnp_terms_sponsors_container);

                        TextViewEx twnLink = (TextViewEx) twnCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);
                        TextViewEx sponsorsLink = (TextViewEx) sponsorsCheckboxPanel.findViewById(R.id.cnp_broadcaster_terms_text);

                        twnLink.setText(R.string.cnp_broadcaster_terms_clickhere);
                        sponsorsLink.setText(R.string.cnp_sponsors_terms_clickhere);

                        CheckBox twnCheckbox = (CheckBox) twnCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);
                        twnLink.setOnClickListener(new CheckBoxToggleListener(this, twnCheckbox));
                        CheckBox sponsorsCheckbox = (CheckBox) sponsorsCheckboxPanel.findViewById(R.id.cnp_terms_checkbox);
                        sponsorsLink.setOnClickListener(new CheckBoxToggleListener(this, sponsorsCheckbox));

                        // Setup privacy policies checkboxes
                        View twnSelector = screenLayout.findViewById(R.id.cnp_broadcaster_terms_checkbox_container);
                        CheckBox twnBox = (CheckBox) twnSelector.findViewById(R.id.cnp_terms_checkbox);
                        View twnErrorContainer = screenLayout.findViewById(R.id.cnp_required_field_container);
                        twnErrorContainer.setVisibility(View.GONE);
                        View sponsorsSelector = screenLayout.findViewById(R.id.cnp_sponsors_terms_checkbox_container);
                        CheckBox sponsorsBox = (CheckBox) sponsorsSelector.findViewById(R.id.cnp_terms_checkbox);
                        View sponsorsErrorContainer = screenLayout.findViewById(R.id.cnp_sponsors_required_field_container);
                        sponsorsErrorContainer.setVisibility(View.GONE);
                        SocialCheckListener sponsorsToggleListener = new SocialCheckListener(this, sponsorsBox, sponsorsErrorContainer);
                        SocialCheckListener twnToggleListener = new SocialCheckListener(this, twnBox, twnErrorContainer);

                        TextViewEx twnLinkText = (TextViewEx) twnSelector.findViewById(R.id.cnp_broadcaster_terms_text);
                        TextViewEx sponsorsLinkText = (TextViewEx) sponsorsSelector.findViewById(R.id.cnp_broadcaster_terms_text);
                        // Both privacy labels get the same terms link text and span.
                        linkPrivacyText(twnLinkText);
                        linkPrivacyText(sponsorsLinkText);

                        View signUpButton = screenLayout.findViewById(R.id.cnp_submit_button_container);
                        // The sign-up submit is handled by SignInClickListener, which receives the
                        // sponsors checkbox and its error container, the other checkbox's
                        // SocialCheckListener, and the form fields and panels.
                        signUpButton.setOnClickListener(new SignInClickListener(this, sponsorsBox, sponsorsErrorContainer, twnToggleListener,
                                firstNameField, lastNameField, usernameField, emailField, confirmPasswordField, birthYearPanel, genderPanel, demographicsPanel,
                                passwordErrorPanel, tosText));

                        screenLayout.findViewById(R.id.birth_year_panel).setOnClickListener(manageMenuClickListener);

                        // Link popups
                        ImageView popupLink = (ImageView) screenLayout.findViewById(R.id.cnp_email_popup_menu_image);

                        popupLink.setVisibility(View.VISIBLE);
                        // popupOne and popupThree are stored so dismissPopups can close them in
                        // onPause.
                        popupOne = new PopupToggleListener(this, popupLink, R.layout.email_info_popup_layout);
                        popupLink.setOnClickListener(popupOne);

                        popupLink = (ImageView) screenLayout.findViewById(R.id.cnp_password_info_menu_image);
                        popupThree = new PopupToggleListener(this, popupLink, R.layout.cnp_password_info_popup_layout);
                        popupLink.setOnClickListener(popupThree);

                        //New account setup
                        facebookSignInButton.setOnClickListener(
                                new SocialLoginListener(this, SocialAccountType.Facebook, twnBox, twnErrorContainer, sponsorsToggleListener));

                        twitterSignInButton.setOnClickListener(
                                new SocialLoginListener(this, SocialAccountType.Twitter, twnBox, twnErrorContainer, sponsorsToggleListener));

                        googlePlusSignInButton.setOnClickListener(
                                new SocialLoginListener(this, SocialAccountType.GooglePlus, twnBox, twnErrorContainer, sponsorsToggleListener));

                        populateUserSettings(screenLayout);
                    } else {

                        // Existing account sign in
                        firstNameLine.setVisibility(View.GONE);
                        lastNameLine.setVisibility(View.GONE);

                        emailEditImage.setImageResource(R.drawable.cnp_locked_icon);
                        tosText.setText(R.string.cnp_login_password_edit_hint);

                        View forgotPasswordText = screenLayout.findViewById(R.id.cnp_login_cant_signin_container);
                        forgotPasswordText.setOnClickListener(createForgotPasswordListener(usernameField, demographicsPanel));

                        View loginButton = screenLayout.findViewById(R.id.cnp_submit_button_container);
                        // The sign-in submit button uses ForgotPasswordListener with the username
                        // and email fields and the demographics panel.
                        loginButton.setOnClickListener(new ForgotPasswordListener(this, usernameField, emailField, demographicsPanel));

                        //Existing account setup
                        facebookSignInButton.setOnClickListener(createSocialLoginListener(SocialAccountType.Facebook));
                        twitterSignInButton.setOnClickListener(createSocialLoginListener(SocialAccountType.Twitter));
                        googlePlusSignInButton.setOnClickListener(createSocialLoginListener(SocialAccountType.GooglePlus));
                    }

                    break;
                }
            }
            // The scroll back to the top is posted so it runs after the new content has been
            // measured, so each rebuilt form, even after a mode switch, starts at its beginning.
            contentPlaceholder.setVisibility(View.GONE);
            scrollView.addView(screenLayout);
            // Scroll back to the top
            scrollView.post(new Runnable() {

                public void run() {
                    scrollView.smoothScrollTo(0, scrollView.getTop());
                }
            });
        }
    }

    // Auxiliary dialog methods

    private void showTooManyAttemptsDialog() {
        // Opened by onDialogConfirmed when the forgot-password argument flags too many attempts.
        // Because its argument Bundle is null, a confirmation that reaches onDialogConfirmed only
        // dismisses it.
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok).setArguments((Bundle) null);

        View dialogPanel = dialogBuilder.getContentView();
        if (dialogPanel != null) {
            TextViewEx dialogText = (TextViewEx) dialogPanel.findViewById(R.id.core_cnp_modal_text);
            dialogText.setText(R.string.cnp_too_many_failed_attempts);
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * The other outcome of the forgot-password flow. It carries only a dialog type and needs no
     * content-view setup.
     */
    private void showEmailSentDialog() {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok).setDialogType(AccountDialogType.EmailSentConfirmationDialog);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Toggles between sign up and sign in, then rebuilds the screen. Any type other than sign up,
     * management included, switches to sign up. Sign-up page tracking is skipped without an active
     * location, but the event is always recorded. updateScreenTexts must see the new screenType
     * before buildScreenContent replaces the form.
     */
    final void switchScreenMode() {

        if (screenType == CnpAccountScreenType.CnpSignUp) {
            // Track button press
            Analytics.trackEvent("consumer notifications: cnp: sign up_existingUser",
                    "consumer notifications: cnp: sign up_existingUser");
            screenType = CnpAccountScreenType.CnpSignIn;
        } else {
            // Track page and event
            if (activeLocation != null) {
                Analytics.trackPage(new com.rensavel.WeatherEyeAndroid.core.l.AnalyticsEvent().put("Location", activeLocation)
                        .put("Product", "cnp").put("SubProduct", "cnp: sign up").put("PageName", "cnp: sign up"));
            }

            Analytics.trackEvent("consumer notifications: cnp: sign in_newUser",
                    "consumer notifications: cnp: sign in_newUser");
            screenType = CnpAccountScreenType.CnpSignUp;
        }

        updateScreenTexts();
        buildScreenContent();
    }

    private boolean isProgressVisible() {
        return progressOverlay.getVisibility() == View.VISIBLE;
    }

    /**
     * Opened from the manage-account popup's delete option. The dialog takes a password and links
     * to the forgot-password flow from its error panel. onDialogConfirmed's case for this dialog
     * type finishes the activity.
     */
    final void showDeleteAccountDialog() {

        // Track button press
        Analytics.trackEvent("consumer notifications: cnp: account_deleteAccount",
                "consumer notifications: cnp: account_deleteAccount");

        //Dialog setup
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setPositiveButton(android.R.string.ok).setNegativeButton(android.R.string.cancel)
                .setDialogType(AccountDialogType.ConfirmAccountDeletionDialog);

        View dialogView = dialogBuilder.getContentView();
        if (dialogView != null) {
            EditText passwordField = (EditText) dialogView.findViewById(R.id.account_dialog_edit_text);
            passwordField.setHint(R.string.cnp_password_edit_hint);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            View errorPanel = dialogView.findViewById(R.id.cnp_confirmpassword_delete_account_errormessage_panel);
            FieldWatcher watcher = new FieldWatcher(this, errorPanel);
            passwordField.addTextChangedListener(watcher);
            // create() comes before setLinkText so the DialogLinkSpan can hold the built dialog.
            AlertDialog alertDialog = dialogBuilder.create();
            setLinkText((TextViewEx) errorPanel.findViewById(R.id.delete_account_error_forgotpassword), R.string.cnp_wrong_password_generic_error,
                    R.string.cnp_wrong_password_generic_clickhere, new DialogLinkSpan(this, alertDialog, accountData != null ? accountData.getProfileUserName() : null));
            alertDialog.show();
        }
    }

    /**
     * The sign-out type travels as an ordinal in the argument Bundle. On confirmation,
     * onDialogConfirmed clears the signed-in flag and finishes the activity.
     */
    final void showSignOutDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("CnpAccountDialogType", AccountDialogType.ConfirmSignOut.ordinal());
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, this)
                .setTitle(R.string.cnp_signout).setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel).setArguments(bundle);
        View dialogPanel = dialogBuilder.getContentView();

        if (dialogPanel != null) {
            TextViewEx confirmText = (TextViewEx) dialogPanel.findViewById(R.id.core_cnp_modal_text);
            confirmText.setText(R.string.cnp_signout_confirmation_text);
            AlertDialog signOutDialog = dialogBuilder.create();
            signOutDialog.show();
        }
    }

    /**
     * Full height of the default display in pixels. scrollViewToField compares it with the bottom
     * of the visible window frame to measure hidden space.
     */
    final int getScreenHeight() {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Called once from onCreate after all views are found. It also runs the first text update and
     * content build, so screenType must already be set.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(finishClickListener);
        closeButton.setOnClickListener(finishClickListener);
        switchModeLink.setOnClickListener(switchModeClickListener);
        progressOverlay.setOnTouchListener(blockTouchListener);
        updateScreenTexts();
        buildScreenContent();
    }

    /**
     * Returns the checked button's tag, the same codes selectGender matches against. Returns null
     * when the current layout has no gender group or nothing is checked.
     */
    final String getSelectedGender() {
        RadioGroup genderGroup = (RadioGroup) findViewById(R.id.gender_panel);
        if (genderGroup != null) {
            View male = genderGroup.findViewById(R.id.gender_choice_male);
            String maleCode = male.getTag().toString();
            View female = genderGroup.findViewById(R.id.gender_choice_female);
            String femaleCode = female.getTag().toString();
            switch (genderGroup.getCheckedRadioButtonId()) {
                case R.id.gender_choice_male:
                    return maleCode;
                case R.id.gender_choice_female:
                    return femaleCode;
            }
        }
        return null;
    }

    /**
     * Returns the displayed year, or null when the view is missing or still shows the default
     * placeholder text, compared ignoring case.
     */
    final String getBirthYearText() {
        TextViewEx birthYearText = (TextViewEx) findViewById(R.id.birth_year_text);
        String result = null;
        if (birthYearText != null) {
            result = birthYearText.getText().toString();
        }

        if (result != null && context.getResources().getString(R.string.cnp_default_birthyear_text).equalsIgnoreCase(result)) {
            result = null;
        }

        return result;
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Applies a picked year only in sign-up mode, and passes fromSocial false so the panel stays
     * editable.
     */
    @Override
    public void onBirthYearChanged(int birthYear) {
        if (screenType == CnpAccountScreenType.CnpSignUp) {
            setBirthYearDisplay(findViewById(R.id.birth_year_panel), birthYear, false);
        }
    }

    /**
     * The single entry point for confirmations from every dialog this screen builds with
     * AlertDialogBuilder. The type is the ordinal under CnpAccountDialogType, defaulting to 0 when
     * absent; a null argument skips the dispatch. The dialog is dismissed in every case, after the
     * chosen action.
     */
    @Override
    public void onDialogConfirmed(android.app.AlertDialog dialog, Bundle argument) {

        if (argument != null) {
            AccountDialogType dialogType =
                    AccountDialogType.fromOrdinal(argument.getInt("CnpAccountDialogType", 0));

            switch (dialogType) {

                // The overlay is shown first. A live, unexpired Facebook token is reused without
                // the login UI; otherwise the SDK button is clicked programmatically. callOnClick
                // is used from API 15 on, where it exists, and performClick is used below that.
                case SocialAccountAccessDialog:
                    setProgressVisible(true);
                    SocialAccountType socialType =
                            SocialAccountType.fromOrdinal(argument.getInt("SocialAccountType", 0));
                    if (socialType == SocialAccountType.Facebook) {
                        AccessToken currentFacebookToken = AccessToken.getCurrentAccessToken();
                        if (currentFacebookToken != null && !currentFacebookToken.isExpired()) {
                            createFacebookAccount(currentFacebookToken);

                        } else {
                            if (Build.VERSION.SDK_INT >= 15) {
                                facebookLoginButton.callOnClick();
                            } else {
                                facebookLoginButton.performClick();
                            }
                        }
                    } else if (socialType == SocialAccountType.Twitter) {
                        if (Build.VERSION.SDK_INT >= 15) {
                            twitterLoginButton.callOnClick();
                        } else {
                            twitterLoginButton.performClick();
                        }
                    } else if (socialType == SocialAccountType.GooglePlus && !googleApiClient.isConnecting()) {
                        googlePlusPending = true;
                        if (googleApiClient.isConnected()) {
                            Plus.AccountApi.clearDefaultAccount(googleApiClient);
                            googleApiClient.disconnect();
                        }
                        googleApiClient.connect();
                    }
                    break;

                // Reloads account data and hides the overlay. When the argument flags an existing
                // email, the shared email error text switches to the exists message and scrolls
                // into view seven field heights above the panel.
                case ConfirmPasswordDialog:
                    refreshAccountData();
                    setProgressVisible(false);
                    if (argument.getBoolean("CnpAccountDialogEmailAlreadyExists", false)) {
                        View formContainer = findViewById(R.id.cnp_preference_container);
                        if (formContainer != null) {
                            TextViewEx errorPanelText = (TextViewEx) formContainer.findViewById(R.id.cnp_signup_email_errormessage);
                            setTextResource(errorPanelText, R.string.cnp_signup_email_exists);
                            formContainer.setVisibility(View.VISIBLE);
                            scrollViewToField(formContainer, -7);
                        }
                    }
                    break;

                case ForgotPasswordDialog:

                    // The too-many flag selects the rate-limit dialog instead of the email-sent
                    // dialog.
                    if (argument.getBoolean("CnpAccountDialogEmailTooMany", false)) {
                        showTooManyAttemptsDialog();
                    } else {
                        showEmailSentDialog();
                    }
                    break;

                case ConfirmAccountDeletionDialog:
                    finish();
                    break;

                // The signed-in flag is cleared before the activity closes.
                case ConfirmSignOut:
                    cnpAccountManager.setSignedIn(false);
                    finish();
                    break;
            }
        }

        dialog.dismiss();
    }

    @Override
    public void onDialogShown(Bundle arg0) {
    }

    @Override
    public String getScreenName() {
        return CnpAccountScreen.class.getSimpleName();
    }

    /**
     * Cancelling a dialog only dismisses it. No overlay is reset because the social flow shows the
     * overlay only after confirmation.
     */
    @Override
    public void onDialogDismissed(android.app.AlertDialog dialog, Bundle argument) {
        dialog.dismiss();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    /**
     * Builds the privacy-policy URL from the app configuration and posts it on EventBus2 under
     * PrivacyPolicyUrl. Opening the URL is up to that event's subscribers.
     */
    public void showPrivacyPolicy() {

        RensavelApplication application = (RensavelApplication) getApplicationContext();
        Bundle params = new Bundle();
        PrivacyPolicyUrlBuilder builder =
                new PrivacyPolicyUrlBuilder(application, new ActivityRef(this), application.getConfigurationManager().getConfiguration());
        params.putString("PrivacyPolicyUrl", builder.getUrl());

        com.rensavel.WeatherEyeAndroid.core.i.AnalyticsEvent event = new com.rensavel.WeatherEyeAndroid.core.i.AnalyticsEvent(this,
                "CnpAccountPrivacyPolicyClicked");
        event.setData(params);
        EventBus2.post(event);
    }

    // State

    LayoutInflater layoutInflater;

    /**
     * Set to this activity at the start of onCreate. Resource, toast and system-service calls go
     * through it.
     */
    protected Context context;
    /**
     * Read from the intent extras in onCreate and changed in this class only by switchScreenMode.
     * It selects the layout, header texts and wiring.
     */
    protected CnpAccountScreenType screenType;
    protected SettingsRepository settingsStore;
    protected CnpAccountManager cnpAccountManager;

    /**
     * Taken from the intent extras and forwarded to analytics and the notifications event. It may
     * be null.
     */
    LocationModel activeLocation;

    private View backButton;
    private View closeButton;
    private View contentPlaceholder;
    private TextViewEx switchModeLink;
    ScrollView scrollView;
    private View progressOverlay;

    private PopupMenuOptions popupMenuOptions;

    EmailEditListener emailEditListener;
    private PopupToggleListener popupOne;
    PopupToggleListener popupTwo;
    private PopupToggleListener popupThree;

    EditText passwordField;
    EditText confirmPasswordField;

    ErrorPanel errorPanel;
    SignUpClickListener saveListener;

    private AccountPopupManager accountPopupManager;
    ManageAccountMenu manageAccountMenu;

    /**
     * Loaded in onCreate only in management mode and reloaded by refreshAccountData. Otherwise it
     * stays null, which the name and dialog helpers check for.
     */
    private CnpAccountData accountData;

    // Social network section
    LoginButton facebookLoginButton;
    TwitterLoginButton twitterLoginButton;
    /**
     * Set when a Google+ connect is requested. Cleared in onConnected or when a resolution does
     * not return RESULT_OK. onConnectionFailed starts a resolution only while it is set.
     */
    boolean googlePlusPending;
    CallbackManager callbackManager;
    GoogleApiClient googleApiClient;
    /**
     * True while a resolution started by onConnectionFailed is open, so further failures do not
     * start another one. Cleared in onActivityResult.
     */
    private boolean resolvingConnection;


    /**
     * Request code 0 is the one passed to startResolutionForResult for Google+. Every other code
     * is offered to both the Twitter button and the Facebook callback manager, each of which
     * handles its own results.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);
        if (requestCode == 0) {
            // Google plus

            if (responseCode != Activity.RESULT_OK) {
                // After a cancelled resolution the pending flag is cleared, so if the reconnect
                // below fails it is ignored rather than prompting again.
                googlePlusPending = false;
                setProgressVisible(false);
            }
            resolvingConnection = false;
            if (!googleApiClient.isConnected()) {
                googleApiClient.reconnect();
            }
        } else {
            // Any non-OK result from the other SDKs hides the overlay before the result is
            // forwarded.
            if (responseCode != Activity.RESULT_OK) {
                setProgressVisible(false);
            }
            // Twitter
            twitterLoginButton.a(requestCode, responseCode, data);

            //Facebook
            callbackManager.onActivityResult(requestCode, responseCode, data);

        }
    }

    /**
     * Back is ignored while the progress overlay is visible, so the back key cannot abandon a
     * pending account request. The back and close buttons do not check this.
     */
    @Override
    public void onBackPressed() {
        if (!isProgressVisible()) {
            super.onBackPressed();
        }
    }

    /**
     * Registers a Google+ account keyed by the account name, which is also sent as email. Given
     * and family names, birthday and mapped relationship status are added when present, and the
     * image URL when one exists. If there is no current person, nothing is created and the overlay
     * stays as it is.
     */
    @Override
    public void onConnected(Bundle bundle) { // Google plus connected
        googlePlusPending = false;
        if (Plus.PeopleApi.getCurrentPerson(googleApiClient) != null) {

            HashMap<String, String> params = new HashMap<String, String>();

            Person currentPerson = Plus.PeopleApi.getCurrentPerson(googleApiClient);
            Person.Image image = currentPerson.getImage();
            String email = Plus.AccountApi.getAccountName(googleApiClient);
            params.put("email", email);
            if (currentPerson.hasName()) {
                Person.Name userName = currentPerson.getName();

                if (userName.hasGivenName()) {
                    params.put("firstName", userName.getGivenName());
                }

                if (userName.hasFamilyName()) {
                    params.put("lastName", userName.getFamilyName());
                }
            }


            String birthday = currentPerson.getBirthday();
            if (currentPerson.getBirthday() != null) {
                params.put("birthday", birthday);
            }
            if (currentPerson.hasRelationshipStatus()) {
                int status = currentPerson.getRelationshipStatus();
                String strRelStatus = getRelationshipStatusValue(status);
                params.put("relationshipstatus", strRelStatus);
            }

            // These callbacks follow the same pattern as the other networks: finish on success,
            // hide the overlay otherwise, and show the submit error on failure.
            cnpAccountManager.createSocialAccount(email, ProfileAccountType.GooglePlus, image.hasUrl() ? image.getUrl() : null, params, new CnpAccountCallback() {
                @Override
                public void onCreateAccountSuccess() {
                    Logger.getInstance().info("CnpAccountScreen", "Google logged in onCreateAccountSuccess");
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }

                @Override
                public void onAccountAlreadyExists() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setProgressVisible(false);
                        }
                    });
                    Logger.getInstance().info("CnpAccountScreen", "Google logged in onAccountAlreadyExist");
                }

                @Override
                public void onCreateAccountFailure() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setProgressVisible(false);
                            if (errorPanel != null) {
                                errorPanel.showError(R.string.cnp_error_on_submit);
                            }
                        }
                    });
                    Logger.getInstance().info("CnpAccountScreen", "Google onCreateAccountFailure");
                }
            });

            Logger.getInstance().info("CnpAccountScreen", "Google logged in:" + email);
        }
    }

    /**
     * Starts a resolution only for a user-requested connect that is not already being resolved.
     * Failures with no resolution, or while nothing is pending, are ignored. If the resolution
     * intent cannot be sent, it connects again at once.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (!resolvingConnection && googlePlusPending) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(this, 0);
                    resolvingConnection = true;
                } catch (IntentSender.SendIntentException e) {
                    // Unable to resolve; try connecting again
                    resolvingConnection = false;
                    googleApiClient.connect();
                }
            }
        }
    }

    /**
     * Reconnects at once, whatever the suspension cause.
     */
    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }

    /**
     * Order matters here. requestWindowFeature must come before setContentView. The account
     * manager and the popup options are set up first, and the Google client and the Facebook
     * callback manager must exist before bindClickListeners builds the content and wires the
     * social buttons. super.onCreate runs only on the path with a known screen type, after the
     * views are bound; an Unknown type closes the screen straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = this;

        cnpAccountManager = ((RensavelApplication) context.getApplicationContext()).getAccountManager();

        accountPopupManager = new AccountPopupManager(context);
        // Entries go into the manager's LinkedHashMap in insertion order, so sign out iterates
        // before delete account.
        LinkedHashMap<Integer, Runnable> options = accountPopupManager.getOptions();

        options.put(R.string.cnp_manage_account_popup_signout, new Runnable() {

            @Override
            public void run() {

                // Track button press
                Analytics.trackEvent("consumer notifications: cnp: account_signOut",
                        "consumer notifications: cnp: account_signOut");

                showSignOutDialog();
            }
        });
        options.put(R.string.cnp_manage_account_popup_delete, new Runnable() {

            @Override
            public void run() {
                showDeleteAccountDialog();
            }
        });

        popupMenuOptions = new PopupMenuOptions();
        popupMenuOptions.setMenuLayoutId(R.layout.core_cnp_account_menu_layout);
        popupMenuOptions.setItemLayoutId(R.layout.core_cnp_account_menu_item_layout);
        settingsStore = ((RensavelApplication) context.getApplicationContext()).getUupProvider();

        // Get arguments
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // A missing type key defaults to ordinal 0. With no extras at all, screenType and
            // activeLocation stay unset.
            screenType = CnpAccountScreenType.fromOrdinal(bundle.getInt("CnpAccountScreenType", 0));
            activeLocation = (LocationModel) bundle.getSerializable("ActiveLocation");

            if (screenType == CnpAccountScreenType.CnpManagement) {
                accountData = cnpAccountManager.getAccountData();
            }
        }

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();

        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        if (screenType != CnpAccountScreenType.Unknown) {
            setContentView(R.layout.core_cnp_screen_layout);
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            manageAccountMenu = new ManageAccountMenu(context, this);

            contentPlaceholder = findViewById(R.id.cnp_screen_panel_content_loading_container);
            contentPlaceholder.setVisibility(View.GONE);
            scrollView = (ScrollView) findViewById(R.id.cnp_screen_panel_container);
            backButton = findViewById(R.id.cnp_screen_back_button);
            closeButton = findViewById(R.id.cnp_screen_close_button);
            switchModeLink = (TextViewEx) findViewById(R.id.cnp_screen_switch_button);
            progressOverlay = findViewById(R.id.cnp_screen_progress_overlay);
            ProgressBar progressBar = (ProgressBar) progressOverlay.findViewById(R.id.cnp_progress_bar);
            // mutate() gives this progress bar its own drawable state, so the dark-grey filter
            // does not spread to other users of the same drawable.
            progressBar.getIndeterminateDrawable().mutate().setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);

            bindClickListeners();

            // Base class behavior
            super.onCreate(savedInstanceState);
        } else {
            // Nothing to show: close the screen
            closeScreen();
        }


    }

    /**
     * Its public signature with a single View parameter matches what an XML onClick attribute
     * requires. It passes the view and the menu options built in onCreate to the popup manager.
     */
    public void onManageAccountPopupClick(View view) {
        accountPopupManager.onManageAccountPopupClick(view, popupMenuOptions);
    }

    /**
     * Popups are dismissed before pausing so none stays attached to a window going into the
     * background.
     */
    @Override
    protected void onPause() {
        dismissPopups();
        super.onPause();
    }
}
