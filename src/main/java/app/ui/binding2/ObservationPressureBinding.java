/*
 * Declares the views of the pressure observation card and the ObservationModel it shows, and
 * leaves the binding work to a concrete subclass. The constructor takes sixteen views, already
 * resolved, and stores each in a public final field. Two of them are ConstraintLayout guidelines,
 * which are layout helpers rather than visible content. The model is held in the protected
 * bindable field mObservationModel and set through the abstract setModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.weather.observation.model.ObservationModel;

public abstract class ObservationPressureBinding extends ViewDataBinding {
  @NonNull
  public final StaticTextView secondaryTitle;

  @NonNull
  public final StaticTextView secondaryValue;

  /**
   * Guidelines are invisible layout anchors, so moving one moves every view constrained to it.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final StaticTextView pressureTitle;

  @NonNull
  public final StaticTextView pressureValue;

  @NonNull
  public final ImageView pressureIcon;

  @NonNull
  public final StaticTextView pressureUnit;

  @NonNull
  public final ImageView pressureTrendIcon;

  @NonNull
  public final StaticTextView pressureTrendText;

  @NonNull
  public final ConstraintLayout secondaryDetailsView;

  @NonNull
  public final ImageView secondaryErrorIcon;

  @NonNull
  public final StaticTextView secondaryErrorMessage;

  @NonNull
  public final ConstraintLayout pressureDetailsContainer;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  @NonNull
  public final StaticTextView pressureDefinition;

  /**
   * Stays null until setModel is called on the concrete binding.
   */
  @Bindable
  protected ObservationModel mObservationModel;

  /**
   * The sixteen arguments are matched by position, and several share a type, so a position swap
   * compiles and quietly binds the wrong view.
   */
  protected ObservationPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticTextView secondaryTitle, StaticTextView secondaryValue, Guideline leftGuideline,
      Guideline rightGuideline, StaticTextView pressureTitle, StaticTextView pressureValue,
      ImageView pressureIcon, StaticTextView pressureUnit, ImageView pressureTrendIcon,
      StaticTextView pressureTrendText, ConstraintLayout secondaryDetailsView,
      ImageView secondaryErrorIcon, StaticTextView secondaryErrorMessage,
      ConstraintLayout pressureDetailsContainer, ConstraintLayout secondaryContainer,
      StaticTextView pressureDefinition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryTitle = secondaryTitle;
    this.secondaryValue = secondaryValue;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.pressureTitle = pressureTitle;
    this.pressureValue = pressureValue;
    this.pressureIcon = pressureIcon;
    this.pressureUnit = pressureUnit;
    this.pressureTrendIcon = pressureTrendIcon;
    this.pressureTrendText = pressureTrendText;
    this.secondaryDetailsView = secondaryDetailsView;
    this.secondaryErrorIcon = secondaryErrorIcon;
    this.secondaryErrorMessage = secondaryErrorMessage;
    this.pressureDetailsContainer = pressureDetailsContainer;
    this.secondaryContainer = secondaryContainer;
    this.pressureDefinition = pressureDefinition;
  }

  public abstract void setModel(@Nullable ObservationModel model);
}
