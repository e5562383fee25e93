/*
 * Gives typed access to the follow-me onboarding screen's views. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id and keeps them, with the root,
 * in one holder whose fields never change. Lookups run in a fixed order and stop at the first
 * child that is absent, throwing an error that names that id. A returned binding therefore has all
 * five children set, and callers read the public fields and getRoot afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rensavel.WeatherEyeAndroid.R;
import androidx.viewbinding.ViewBindings;

public final class FollowMeOnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotIndicator;

  @NonNull
  public final MaterialButton followMeAllow;

  @NonNull
  public final TextView followMeDeny;

  @NonNull
  public final TextView followMeTitle;

  @NonNull
  public final TextView privacyPolicy;

  private FollowMeOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotIndicator, @NonNull MaterialButton followMeAllow,
      @NonNull TextView followMeDeny, @NonNull TextView followMeTitle,
      @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.followMeAllow = followMeAllow;
    this.followMeDeny = followMeDeny;
    this.followMeTitle = followMeTitle;
    this.privacyPolicy = privacyPolicy;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowMeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from parent without
    // adding the view; attaching is then done by hand, so bind always receives the inflated root
    // itself. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_follow_me_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMeOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block to the shared error path; only a run where every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.id.dot_indicator;
      LinearLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.follow_me_allow;
      MaterialButton followMeAllow = ViewBindings.findChildViewById(rootView, id);
      if (followMeAllow == null) {
        break missingId;
      }

      id = R.id.follow_me_deny;
      TextView followMeDeny = ViewBindings.findChildViewById(rootView, id);
      if (followMeDeny == null) {
        break missingId;
      }

      id = R.id.follow_me_title;
      TextView followMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (followMeTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is raised.
      return new FollowMeOnboardingBinding((ConstraintLayout) rootView, dotIndicator,
          followMeAllow, followMeDeny, followMeTitle, privacyPolicy);
    }
    // Because id still holds the last id tried, the message names the first missing view; with no
    // follow_me_deny child, for example, it ends in that entry's full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
