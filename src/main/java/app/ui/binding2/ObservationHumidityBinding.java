/*
 * Declares the views of the humidity observation card and the observation model it displays, and
 * leaves the binding work to a concrete subclass. The constructor receives every view already
 * resolved and stores each in a public final field, so callers reach the views directly without
 * lookups. The model is kept in the protected bindable field mObservationModel and set through the
 * abstract setModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.weather.observation.model.ObservationModel;

public abstract class ObservationHumidityBinding extends ViewDataBinding {
  @NonNull
  public final StaticTextView detailsHumidityDefinition;

  @NonNull
  public final StaticTextView detailsHumidityTitle;

  @NonNull
  public final StaticTextView secondaryHumidityValue;

  @NonNull
  public final StaticTextView secondaryHumidityUnit;

  @NonNull
  public final ConstraintLayout secondaryDetailsView;

  @NonNull
  public final ImageView secondaryErrorIcon;

  @NonNull
  public final StaticTextView secondaryErrorMessage;

  @NonNull
  public final ConstraintLayout secondaryObsView;

  @NonNull
  public final ImageView secondaryHumidityIcon;

  @NonNull
  public final StaticTextView secondaryHumidityTitle;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  /**
   * This field is named mObservationModel, not after the setter;
   * ObservationHumidityBindingImpl.setModel stores its argument here.
   */
  @Bindable
  protected ObservationModel mObservationModel;

  /**
   * Views are matched by parameter position. Many parameters share StaticTextView,
   * ConstraintLayout or ImageView, so a subclass that passes two of them in swapped order still
   * compiles but fills the fields with the wrong views.
   */
  protected ObservationHumidityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticTextView detailsHumidityDefinition, StaticTextView detailsHumidityTitle,
      StaticTextView secondaryHumidityValue, StaticTextView secondaryHumidityUnit,
      ConstraintLayout secondaryDetailsView, ImageView secondaryErrorIcon,
      StaticTextView secondaryErrorMessage, ConstraintLayout secondaryObsView,
      ImageView secondaryHumidityIcon, StaticTextView secondaryHumidityTitle,
      ConstraintLayout secondaryContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsHumidityDefinition = detailsHumidityDefinition;
    this.detailsHumidityTitle = detailsHumidityTitle;
    this.secondaryHumidityValue = secondaryHumidityValue;
    this.secondaryHumidityUnit = secondaryHumidityUnit;
    this.secondaryDetailsView = secondaryDetailsView;
    this.secondaryErrorIcon = secondaryErrorIcon;
    this.secondaryErrorMessage = secondaryErrorMessage;
    this.secondaryObsView = secondaryObsView;
    this.secondaryHumidityIcon = secondaryHumidityIcon;
    this.secondaryHumidityTitle = secondaryHumidityTitle;
    this.secondaryContainer = secondaryContainer;
  }

  public abstract void setModel(@Nullable ObservationModel model);
}
