/*
 * Binds one outdoor report card. inflate builds the item layout without attaching it, adds it to
 * the parent only on request and passes the root to bind. bind looks up the activity indicator,
 * activity level, container, report icon, report title and right icon in that order. The card root
 * itself doubles as reportCard, so a binding holds seven views plus the private root. The first
 * lookup that returns null ends the search and raises an exception naming that id; otherwise every
 * field is set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ui.StaticTextView;
import androidx.viewbinding.ViewBindings;

public final class OutdoorReportsItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView activityIndicator;

  @NonNull
  public final StaticTextView activityLevel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView reportCard;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final StaticTextView reportTitle;

  @NonNull
  public final ImageView rightIcon;

  private OutdoorReportsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView activityIndicator, @NonNull StaticTextView activityLevel,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView reportCard,
      @NonNull ImageView reportIcon, @NonNull StaticTextView reportTitle,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.activityLevel = activityLevel;
    this.container = container;
    this.reportCard = reportCard;
    this.reportIcon = reportIcon;
    this.reportTitle = reportTitle;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutdoorReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root. With attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.outdoor_reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutdoorReportsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.ViewIds.activity_indicator;
      ShapeableImageView activityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.activity_level;
      StaticTextView activityLevel = ViewBindings.findChildViewById(rootView, id);
      if (activityLevel == null) {
        break missingId;
      }

      id = com.karumi.dexter.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // reportCard needs no lookup because it is the root. The cast does not change id and sits
      // between lookups, so a root that is not a MaterialCardView fails with a ClassCastException
      // before the later ids are checked.
      MaterialCardView reportCard = (MaterialCardView) rootView;

      id = R.ViewIds.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.ViewIds.report_title;
      StaticTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = com.comscore.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // rootView and reportCard refer to the same object, so getRoot and reportCard give the same
      // card.
      return new OutdoorReportsItemBinding((MaterialCardView) rootView, activityIndicator,
          activityLevel, container, reportCard, reportIcon, reportTitle, rightIcon);
    }
    // Example: with no report_title child, id still holds that id here, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
