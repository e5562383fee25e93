/*
 * Data-binding implementation for a profile layout. It maps the root and five id-mapped views but
 * has no bound variables. The initial -1 flags and invalidateAll only make a pass pending, and
 * executeBindings does nothing except clear the flags, so these views get no values from this
 * class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;

public class ProfileBinding extends ProfileBindingBase{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 come from ids. Slot 0 is the root, matched through its tag, which is why
        // mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.button_edit_mode, 2);
        sViewsWithIds.put(R.id.profile_icon, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_email_id, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Any non-zero value reports pending bindings: -1 at the start, 0x2 after invalidateAll, and 0
     * after a pass.
     */
    private long dirtyFlags = -1L;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only clears the flags, and hasPendingBindings returns
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
