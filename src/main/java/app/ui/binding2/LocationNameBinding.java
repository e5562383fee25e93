/*
 * Binds the location name row. bind finds the leading and trailing icons, the postal code text and
 * the location name text under the given root, and stops at the first absent one with an error
 * naming its id. The root itself is kept twice, privately as rootView and publicly as rootLayout,
 * both as a ConstraintLayout. Only bind builds an instance, so callers build the layout elsewhere
 * and pass its root in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ui.FlexibleTextView;
import com.rensavel.android.common.ui.StaticTextView;
import androidx.viewbinding.ViewBindings;

public final class LocationNameBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationNameLeadingIcon;

  @NonNull
  public final ImageView locationNameTrailingIcon;

  @NonNull
  public final StaticTextView postalCode;

  @NonNull
  public final FlexibleTextView textviewLocationName;

  @NonNull
  public final ConstraintLayout rootLayout;

  private LocationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationNameLeadingIcon, @NonNull ImageView locationNameTrailingIcon,
      @NonNull StaticTextView postalCode, @NonNull FlexibleTextView textviewLocationName,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.locationNameLeadingIcon = locationNameLeadingIcon;
    this.locationNameTrailingIcon = locationNameTrailingIcon;
    this.postalCode = postalCode;
    this.textviewLocationName = textviewLocationName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LocationNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Lookups run in the order of the fields; a break leaves id at the view that was not found,
    // and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.location_name_leading_icon;
      ImageView locationNameLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationNameLeadingIcon == null) {
        break missingId;
      }

      id = R.id.location_name_trailing_icon;
      ImageView locationNameTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTrailingIcon == null) {
        break missingId;
      }

      id = R.id.postalCode;
      StaticTextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.textview_location_name;
      FlexibleTextView textviewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationName == null) {
        break missingId;
      }

      // The cast comes only after every child lookup succeeded, so a missing child is reported
      // before a root of the wrong type would raise a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LocationNameBinding((ConstraintLayout) rootView, locationNameLeadingIcon,
          locationNameTrailingIcon, postalCode, textviewLocationName, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
