/*
 * Fills the sunrise/sunset card from a DiadSunriseSunsetModel using data binding's dirty-flag
 * scheme. The constructor resolves views through mapBindings and then invalidates everything.
 * setModel and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the lock, derives display values from the sunrise
 * and sunset strings, and pushes them to the views. Formatting, icon choice and container
 * visibility go to bind* methods reached through the binding component, so a component must be
 * present at construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.observation.ui.SunBindings;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.weather.observation.model.DiadSunriseSunsetModel;

public class DiadSunriseSunsetBindingImpl extends DiadSunriseSunsetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots 7-18. Slots 0-6 hold the
     * root and the expression-bound views found by tag, so the two ranges must not overlap.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondary_obs_view, 7);
        sViewsWithIds.put(R.id.secondary_obs_error_icon, 8);
        sViewsWithIds.put(R.id.secondary_obs_error_msg, 9);
        sViewsWithIds.put(R.id.sunrise_label, 10);
        sViewsWithIds.put(R.id.sunset_label, 11);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 12);
        sViewsWithIds.put(R.id.secondary_obs_details_scroller, 13);
        sViewsWithIds.put(R.id.details_wrapper, 14);
        sViewsWithIds.put(R.id.details_sunset_title, 15);
        sViewsWithIds.put(R.id.details_sunset_definition, 16);
        sViewsWithIds.put(R.id.details_sunrise_title, 17);
        sViewsWithIds.put(R.id.details_sunrise_definition, 18);
    }

    // views
    private final FrameLayout rootLayout;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means full invalidation. Higher bits are scratch
     * results set only in executeBindings' local copy. Starting at -1 makes every bit count as
     * pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DiadSunriseSunsetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 19 slots: the root at 0, tagged views at 1-6 and id-mapped views
        // at 7-18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in that slot of the layout; any mismatch throws
     * ClassCastException during construction.
     */
    private DiadSunriseSunsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rensavel.android.common.ui.StaticTextView) bindings[18]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[17]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[16]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[9]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[4]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[11]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[5]
        );
        // Fails at construction when no binding component was supplied, since executeBindings
        // calls into mBindingComponent for every sun field.
        this.ensureBindingComponentIsNotNull(SunBindings.class);
        // Tag-located views have their placeholder tags cleared once resolved; slot 0 is the root
        // FrameLayout.
        this.secondaryObsGroup.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sunriseValue.setTag(null);
        this.sunriseLayout.setTag(null);
        this.sunIcon.setTag(null);
        this.sunriseTime.setTag(null);
        this.sunsetTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views reflect the initial, still null, model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping the -1 start value so only the full-invalidation
            // bit remains.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(DiadSunriseSunsetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit; the lock guards mDirtyFlags against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // requestRebind defers executeBindings, so several setter calls in a row collapse into one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so returning false
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel arriving during this pass re-marks
            // the flags and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        DiadSunriseSunsetModel model = mModel;
        // model.sunrise
        java.lang.String modelSunrise = null;
        // model.sunset
        java.lang.String modelSunset = null;
        // model.sunset == null ? "--" : model.sunset
        java.lang.String modelSunsetJavaLangObjectNullModelSunset = null;
        // android.text.TextUtils.isEmpty(model.sunset)
        boolean androidTextTextUtilsIsEmptyModelSunset = false;
        int secondaryObsGroupAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // android.text.TextUtils.isEmpty(model.sunrise)
        boolean androidTextTextUtilsIsEmptyModelSunrise = false;
        // android.text.TextUtils.isEmpty(model.sunrise) ? true : android.text.TextUtils.isEmpty(model.sunset)
        boolean androidTextTextUtilsIsEmptyModelSunsetJavaLangObjectNull = false;
        // model.sunset == null
        boolean modelSunsetJavaLangObjectNull = false;


        // Mask 0x3 re-reads the model on either a model change or a full invalidation; a null
        // model leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.sunrise
            if (model != null) {
                modelSunrise = model.getSunrise();
            }
            // read model.sunset
            if (model != null) {
                modelSunset = model.getSunset();
            }
            // read android.text.TextUtils.isEmpty(model.sunrise)
            androidTextTextUtilsIsEmptyModelSunrise = android.text.TextUtils.isEmpty(modelSunrise);
            // read model.sunset == null
            modelSunsetJavaLangObjectNull = (modelSunset) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x4 (sunrise non-empty) is what later permits the sunset emptiness check.
                // With an empty sunrise the group is hidden without looking at sunset.
                if (androidTextTextUtilsIsEmptyModelSunrise) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSunsetJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Evaluated only when sunrise is non-empty, matching the short-circuit of the combined
        // expression below; otherwise this flag stays false and is never consulted.
        if ((dirtyFlags & 0x4L) != 0) {
            // read android.text.TextUtils.isEmpty(model.sunset)
            androidTextTextUtilsIsEmptyModelSunset = android.text.TextUtils.isEmpty(modelSunset);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.sunset == null ? "--" : model.sunset
            modelSunsetJavaLangObjectNullModelSunset = (modelSunsetJavaLangObjectNull) ? ("--") : (modelSunset);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // android.text.TextUtils.isEmpty(model.sunrise) ? true : android.text.TextUtils.isEmpty(model.sunset)
                androidTextTextUtilsIsEmptyModelSunsetJavaLangObjectNull = (androidTextTextUtilsIsEmptyModelSunrise) ? (true) : (androidTextTextUtilsIsEmptyModelSunset);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyModelSunsetJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // android.text.TextUtils.isEmpty(model.sunrise) ? true : android.text.TextUtils.isEmpty(model.sunset) ? View.GONE : View.VISIBLE
                secondaryObsGroupAndroidViewViewGONEAndroidViewViewVISIBLE = (androidTextTextUtilsIsEmptyModelSunsetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The secondary observation group shows only when both sunrise and sunset are
            // non-empty.
            this.secondaryObsGroup.setVisibility(secondaryObsGroupAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mBindingComponent.a().bindSunTitle(this.sunriseValue, modelSunrise);
            this.mBindingComponent.a().bindSunContainerVisibility(this.sunriseLayout, model);
            // The icon binder gets sunrise plus sunset with "--" in place of null. The title and
            // time binders get raw strings, and the container binder gets the whole model, which
            // may be null.
            this.mBindingComponent.a().bindSunriseIcon(this.sunIcon, modelSunrise, modelSunsetJavaLangObjectNullModelSunset);
            this.mBindingComponent.a().bindFormattedSunTime(this.sunriseTime, modelSunrise);
            this.mBindingComponent.a().bindFormattedSunTime(this.sunsetTime, modelSunset);
        }
    }
}
