/*
 * Binds yesterday's high and low temperatures and a timestamp label into its layout. mapBindings
 * fills fifteen slots, eleven of them by id from sViewsWithIds and the rest by tag. The
 * constructor passes fourteen views to YesterdayHighLowBindingBase, keeps the root FrameLayout
 * itself and schedules a first rebind. setYesterdayHighLowModel marks the model dirty.
 * executeBindings then reads the timestamp and temperature through null checks and turns the
 * integers into strings for the two value views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;

import g3.TextBindingAdapter;
import app.observation.ui.DayLabelBinder;

public class YesterdayHighLowBinding extends YesterdayHighLowBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 14 are found by id, and slots 0 to 3, which are not listed, come from tags.
        // The constructor clears the tags of the root and of dayHighLabel, dayHighValue and
        // nightLowValue, the three views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondary_obs_view, 4);
        sViewsWithIds.put(R.id.secondary_obs_yesterday_title, 5);
        sViewsWithIds.put(R.id.guide_label, 6);
        sViewsWithIds.put(R.id.yesterday_high_label, 7);
        sViewsWithIds.put(R.id.secondary_obs_yesterday_high_text_degree, 8);
        sViewsWithIds.put(R.id.barrier_high, 9);
        sViewsWithIds.put(R.id.yesterday_low_label, 10);
        sViewsWithIds.put(R.id.secondary_obs_yesterday_low_text_degree, 11);
        sViewsWithIds.put(R.id.secondary_obs_details_view, 12);
        sViewsWithIds.put(R.id.details_yesterday_title, 13);
        sViewsWithIds.put(R.id.details_yesterday_definition, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public YesterdayHighLowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private YesterdayHighLowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the model is not observed, so changes inside it appear
        // only after setYesterdayHighLowModel or invalidateAll; for the same reason onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[14]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[1]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[2]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[8]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[3]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[11]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[5]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[7]
            , (com.rensavel.android.common.ui.StaticTextView) bindings[10]
            );
        // Fails during construction when no binding component was supplied, rather than later,
        // when executeBindings calls through mBindingComponent to bind the timestamp.
        ensureBindingComponentIsNotNull(DayLabelBinder.class);
        this.dayHighLabel.setTag(null);
        this.dayHighValue.setTag(null);
        this.nightLowValue.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even with no model set, in which case every value
                // binds as null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model and sets bit 0x1 under the lock; the change notification and the rebind
     * request follow outside it.
     */
    @Override
    public void setYesterdayHighLowModel(@Nullable com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel YesterdayHighLowModel) {
        this.yesterdayHighLowModel = YesterdayHighLowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a model set after this point
            // schedules a fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.Integer yesterdayHighLowModelTemperatureMinimum = null;
        java.lang.Integer yesterdayHighLowModelTemperatureMaximum = null;
        com.rensavel.android.features.weather.observation.model.YesterdayHighLowTemperature yesterdayHighLowModelTemperature = null;
        java.lang.String yesterdayHighLowModelTimestamp = null;
        java.lang.String yesterdayHighLowModelTemperatureMinimumToString = null;
        java.lang.String yesterdayHighLowModelTemperatureMaximumToString = null;
        com.rensavel.android.features.weather.observation.model.YesterdayHighLowDataModel yesterdayHighLowModel = this.yesterdayHighLowModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level of the model chain is read only if the level above is non-null, so a
                // null model, a null temperature, or a null minimum or maximum leaves the matching
                // string null.
                if (yesterdayHighLowModel != null) {
                    // read yesterdayHighLowModel.timestamp
                    yesterdayHighLowModelTimestamp = yesterdayHighLowModel.getTimestamp();
                    // read yesterdayHighLowModel.temperature
                    yesterdayHighLowModelTemperature = yesterdayHighLowModel.getTemperature();
                }


                if (yesterdayHighLowModelTemperature != null) {
                    // read yesterdayHighLowModel.temperature.minimum
                    yesterdayHighLowModelTemperatureMinimum = yesterdayHighLowModelTemperature.getMinimum();
                    // read yesterdayHighLowModel.temperature.maximum
                    yesterdayHighLowModelTemperatureMaximum = yesterdayHighLowModelTemperature.getMaximum();
                }


                // Example: a minimum of -3 and a maximum of 21 become "-3" and "21". With a null
                // maximum and a minimum of -3, dayHighValue receives null while nightLowValue
                // still receives "-3".
                if (yesterdayHighLowModelTemperatureMinimum != null) {
                    // read yesterdayHighLowModel.temperature.minimum.toString()
                    yesterdayHighLowModelTemperatureMinimumToString = yesterdayHighLowModelTemperatureMinimum.toString();
                }
                if (yesterdayHighLowModelTemperatureMaximum != null) {
                    // read yesterdayHighLowModel.temperature.maximum.toString()
                    yesterdayHighLowModelTemperatureMaximumToString = yesterdayHighLowModelTemperatureMaximum.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The timestamp string, which may be null, goes with dayHighLabel to bindTimestamp via
            // mBindingComponent.b(); the constructor has already required the component to be
            // non-null.
            this.mBindingComponent.b().bindTimestamp(this.dayHighLabel, yesterdayHighLowModelTimestamp);
            // The maximum goes to dayHighValue and the minimum to nightLowValue through
            // TextBindingAdapter.setText, and either may be null.
            TextBindingAdapter.setText(this.dayHighValue, yesterdayHighLowModelTemperatureMaximumToString);
            TextBindingAdapter.setText(this.nightLowValue, yesterdayHighLowModelTemperatureMinimumToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yesterdayHighLowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
