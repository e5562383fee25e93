/*
 * Binds the top block of an observation card by looking up its children under a root
 * ConstraintLayout. Six children are required: the first one that is absent stops the lookup with
 * a NullPointerException naming it. Five others may be absent and are stored as null. Each ID is
 * written to id before its lookup, so the error message always names the view that failed, while
 * optional lookups only move id along. CurrentWeatherObsBinding calls this on its overview
 * container, so a failure here also surfaces from that bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.rensavel.WeatherEyeAndroid.R;

public final class ObservationTopContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable fields: topBarrier, centerGuideline, rightDataContainer, topContentSpace and
   * highlightContainer need a null check before use.
   */
  @Nullable
  public final Barrier topBarrier;

  @Nullable
  public final Guideline centerGuideline;

  /**
   * feelsView, highLowView, textView, unitView and weatherTypeView are typed as plain View, so
   * only View methods are available on them without a cast.
   */
  @NonNull
  public final View feelsView;

  @NonNull
  public final View highLowView;

  @NonNull
  public final ImageView iconView;

  @Nullable
  public final LinearLayout rightDataContainer;

  @NonNull
  public final View textView;

  @NonNull
  public final View unitView;

  @NonNull
  public final View weatherTypeView;

  @Nullable
  public final Space topContentSpace;

  @Nullable
  public final LinearLayout highlightContainer;

  private ObservationTopContentBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier topBarrier, @Nullable Guideline centerGuideline, @NonNull View feelsView,
      @NonNull View highLowView, @NonNull ImageView iconView,
      @Nullable LinearLayout rightDataContainer, @NonNull View textView, @NonNull View unitView,
      @NonNull View weatherTypeView, @Nullable Space topContentSpace,
      @Nullable LinearLayout highlightContainer) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.centerGuideline = centerGuideline;
    this.feelsView = feelsView;
    this.highLowView = highLowView;
    this.iconView = iconView;
    this.rightDataContainer = rightDataContainer;
    this.textView = textView;
    this.unitView = unitView;
    this.weatherTypeView = weatherTypeView;
    this.topContentSpace = topContentSpace;
    this.highlightContainer = highlightContainer;
  }

  @NonNull
  public static ObservationTopContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_top_data;
      // There is no null check here: a missing barrier yields a null field, not an error.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obs_feels;
      View feelsView = ViewBindings.findChildViewById(rootView, id);
      if (feelsView == null) {
        break missingId;
      }

      id = R.id.obs_high_low;
      View highLowView = ViewBindings.findChildViewById(rootView, id);
      if (highLowView == null) {
        break missingId;
      }

      id = R.id.obs_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.obs_right_data;
      // Optional, like the barrier and the guideline: stored as null if absent.
      LinearLayout rightDataContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obs_text;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.obs_unit;
      View unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = R.id.obs_weathertype;
      View weatherTypeView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTypeView == null) {
        break missingId;
      }

      id = R.id.space_top_content;
      Space topContentSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.weather_highlight_container;
      LinearLayout highlightContainer = ViewBindings.findChildViewById(rootView, id);

      // The arguments follow the constructor's parameter order, where several neighbouring
      // parameters share the type View, so a reordering would compile unnoticed.
      return new ObservationTopContentBinding((ConstraintLayout) rootView, topBarrier,
          centerGuideline, feelsView, highLowView, iconView, rightDataContainer, textView, unitView,
          weatherTypeView, topContentSpace, highlightContainer);
    }
    // Reached only by break from a required lookup, so id holds one of the six required IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
