/*
 * Abstract data-binding base that holds seventeen view references and the observation model for a
 * wind observation layout. A subclass maps the inflated hierarchy, casts each view and passes it
 * to the constructor in the exact parameter order. It then supplies setObservationModel to store
 * the model and schedule a rebind. The view fields are public and final so callers read them
 * directly, while the model field is protected so the subclass's binding pass can read it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ObservationBindingBase extends ViewDataBinding {
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView detailsGustDefinition;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView detailsGustTitle;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView detailsWindDefinition;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView detailsWindTitle;
  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
    public final androidx.constraintlayout.widget.Group gustGroup;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsView;
  @NonNull
    public final android.widget.ImageView errorIcon;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView errorMessage;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout observationView;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout windContainer;
  @NonNull
    public final android.widget.ImageView windDirectionIcon;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView secondaryWindTitle;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView windDirectionText;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView windGustText;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView windSummaryText;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView windSpeedText;
  @NonNull
    public final com.rensavel.android.common.ui.StaticTextView windUnitText;
  /**
   * Written by setObservationModel and read during the binding pass; it may be null.
   */
  protected com.rensavel.android.features.weather.observation.model.ObservationModel mObservationModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
     * in this document passes 0, so none are watched. The views are matched by position alone, so
     * they must arrive in exactly this order.
     */
    protected ObservationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.rensavel.android.common.ui.StaticTextView detailsGustDefinition
        , com.rensavel.android.common.ui.StaticTextView detailsGustTitle
        , com.rensavel.android.common.ui.StaticTextView detailsWindDefinition
        , com.rensavel.android.common.ui.StaticTextView detailsWindTitle
        , androidx.constraintlayout.widget.Group gustGroup
        , androidx.constraintlayout.widget.ConstraintLayout detailsView
        , android.widget.ImageView errorIcon
        , com.rensavel.android.common.ui.StaticTextView errorMessage
        , androidx.constraintlayout.widget.ConstraintLayout observationView
        , androidx.constraintlayout.widget.ConstraintLayout windContainer
        , android.widget.ImageView windDirectionIcon
        , com.rensavel.android.common.ui.StaticTextView secondaryWindTitle
        , com.rensavel.android.common.ui.StaticTextView windDirectionText
        , com.rensavel.android.common.ui.StaticTextView windGustText
        , com.rensavel.android.common.ui.StaticTextView windSummaryText
        , com.rensavel.android.common.ui.StaticTextView windSpeedText
        , com.rensavel.android.common.ui.StaticTextView windUnitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsGustDefinition = detailsGustDefinition;
        this.detailsGustTitle = detailsGustTitle;
        this.detailsWindDefinition = detailsWindDefinition;
        this.detailsWindTitle = detailsWindTitle;
        this.gustGroup = gustGroup;
        this.detailsView = detailsView;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.observationView = observationView;
        this.windContainer = windContainer;
        this.windDirectionIcon = windDirectionIcon;
        this.secondaryWindTitle = secondaryWindTitle;
        this.windDirectionText = windDirectionText;
        this.windGustText = windGustText;
        this.windSummaryText = windSummaryText;
        this.windSpeedText = windSpeedText;
        this.windUnitText = windUnitText;
    }
    /**
     * Implementations store the model and mark the binding dirty; the views update on the
     * following binding pass, not inside this call.
     */
    public abstract void setObservationModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel ObservationModel);
}
