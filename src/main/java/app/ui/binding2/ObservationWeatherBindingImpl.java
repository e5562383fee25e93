/*
 * Builds the observation weather binding from nine mapped view slots and, when present, wraps the
 * observation container in a CurrentWeatherObsBinding. With no variables there is nothing to bind:
 * invalidateAll sets a single dirty bit and executeBindings only clears it. Any work that can fail
 * happens in the constructor, during mapping and the nested bind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;

public class ObservationWeatherBindingImpl extends ObservationWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is found by ID into slots 1 to 8; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.obs_weather_container, 1);
        sViewsWithIds.put(R.id.obs_error_message, 2);
        sViewsWithIds.put(R.id.barrier_observation, 3);
        sViewsWithIds.put(R.id.space_container, 4);
        sViewsWithIds.put(R.id.card_wit, 5);
        sViewsWithIds.put(R.id.text_wit, 6);
        sViewsWithIds.put(R.id.pss_bar, 7);
        sViewsWithIds.put(R.id.pss_bar_message, 8);
    }
    @NonNull
    private final ConstraintLayout rootContainer;

    public ObservationWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ObservationWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested CurrentWeatherObsBinding.bind runs only if slot 1 was filled. When it runs, a
        // missing required child inside the container throws NullPointerException out of this
        // constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , bindings[1] != null ? app.ui.binding2.CurrentWeatherObsBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.rensavel.android.common.ui.FlexibleTextView) bindings[8]
            , (android.widget.Space) bindings[4]
            , (com.rensavel.android.common.ui.FlexibleTextView) bindings[6]
            );
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until the scheduled pass
            // runs.
            dirtyFlags = 0x1;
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
        // There are no observable fields (count 0), so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
