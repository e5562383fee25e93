/*
 * Drives the observation ceiling panel from an ObservationModel. The constructor collects the
 * layout's views into a 14-slot array via mapBindings, passes them to the base class by index,
 * clears their tags and marks everything dirty. setModel and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits,
 * reads the ceiling value and display unit from the model and hands them to the text and ceiling
 * binding adapters. The flags are the state shared between callers and the binding pass, so each
 * read and write of them after construction holds the lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.observation.ui.CeilingBindings;

public class ObservationBindingImpl extends ObservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for slots 6 to 13; slots 0 to 5 are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.secondary_obs_view, 6);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.secondary_obs_error_icon, 7);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.secondary_obs_error_msg, 8);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.secondary_obs_ceiling_title, 9);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.ceiling_infinity, 10);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.secondary_obs_details_view, 11);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.details_ceiling_title, 12);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.ViewIds.details_ceiling_definition, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    public ObservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ObservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rensavel.android.common.ui.StaticTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[13]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The views from slots 0 to 5, including the root FrameLayout at slot 0, have their tags
        // reset once mapBindings has placed them.
        this.ceilingValue.setTag(null);
        this.ceilingUnit.setTag(null);
        this.ceilingContainer.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.detailsContainer.setTag(null);
        this.ceilingIcon.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass binds even before any model is set; in that case every
        // adapter receives null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending model bit, but executeBindings tests
            // both bits together with 0x3, so the rebind still reads the current model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, and the constructor's invalidateAll leaves it
            // non-zero, so a new instance reports pending work until its first binding pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel Model) {
        // The model is stored first, then flag 0 is set under the lock and a rebind is requested;
        // calling again before a pass sets the same bit again.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the model variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no observable fields are registered and
        // there is no field change to react to.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setModel arriving during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensavel.android.features.weather.observation.model.ObservationModel model = this.model;
        java.lang.String modelObservationCeilingToString = null;
        com.rensavel.android.features.weather.observation.model.ObservationUnit modelDisplayUnit = null;
        java.lang.Integer modelObservationCeiling = null;
        java.lang.String modelDisplayUnitCeiling = null;
        com.rensavel.android.features.weather.observation.model.Observation modelObservation = null;
        com.rensavel.android.features.weather.observation.model.ObservationDisplay modelDisplay = null;

        // 0x3 covers both the model bit and the invalidate-all bit. Each link of model to
        // observation to ceiling, and of model to display to unit to ceiling, is read only if the
        // one before it is non-null, so any null along the way leaves the later values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.observation
                modelObservation = model.getObservation();
                // read model.display
                modelDisplay = model.getDisplay();
            }


            // For a ceiling of 1200 the value text becomes "1200"; a null ceiling gives null text
            // rather than the string "null".
            if (modelObservation != null) {
                // read model.observation.ceiling
                modelObservationCeiling = modelObservation.getCeiling();
            }
            if (modelDisplay != null) {
                // read model.display.unit
                modelDisplayUnit = modelDisplay.getUnit();
            }


            // read model.observation.ceiling.toString()
            modelObservationCeilingToString = (modelObservationCeiling) != null ? modelObservationCeiling.toString() : null;
            if (modelDisplayUnit != null) {
                // read model.display.unit.ceiling
                modelDisplayUnitCeiling = modelDisplayUnit.getCeiling();
            }
        }
        // For each view, setText comes before the model-based adapter for that view, so that
        // adapter runs on the text already set; with no model, every call still happens with null
        // arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.ceilingValue, modelObservationCeilingToString);
            CeilingBindings.setCeilingPlaceholderText(this.ceilingValue, model);
            TextBindingAdapter.setText(this.ceilingUnit, modelDisplayUnitCeiling);
            CeilingBindings.updateCeilingTextVisibility(this.ceilingUnit, model);
            CeilingBindings.bindCeilingInfinity(this.ceilingContainer, modelObservationCeiling, modelDisplayUnitCeiling);
            CeilingBindings.updateCeilingLayoutVisibility(this.detailsContainer, model);
            CeilingBindings.setCeilingIcon(this.ceilingIcon, modelObservationCeiling, modelDisplayUnitCeiling);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
