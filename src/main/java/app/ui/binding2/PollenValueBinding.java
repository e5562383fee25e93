/*
 * Binds the pollen value card. bind treats the given root as a MaterialCardView, kept both
 * privately and as rootCard, and looks up the level and title texts, the underline view and the
 * title-and-label container beneath it. The first lookup that comes back null stops the search and
 * throws with that id's resource name, so a returned binding has all of its fields set. There is
 * no inflate here; callers pass in a root that is already built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.rensavel.WeatherEyeAndroid.R;
import androidx.viewbinding.ViewBindings;

public final class PollenValueBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView pollenValueTopLevel;

  @NonNull
  public final TextView pollenValueTopTitle;

  @NonNull
  public final View pollenValueTopUnderline;

  @NonNull
  public final ConstraintLayout reportDetailTitleAndLabel;

  private PollenValueBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView rootCard,
      @NonNull TextView pollenValueTopLevel, @NonNull TextView pollenValueTopTitle,
      @NonNull View pollenValueTopUnderline,
      @NonNull ConstraintLayout reportDetailTitleAndLabel) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.pollenValueTopLevel = pollenValueTopLevel;
    this.pollenValueTopTitle = pollenValueTopTitle;
    this.pollenValueTopUnderline = pollenValueTopUnderline;
    this.reportDetailTitleAndLabel = reportDetailTitleAndLabel;
  }

  @NonNull
  public static PollenValueBinding bind(@NonNull View rootView) {
    // The cast is done before any lookup, so a root of another type fails with a
    // ClassCastException even when every child is present.
    MaterialCardView rootCard = (MaterialCardView) rootView;

    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each step stores the id before its lookup; breaking out leaves id at the absent view for the
    // message below.
    missingId: {
      id = R.ViewIds.pollen_value_top_level;
      TextView pollenValueTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (pollenValueTopLevel == null) {
        break missingId;
      }

      id = R.ViewIds.pollen_value_top_title;
      TextView pollenValueTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollenValueTopTitle == null) {
        break missingId;
      }

      id = R.ViewIds.pollen_value_top_underline;
      // Looked up as a plain View, so a view of any type with this id passes the check.
      View pollenValueTopUnderline = ViewBindings.findChildViewById(rootView, id);
      if (pollenValueTopUnderline == null) {
        break missingId;
      }

      id = R.ViewIds.report_detail_title_and_label;
      ConstraintLayout reportDetailTitleAndLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTitleAndLabel == null) {
        break missingId;
      }

      return new PollenValueBinding((MaterialCardView) rootView, rootCard, pollenValueTopLevel,
          pollenValueTopTitle, pollenValueTopUnderline, reportDetailTitleAndLabel);
    }
    // Example: a card without pollen_value_top_title leaves that id in id, and the exception
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
