/*
 * Declares the view handles and model slot for a sunrise/sunset card layout. The refresh logic
 * lives in a subclass. The subclass passes in the views it located in the inflated hierarchy.
 * setModel is the one abstract hook through which a DiadSunriseSunsetModel reaches those views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.rensavel.android.common.ui.StaticTextView;
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel;

public abstract class DiadSunriseSunsetBinding extends ViewDataBinding {

  public final StaticTextView sunriseDefinition;

  public final StaticTextView sunriseTitle;

  public final StaticTextView sunsetDefinition;

  public final StaticTextView sunsetTitle;

  public final ConstraintLayout detailsWrapper;

  public final Group secondaryObsGroup;

  public final NestedScrollView detailsScroller;

  public final FrameLayout detailsView;

  public final ImageView errorIcon;

  public final StaticTextView errorMessage;

  public final StaticTextView sunriseValue;

  public final ConstraintLayout sunriseLayout;

  public final ConstraintLayout secondaryObsLayout;

  public final StaticTextView sunriseLabel;

  public final ImageView sunIcon;

  public final StaticTextView sunriseTime;

  public final StaticTextView sunsetLabel;

  public final StaticTextView sunsetTime;

  /**
   * Holds the model for subclasses to read during binding; it is null until a model is assigned.
   */
  protected DiadSunriseSunsetModel mModel;

  /**
   * Each view argument goes straight into the field of the same role, so callers must keep this
   * exact parameter order. _localFieldCount is forwarded to ViewDataBinding for its
   * observable-field tracking.
   */
  protected DiadSunriseSunsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticTextView sunriseDefinition, StaticTextView sunriseTitle,
      StaticTextView sunsetDefinition, StaticTextView sunsetTitle,
      ConstraintLayout detailsWrapper, Group secondaryObsGroup, NestedScrollView detailsScroller,
      FrameLayout detailsView, ImageView errorIcon, StaticTextView errorMessage,
      StaticTextView sunriseValue, ConstraintLayout sunriseLayout,
      ConstraintLayout secondaryObsLayout, StaticTextView sunriseLabel, ImageView sunIcon,
      StaticTextView sunriseTime, StaticTextView sunsetLabel, StaticTextView sunsetTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sunriseDefinition = sunriseDefinition;
    this.sunriseTitle = sunriseTitle;
    this.sunsetDefinition = sunsetDefinition;
    this.sunsetTitle = sunsetTitle;
    this.detailsWrapper = detailsWrapper;
    this.secondaryObsGroup = secondaryObsGroup;
    this.detailsScroller = detailsScroller;
    this.detailsView = detailsView;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.sunriseValue = sunriseValue;
    this.sunriseLayout = sunriseLayout;
    this.secondaryObsLayout = secondaryObsLayout;
    this.sunriseLabel = sunriseLabel;
    this.sunIcon = sunIcon;
    this.sunriseTime = sunriseTime;
    this.sunsetLabel = sunsetLabel;
    this.sunsetTime = sunsetTime;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind rather than
   * touching views at once.
   */
  public abstract void setModel(DiadSunriseSunsetModel model);
}
