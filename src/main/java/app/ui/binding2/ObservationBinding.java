/*
 * Declares the data-binding base for the observation ceiling panel. It holds final references to
 * the ceiling value, unit, icon and containers, plus the secondary detail and error views, and a
 * model field that a subclass fills through setModel. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores the views it is given, so
 * the concrete subclass decides where each view comes from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.weather.observation.model.ObservationModel;

public abstract class ObservationBinding extends ViewDataBinding {
@NonNull
public final StaticTextView ceilingInfinity;

@NonNull
public final TextView ceilingValue;

@NonNull
public final StaticTextView ceilingUnit;

@NonNull
public final ConstraintLayout ceilingContainer;

@NonNull
public final StaticTextView detailsCeilingDefinition;

@NonNull
public final StaticTextView detailsCeilingTitle;

@NonNull
public final ConstraintLayout detailsContainer;

@NonNull
public final ImageView ceilingIcon;

@NonNull
public final StaticTextView secondaryCeilingTitle;

@NonNull
public final ConstraintLayout secondaryDetailsView;

@NonNull
public final ImageView secondaryErrorIcon;

@NonNull
public final StaticTextView secondaryErrorMessage;

@NonNull
public final ConstraintLayout secondaryView;

  /**
   * Read by the subclass when it rebinds; it stays null until setModel is called.
   */
  protected ObservationModel model;

  protected ObservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticTextView ceilingInfinity, TextView ceilingValue, StaticTextView ceilingUnit,
      ConstraintLayout ceilingContainer, StaticTextView detailsCeilingDefinition,
      StaticTextView detailsCeilingTitle, ConstraintLayout detailsContainer, ImageView ceilingIcon,
      StaticTextView secondaryCeilingTitle, ConstraintLayout secondaryDetailsView,
      ImageView secondaryErrorIcon, StaticTextView secondaryErrorMessage,
      ConstraintLayout secondaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ceilingInfinity = ceilingInfinity;
    this.ceilingValue = ceilingValue;
    this.ceilingUnit = ceilingUnit;
    this.ceilingContainer = ceilingContainer;
    this.detailsCeilingDefinition = detailsCeilingDefinition;
    this.detailsCeilingTitle = detailsCeilingTitle;
    this.detailsContainer = detailsContainer;
    this.ceilingIcon = ceilingIcon;
    this.secondaryCeilingTitle = secondaryCeilingTitle;
    this.secondaryDetailsView = secondaryDetailsView;
    this.secondaryErrorIcon = secondaryErrorIcon;
    this.secondaryErrorMessage = secondaryErrorMessage;
    this.secondaryView = secondaryView;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable ObservationModel model);

}
