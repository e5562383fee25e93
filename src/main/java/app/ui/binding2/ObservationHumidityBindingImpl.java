/*
 * Binds an ObservationModel to the humidity card. setModel stores the model, marks it dirty and
 * asks for a rebind. executeBindings later reads the humidity value and unit from the model and
 * pushes them into the views. The dirty state is one long that the setter and the binding pass
 * share, guarded by synchronizing on this. Views are resolved once in the constructor from a slot
 * array filled by mapBindings, and the constructor ends with invalidateAll, so the first pass
 * binds everything even if no model has been set.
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

public class ObservationHumidityBindingImpl extends ObservationHumidityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by ID into slots 5 to 11. Slots 0 to 4 hold
        // the root and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondary_obs_view, 5);
        sViewsWithIds.put(R.id.secondary_obs_error_icon, 6);
        sViewsWithIds.put(R.id.secondary_obs_error_msg, 7);
        sViewsWithIds.put(R.id.secondary_obs_humidity_title, 8);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 9);
        sViewsWithIds.put(R.id.details_humidity_title, 10);
        sViewsWithIds.put(R.id.details_humidity_definition, 11);
    }
    @NonNull
    private final FrameLayout rootFrame;

    public ObservationHumidityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ObservationHumidityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StaticTextView) bindings[11]
            , (StaticTextView) bindings[10]
            , (StaticTextView) bindings[3]
            , (StaticTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (StaticTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (StaticTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Bound views carry a layout tag that mapBindings uses to find them; the tag is cleared
        // once they are resolved, and setRootTag then tags the root with this binding.
        this.secondaryHumidityValue.setTag(null);
        this.secondaryHumidityUnit.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.secondaryObsView.setTag(null);
        this.secondaryHumidityIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts with all bits set. 0x2 replaces that value as the full-rebind bit,
            // so the first executeBindings runs even with a null model.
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
        // No observable fields are registered (local field count 0), so this never has a field
        // change to handle.
        return false;
    }

    @Override
    public void setModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel Model) {
        this.mObservationModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; ORing it in keeps a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setModel that arrives during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.rensavel.android.features.weather.observation.model.ObservationModel Model = mObservationModel;
        // model.getObservation()
        com.rensavel.android.features.weather.observation.model.Observation modelObservation = null;
        // model.getDisplay()
        com.rensavel.android.features.weather.observation.model.ObservationDisplay modelDisplay = null;
        // model.getObservation().getRelativeHumidity().toString()
        java.lang.String modelObservationRelativeHumidityToString = null;
        // model.getObservation().getRelativeHumidity()
        java.lang.Integer modelObservationRelativeHumidity = null;
        // model.getDisplay().getUnit()
        com.rensavel.android.features.weather.observation.model.ObservationUnit modelDisplayUnit = null;
        // model.getDisplay().getUnit().getRelativeHumidity()
        java.lang.String modelDisplayUnitRelativeHumidity = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit. Each read below is guarded,
        // so a null model or any null link leaves every later value null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model
            if (Model != null) {
                // read model.getObservation()
                modelObservation = Model.getObservation();
                // read model.getDisplay()
                modelDisplay = Model.getDisplay();
            }


            if (modelObservation != null) {
                // read model.getObservation().getRelativeHumidity()
                modelObservationRelativeHumidity = modelObservation.getRelativeHumidity();
            }
            if (modelDisplay != null) {
                // read model.getDisplay().getUnit()
                modelDisplayUnit = modelDisplay.getUnit();
            }


            // read model.getObservation().getRelativeHumidity().toString()
            modelObservationRelativeHumidityToString = (modelObservationRelativeHumidity) != null ? (modelObservationRelativeHumidity).toString() : null;
            if (modelDisplayUnit != null) {
                // read model.getDisplay().getUnit().getRelativeHumidity()
                modelDisplayUnitRelativeHumidity = modelDisplayUnit.getRelativeHumidity();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a relative humidity of Integer 65 gives the text "65", and a null anywhere
            // in the chain sets null text. bindHumidityText then receives the whole model and runs
            // afterwards on the same view, so anything it writes lands last.
            TextViewBindingAdapter.setText(this.secondaryHumidityValue, modelObservationRelativeHumidityToString);
            app.observation.ui.HumidityBindings.bindHumidityText(this.secondaryHumidityValue, Model);
            // The unit text comes from the display's unit object rather than from the observation,
            // and the visibility adapter runs after it on the same view.
            TextViewBindingAdapter.setText(this.secondaryHumidityUnit, modelDisplayUnitRelativeHumidity);
            app.observation.ui.HumidityBindings.bindHumidityTextVisibility(this.secondaryHumidityUnit, Model);
            // The container and icon adapters receive the model itself, including null, rather
            // than the extracted values.
            app.observation.ui.HumidityBindings.bindHumidityContainerVisibility(this.secondaryObsView, Model);
            app.observation.ui.HumidityBindings.bindHumidityIcon(this.secondaryHumidityIcon, Model);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
