/*
 * Binds an ObservationModel to the pressure card. setModel stores the model, sets the model dirty
 * bit and requests a rebind. executeBindings later walks, null-safely, from the model to the
 * observation, its pressure and the pressure value, and from the model to the display, its unit
 * and the pressure unit string. It then hands those results, or the model itself, to the
 * PressureBindings helpers. Both paths share the dirtyFlags long, guarded by synchronizing on
 * this. The constructor resolves all views once from a slot array and finishes with invalidateAll,
 * so a first full pass happens even without a model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.ui.StaticTextView;

public class ObservationPressureBindingImpl extends ObservationPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 16 are views found only by ID. Slots 0 to 7 are the root and the seven views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.secondary_obs_view, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.secondary_obs_error_icon, 11);
        sViewsWithIds.put(R.id.secondary_obs_error_msg, 12);
        // This title ID comes from a different R class than the other entries, so the lookup
        // matches only if the view uses that same resource ID.
        sViewsWithIds.put(com.comscore.R.id.title, 13);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 14);
        sViewsWithIds.put(R.id.details_pressure_title, 15);
        sViewsWithIds.put(R.id.details_pressure_definition, 16);
    }
    @NonNull
    private final FrameLayout rootFrame;

    public ObservationPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, one per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ObservationPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StaticTextView) bindings[16]
            , (StaticTextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (StaticTextView) bindings[7]
            , (StaticTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (StaticTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (StaticTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (StaticTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (StaticTextView) bindings[13]
            );
        // Tags are cleared on the views that carry binding expressions once they are resolved;
        // setRootTag then tags the root with this binding.
        this.pressureTitle.setTag(null);
        this.pressureValue.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.pressureIcon.setTag(null);
        this.pressureUnit.setTag(null);
        this.pressureTrendIcon.setTag(null);
        this.pressureTrendText.setTag(null);
        this.pressureDetailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts with all bits set. 0x2, the full-rebind bit, replaces it on its
            // own, so the first pass runs whether or not a model has been set.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the local field count is 0.
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel Model) {
        this.mObservationModel = Model;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit alongside the model bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setModel during this pass marks the flags again and
        // triggers another rebind rather than being missed.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.rensavel.android.features.weather.observation.model.ObservationModel Model = mObservationModel;
        // model.getDisplay()
        com.rensavel.android.features.weather.observation.model.ObservationDisplay modelDisplay = null;
        // model.getObservation()
        com.rensavel.android.features.weather.observation.model.Observation modelObservation = null;
        // model.getObservation().getPressure()
        com.rensavel.android.features.weather.observation.model.Pressure modelObservationPressure = null;
        // model.getDisplay().getUnit()
        com.rensavel.android.features.weather.observation.model.ObservationUnit modelDisplayUnit = null;
        // model.getObservation().getPressure().getValue()
        java.lang.Double modelObservationPressureValue = null;
        // model.getDisplay().getUnit().getPressure()
        java.lang.String modelDisplayUnitPressure = null;
        // model.getObservation().getPressure().getValue().toString()
        java.lang.String modelObservationPressureValueToString = null;

        // Either bit (mask 0x3) triggers a full re-read; only the model is observed, so there is
        // no finer-grained dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model
            if (Model != null) {
                // read model.getObservation()
                modelObservation = Model.getObservation();
                // read model.getDisplay()
                modelDisplay = Model.getDisplay();
            }


            if (modelObservation != null) {
                // read model.getObservation().getPressure()
                modelObservationPressure = modelObservation.getPressure();
            }
            if (modelDisplay != null) {
                // read model.getDisplay().getUnit()
                modelDisplayUnit = modelDisplay.getUnit();
            }


            // modelObservationPressure is passed to bindPressureTrendIcon as it is, so it still
            // matters when its value is null.
            if (modelObservationPressure != null) {
                // read model.getObservation().getPressure().getValue()
                modelObservationPressureValue = modelObservationPressure.getValue();
            }
            if (modelDisplayUnit != null) {
                // read model.getDisplay().getUnit().getPressure()
                modelDisplayUnitPressure = modelDisplayUnit.getPressure();
            }


            // read model.getObservation().getPressure().getValue().toString()
            modelObservationPressureValueToString = (modelObservationPressureValue) != null ? (modelObservationPressureValue).toString() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same visibility adapter and the same model are applied to three views in this
            // block.
            app.observation.ui.PressureBindings.bindPressureTextVisibility(this.pressureTitle, Model);
            app.observation.ui.PressureBindings.bindPressureTextVisibility(this.pressureValue, Model);
            app.observation.ui.PressureBindings.bindPressureIcon(this.pressureIcon, Model);
            // Example: a pressure value of Double 1013.2 becomes the text "1013.2", and a null
            // anywhere in the chain sets null text. bindPressureText then receives the model and
            // runs afterwards on the same view.
            TextViewBindingAdapter.setText(this.pressureUnit, modelObservationPressureValueToString);
            app.observation.ui.PressureBindings.bindPressureText(this.pressureUnit, Model);
            // Unlike the other adapters, the trend icon adapter gets the pressure object and the
            // unit string, either of which may be null, instead of the model.
            app.observation.ui.PressureBindings.bindPressureTrendIcon(this.pressureTrendIcon, modelObservationPressure, modelDisplayUnitPressure);
            app.observation.ui.PressureBindings.bindPressureTextVisibility(this.pressureTrendText, Model);
            TextViewBindingAdapter.setText(this.pressureTrendText, modelDisplayUnitPressure);
            // The details container's visibility is decided from the model, including a null
            // model.
            app.observation.ui.PressureBindings.bindPressureContainerVisibility(this.pressureDetailsContainer, Model);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
