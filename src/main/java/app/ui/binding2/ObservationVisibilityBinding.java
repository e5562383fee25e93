/*
 * Data-binding implementation that shows a visibility reading. It maps the inflated layout into a
 * fourteen-slot array, hands the views to its superclass, and on each binding pass derives the
 * reading's text and unit from the observation model. dirtyFlags records what needs redoing:
 * setObservationModel and invalidateAll each set a bit, and requestRebind schedules a pass.
 * executeBindings takes and clears those bits under the object's lock before it touches any view.
 * Every view write goes through the VisibilityBindings helpers or TextViewBindingAdapter.setText.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.observation.ui.VisibilityBindings;

import com.rensavel.WeatherEyeAndroid.R;

public class ObservationVisibilityBinding extends ObservationBinding2{
    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are absent because mapBindings
     * matches those views through their binding tags, not their ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondary_obs_view, 5);
        sViewsWithIds.put(R.id.secondary_obs_error_icon, 6);
        sViewsWithIds.put(R.id.secondary_obs_error_msg, 7);
        sViewsWithIds.put(R.id.secondary_obs_visibility_title, 8);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 9);
        sViewsWithIds.put(R.id.secondary_obs_details_scroller, 10);
        sViewsWithIds.put(R.id.details_wrapper, 11);
        sViewsWithIds.put(R.id.details_visibility_title, 12);
        sViewsWithIds.put(R.id.details_visibility_definition, 13);
    }
    @NonNull
    private final android.widget.FrameLayout containerView;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending from creation. Bit 0x1
     * means the model changed and bit 0x2 means a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ObservationVisibilityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Fourteen slots: the root at 0, the tag-matched views at 1 to 4, and the nine id-mapped
        // entries at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already mapped array. The casts must follow the superclass parameter order, and
     * a layout with a different view type in any slot fails with ClassCastException.
     */
    private ObservationVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.rensavel.android.common.ui.StaticTextView) bindings[13]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[8]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[3]
        , (com.rensavel.android.common.ui.StaticTextView) bindings[2]
        );
        this.containerView = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that were used for mapping once lookup is done.
        this.containerView.setTag(null);
        this.pressureBox.setTag(null);
        this.pressureIcon.setTag(null);
        this.dewPointText.setTag(null);
        this.visibilityText.setTag(null);
        // setRootTag links the root view to this binding, so the binding can be found again from
        // the view.
        setRootTag(root);
        // Sets bit 0x2, so the first pass binds every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because a full invalidation covers everything, so any
            // earlier bits are superseded.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including those left over from the -1 start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setObservationModel(@Nullable com.rensavel.android.features.weather.observation.model.ObservationModel ObservationModel) {
        // The model is stored outside the lock; only the flag update is synchronized.
        this.mObservationModel = ObservationModel;
        synchronized(this) {
            // Example: with flags at 0 after a pass, this makes them 0x1, which passes the 0x3
            // check in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Only schedules the pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.rensavel.android.features.weather.observation.model.ObservationModel observationModel = mObservationModel;
        com.rensavel.android.features.weather.observation.model.Observation observationModelObservation = null;
        com.rensavel.android.features.weather.observation.model.ObservationDisplay observationModelDisplay = null;
        com.rensavel.android.features.weather.observation.model.ObservationUnit observationModelDisplayUnit = null;
        java.lang.Double visibilityResultValue = null;
        java.lang.String visibilityResultValueString = null;
        java.lang.String observationModelDisplayUnitVisibility = null;


        // Either bit 0x1 or bit 0x2 triggers a recomputation. Every derived value starts as null,
        // so a missing link in model → observation → visibility or model → display → unit leaves
        // the later values null instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (observationModel != null) {
                    // read observationModel.observation
                    observationModelObservation = observationModel.getObservation();
                    // read observationModel.display
                    observationModelDisplay = observationModel.getDisplay();
                }


                if (observationModelObservation != null) {
                    // read observationModel.observation.visibility
                    visibilityResultValue = observationModelObservation.getVisibility();
                }
                if (observationModelDisplay != null) {
                    // read observationModel.display.unit
                    observationModelDisplayUnit = observationModelDisplay.getUnit();
                }


                // Double.toString gives "10.0" for 10.0 and "0.5" for 0.5; when there is no
                // reading the string stays null.
                if (visibilityResultValue != null) {
                    // read observationModel.observation.visibility.toString
                    visibilityResultValueString = visibilityResultValue.toString();
                }
                if (observationModelDisplayUnit != null) {
                    // read observationModel.display.unit.visibility
                    observationModelDisplayUnitVisibility = observationModelDisplayUnit.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only in this guarded block, so a pass with neither bit set leaves
            // them untouched. The helpers receive the whole model, which may be null.
            VisibilityBindings.bindVisibilityContainerVisibility(this.pressureBox, observationModel);
            VisibilityBindings.bindVisibilityIcon(this.pressureIcon, visibilityResultValue, observationModelDisplayUnitVisibility);
            VisibilityBindings.bindVisibilityTextVisibility(this.dewPointText, observationModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dewPointText, observationModelDisplayUnitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visibilityText, visibilityResultValueString);
            VisibilityBindings.bindVisibilityText(this.visibilityText, observationModel);
        }

    }
}
