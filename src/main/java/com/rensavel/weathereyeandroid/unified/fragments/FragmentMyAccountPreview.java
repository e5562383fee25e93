/*
 * Compact account header that shows either a greeting, email and picture for the signed-in user or
 * a sign-in prompt. Views are looked up in onViewCreated, and refreshView then fills them from
 * AuthSession and AccountProvider. It runs again when the fragment becomes visible while resumed,
 * and after any activity result. Tapping the header or its edit button closes the parent drawer,
 * when there is one, and opens SignUpSignInActivity.
 */
package com.rensavel.weathereyeandroid.unified.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.home.view.FragmentDrawer;
import com.rensavel.weathereyeandroid.unified.activity.SignUpSignInActivity;

import javax.inject.Inject;

import accounts.AccountProvider;
import app.auth2.AuthSession;
import app.auth2.UserProfileData;
import injection.Injector;

/**
 * A fragment class responsible to display the My account previews
 */
public class FragmentMyAccountPreview extends Fragment implements View.OnClickListener {
  @Inject
  public AuthSession authService;
  @Inject
  public AccountProvider profileProvider;

  private TextView userName;
  private TextView userEmail;
  private ImageButton editButton;
  private ImageView profileImage;

  @Override public void onAttach(Context context) {
    // Injection precedes super.onAttach, so authService and profileProvider are set before
    // onViewCreated calls refreshView.
    Injector.inject(this);
    super.onAttach(context);
  }

  private void refreshView() {
    // The signed-in branch uses every view without a null check, so it needs onViewCreated to have
    // run; the signed-out branch guards each view instead.
    if (authService.isSignedIn()) {
      // Cast to UserProfileData; any other provider type throws ClassCastException.
      final UserProfileData profile = (UserProfileData) profileProvider.get();
      // The first name is inserted into the greeting format string.
      userName.setText(
          String.format(getString(R.string.my_account_preview_greeting), profile.getFirstName()));
      // Falls back to the display name when there is no email address.
      userEmail.setText(profile.getEmailAddress() != null ? profile.getEmailAddress() : profile.getDisplayName());
      editButton.setVisibility(View.VISIBLE);
      editButton.setOnClickListener(this);
      Glide.with(this)
          .load(profile.getProfilePictureUrl())
          .k(R.drawable.ic_account_circle_48dp)
          .X(R.drawable.ic_account_circle_48dp)
          .e()
          .x0(profileImage);
    } else {
      if (editButton != null) {
        editButton.setOnClickListener(null);
        editButton.setVisibility(View.GONE);
      }
      if (userName != null) {
        userName.setText(getString(R.string.my_profile));
      }
      if (userEmail != null) {
        userEmail.setText(getString(R.string.sign_in_now));
      }
      if (profileImage != null) {
        profileImage.setImageResource(R.drawable.ic_account_circle_48dp);
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_account_preview, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    editButton = (ImageButton) view.findViewById(R.id.button_edit_mode);
    userName = (TextView) view.findViewById(R.id.user_name);
    userEmail = (TextView) view.findViewById(R.id.user_email_id);
    profileImage = (ImageView) view.findViewById(R.id.profile_image);
    // The root view and the edit button share onClick, so tapping anywhere on the header also
    // starts sign-in.
    view.setOnClickListener(this);
    refreshView();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Refreshes only when the fragment is both visible and resumed.
    if (isVisibleToUser && isResumed()) {
      refreshView();
    }
  }

  private void closeParentDrawer() {
    // Only a FragmentDrawer parent is closed; with any other parent, or none, nothing happens.
    if (getParentFragment() instanceof FragmentDrawer) {
      ((FragmentDrawer) getParentFragment()).closeDrawer();
    }
  }

  @Override public void onClick(View v) {
    closeParentDrawer();
    final Intent intent = SignUpSignInActivity.createIntent(getContext());
    // onActivityResult ignores the request code and result and simply refreshes, so the header
    // updates after sign-in succeeds, fails or is cancelled.
    startActivityForResult(intent, SIGN_IN_REQUEST_CODE);
  }

  @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    refreshView();
  }

  /**
   * Request code passed with the sign-in intent; currently 100.
   */
  private final static int SIGN_IN_REQUEST_CODE = 100;
}
