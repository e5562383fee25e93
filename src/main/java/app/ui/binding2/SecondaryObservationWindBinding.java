/*
 * Data-binding implementation that fills a wind panel from an observation model: speed, direction,
 * gust, unit, and a summary of gust plus unit. The constructor maps eighteen slots, passes
 * seventeen views to ObservationBindingBase and keeps slot 0 as containerView. Changes arrive
 * through setObservationModel or invalidateAll, which set bits in dirtyFlags and schedule a pass.
 * executeBindings snapshots and clears those bits, walks the model with null checks, derives the
 * texts and the gust group's visibility, and writes the views through WindBindings and
 * TextViewBindingAdapter. Extra bits 0x4 to 0x20 are set only on the pass's local copy, to record
 * which branches were taken.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.observation.ui.WindBindings;

import com.rensavel.WeatherEyeAndroid.R;

public class SecondaryObservationWindBinding extends ObservationBindingBase{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped slots run from 8 to 17. Slots 1 to 7 hold views matched through binding tags,
        // whose tags the constructor clears, and slot 0 is the root container.
        sViewsWithIds.put(R.id.secondary_obs_view, 8);
        sViewsWithIds.put(R.id.secondary_obs_error_icon, 9);
        sViewsWithIds.put(R.id.secondary_obs_error_msg, 10);
        sViewsWithIds.put(R.id.secondary_obs_wind_title, 11);
        sViewsWithIds.put(R.id.wind_gust_text, 12);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 13);
        sViewsWithIds.put(R.id.details_wind_title, 14);
        sViewsWithIds.put(R.id.details_wind_definition, 15);
        sViewsWithIds.put(R.id.details_gust_title, 16);
        sViewsWithIds.put(R.id.details_gust_definition, 17);
    }
    @NonNull
    private final android.widget.FrameLayout containerView;
    /**
     * Field bits: 0x1 means the model changed and 0x2 means a full invalidation. The start value
     * of -1 makes the binding pending even before the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public SecondaryObservationWindBinding(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // 18 is the slot count: the root at 0 plus slots up to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SecondaryObservationWindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ObservationBindingBase's parameter order; for example bindings[7]
        // becomes gustGroup and bindings[1] becomes windContainer, so reordering either list
        // breaks the mapping.
        super(bindingComponent, root, 0
        , (com.rensavel.android.common.ui.StaticTextView) bindings[17]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[16]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[15]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[14]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[11]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[5]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[12]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[6]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[3]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[4]
        );
        // Only the seven tag-matched views and the root have their tags cleared; the id-mapped
        // views keep whatever tags they had.
        this.gustGroup.setTag(null);
        this.containerView = (android.widget.FrameLayout) bindings[0];
        this.containerView.setTag(null);
        this.windContainer.setTag(null);
        this.windDirectionIcon.setTag(null);
        this.windDirectionText.setTag(null);
        this.windSummaryText.setTag(null);
        this.windSpeedText.setTag(null);
        this.windUnitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which on its own satisfies the 0x3 check.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setObservationModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel ObservationModel) {
        this.mObservationModel = ObservationModel;
        synchronized(this) {
            // Sets 0x1 without clearing 0x2, so a model set before the first pass keeps the
            // full-invalidation bit as well.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing the field together means a setObservationModel call made
        // during this pass re-arms the field for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.rensavel.android.features.weather.observation.model.ObservationModel observationModel = mObservationModel;
        com.rensavel.android.features.weather.observation.model.Observation observationModelObservation = null;
        com.rensavel.android.features.weather.common.model.Wind observationModelObservationWind = null;
        java.lang.Integer observationModelObservationWindGust = null;
        java.lang.String observationModelObservationWindDirection = null;
        com.rensavel.android.features.weather.observation.model.ObservationDisplay observationModelDisplay = null;
        com.rensavel.android.features.weather.observation.model.ObservationUnit observationModelDisplayUnit = null;
        java.lang.String observationModelDisplayUnitWind = null;
        java.lang.String observationModelObservationWindGustObservationModelDisplayUnitWind = null;
        boolean observationModelObservationWindSpeedNull = false;
        java.lang.Integer observationModelObservationWindSpeed = null;
        java.lang.String observationModelObservationWindGustString = null;
        int observationModelObservationWindGustStringEmptyViewGONEViewVISIBLE = 0;

        // Every derived value keeps its default of null, false or 0 unless bit 0x1 or bit 0x2 is
        // set. Inside the block, each getter runs only when the object before it is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (observationModel != null) {
                    // read observationModel.observation
                    observationModelObservation = observationModel.getObservation();
                    // read observationModel.display
                    observationModelDisplay = observationModel.getDisplay();
                }


                if (observationModelObservation != null) {
                    // read observationModel.observation.wind
                    observationModelObservationWind = observationModelObservation.getWind();
                }
                if (observationModelDisplay != null) {
                    // read observationModel.display.unit
                    observationModelDisplayUnit = observationModelDisplay.getUnit();
                }


                if (observationModelObservationWind != null) {
                    // read observationModel.observation.wind.gust
                    observationModelObservationWindGust = observationModelObservationWind.getGust();
                    // read observationModel.observation.wind.speed
                    observationModelObservationWindSpeed = observationModelObservationWind.getSpeed();
                    // read observationModel.observation.wind.direction
                    observationModelObservationWindDirection = observationModelObservationWind.getDirection();
                }
                if (observationModelDisplayUnit != null) {
                    // read observationModel.display.unit.wind
                    observationModelDisplayUnitWind = observationModelDisplayUnit.getWind();
                }


                if (observationModelObservationWindGust != null) {
                    // read observationModel.observation.wind.gust.toString
                    observationModelObservationWindGustString = observationModelObservationWindGust.toString();
                }
                 // read observationModel.observation.wind.speed == null
                observationModelObservationWindSpeedNull = ((observationModelObservationWindSpeed) == (null));
            // Records in the local flags which speed branch applies: 0x20 when there is no speed,
            // and 0x10 when there is a speed whose text is needed below.
            if((dirtyFlags & 0x3L) != 0) {
                if(observationModelObservationWindSpeedNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(observationModel.observation.wind.gust.toString)
                boolean observationModelObservationWindGustStringEmpty = TextUtils.isEmpty(observationModelObservationWindGustString);
                // read observationModel.observation.wind.gust + " " + observationModel.display.unit.wind
                observationModelObservationWindGustObservationModelDisplayUnitWind = observationModelObservationWindGust + " " + observationModelDisplayUnitWind;
            // Integer.toString never returns an empty string, so this records 0x8 only when gust
            // is null and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(observationModelObservationWindGustStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the gust group is hidden when there is no gust value
                observationModelObservationWindGustStringEmptyViewGONEViewVISIBLE = ((observationModelObservationWindGustStringEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Declared outside the 0x3 block and filled only when 0x10 was set on this pass, so it
        // stays null when speed is null.
        java.lang.String observationModelObservationWindSpeedString = null;

        // 0x10 is set only inside the block above, so this runs only on a pass that bit 0x1 or bit
        // 0x2 triggered and where speed was non-null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (observationModelObservationWindSpeed != null) {
                    // read observationModel.observation.wind.speed.toString
                    observationModelObservationWindSpeedString = observationModelObservationWindSpeed.toString();
                }
        }
        java.lang.String observationModelObservationWindSpeedToString = null;

        // Example: a speed of 12 gives "12", and a null speed gives "--" rather than the text
        // "null".
        if ((dirtyFlags & 0x3L) != 0) {

                // read observationModel.observation.wind.speed == null ? "--" : observationModel.observation.wind.speed.toString
                observationModelObservationWindSpeedToString = ((observationModelObservationWindSpeedNull) ? ("--") : (observationModelObservationWindSpeedString));
        }
        // All views are written in this one guarded block, so a pass without bit 0x1 or bit 0x2
        // changes nothing. Setting the Group's visibility applies to each view the Group
        // references.
        if ((dirtyFlags & 0x3L) != 0) {

            this.gustGroup.setVisibility(observationModelObservationWindGustStringEmptyViewGONEViewVISIBLE);
            WindBindings.bindWindContainerVisibility(this.windContainer, observationModel);
            // The icon helper gets the raw Integer speed and the unit string rather than the
            // formatted text, so it sees null when there is no speed.
            WindBindings.bindWindIcon(this.windDirectionIcon, observationModelObservationWindSpeed, observationModelDisplayUnitWind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windDirectionText, observationModelObservationWindDirection);
            WindBindings.bindWindTextVisibility(this.windDirectionText, observationModel);
            // The summary was built earlier by string concatenation: a gust of 25 with unit "km/h"
            // gives "25 km/h", and a null part prints as "null". WindBindings then receives the
            // whole model for the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSummaryText, observationModelObservationWindGustObservationModelDisplayUnitWind);
            WindBindings.bindWindGustText(this.windSummaryText, observationModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeedText, observationModelObservationWindSpeedToString);
            WindBindings.bindWindSpeedText(this.windSpeedText, observationModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windUnitText, observationModelDisplayUnitWind);
            WindBindings.bindWindSpeedVisibility(this.windUnitText, observationModel);
        }

    }
}
