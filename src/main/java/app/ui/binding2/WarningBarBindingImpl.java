/*
 * Binds a home screen's warning bar to a WarningBarModel and routes taps on it to an
 * AlertRepository. Construction resolves views through mapBindings, wraps two ViewStubs in proxies
 * and binds two included layouts only when they are present. setWarningBarModel, setWeatherState
 * and setVariable just set dirty bits and request a rebind. executeBindings then applies the count
 * and label texts and visibilities, attaches the click listener on full invalidation, and flushes
 * the bindings of any inflated stubs. Taps arrive in onItemClick, which reads both variables at
 * click time.
 */
package app.ui.binding2;

import androidx.compose.ui.platform.ComposeView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alerts.AlertRepository;
import app.ui.listener.PositionClickListener;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.home.card.currentweather.viewmodel.WarningBarModel;

public class WarningBarBindingImpl extends HomeFragmentBinding implements PositionClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots 7-19; slots 0-6 hold tagged views and
     * the included layouts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_hook, 7);
        sViewsWithIds.put(com.karumi.dexter.R.id.topPanel, 8);
        sViewsWithIds.put(R.id.cloud_hook, 9);
        sViewsWithIds.put(R.id.lightning_hook, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.status_bar_holder, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.cnp_notification_icon, 14);
        sViewsWithIds.put(R.id.imageview_search_action, 15);
        sViewsWithIds.put(R.id.location_bar_divider, 16);
        sViewsWithIds.put(R.id.swipe_container, 17);
        sViewsWithIds.put(R.id.weather_hub_recycler, 18);
        sViewsWithIds.put(R.id.notification_call_to_action_container, 19);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // included layouts, absent in some configurations
    private final LinearLayoutBinding includedBinding;
    /**
     * Both included bindings are null when the layout lacks them, so any use must null-check
     * first.
     */
    private final LocationNameBinding optionalBinding;
    /**
     * Built once in the constructor, with this binding as its ClickCallback, and reused on every
     * full rebind.
     */
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Bit 0x1 marks the warning model, 0x2 the weather state and 0x4 full invalidation. Bits
     * 0x8-0x40 are scratch values set only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public WarningBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: tagged views and includes at 0-6, id-mapped views at 7-19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private WarningBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 10 are ViewStubs wrapped in ViewStubProxy so their layouts can be inflated
        // later; argument order must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[7]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , (android.view.View) bindings[16]
                , (ComposeView) bindings[19]
                , (android.view.View) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (android.view.View) bindings[8]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[3]
                , (com.rensavel.android.common.ui.StaticTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        );
        // Registers this binding as the owner of each stub's future binding, so bindings created
        // on inflation belong to this one.
        this.warningBarBinding.setContainingBinding(this);
        this.contentContainer.setTag(null);
        this.secondaryBarBinding.setContainingBinding(this);
        // Slot 6 may be absent in some configurations; then includedBinding stays null instead of
        // bind being called on null.
        this.includedBinding = (bindings[6] != null) ? LinearLayoutBinding.bind((android.view.View) bindings[6]) : null;
        // rootLayout comes from slot 1, while slot 0, the hierarchy root, was passed to the
        // superclass above.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.optionalBinding = (bindings[5] != null) ? LocationNameBinding.bind((android.view.View) bindings[5]) : null;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dataContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Runs after clickCallback is assigned, since the first pass attaches it through bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L sets only the full-invalidation bit, which is the one bit that attaches the click
            // listener.
            mDirtyFlags = 4L;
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
    public void setWeatherState(AlertRepository WeatherState) {
        // weatherState feeds no view and is read only inside onItemClick, so bit 0x2 requests a
        // pass that changes nothing on screen.
        this.mWeatherState = WeatherState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setWarningBarModel(WarningBarModel WarningBarModel) {
        // Bit 0x1 joins 0x4 in the 0x5 mask that refreshes the texts and visibilities.
        this.mWarningBarModel = WarningBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setWarningBarModel((WarningBarModel) variable);
        }
        else if (3 == variableId) {
            setWeatherState((AlertRepository) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so returning false never
        // triggers a rebind here.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // warningBarModel
        WarningBarModel warningBarModel = mWarningBarModel;
        // weatherState
        AlertRepository weatherState = mWeatherState;
        // weatherState != null
        boolean weatherStateJavaLangObjectNull = false;
        // weatherState != null
        boolean weatherStateJavaLangObjectNull1 = false;
        // weatherState != null && warningBarModel != null
        boolean weatherStateJavaLangObjectNullWarningBarModelJavaLangObjectNull = false;
        // warningBarModel != null
        boolean warningBarModelJavaLangObjectNull = false;



        weatherStateJavaLangObjectNull = (weatherState) != (null);
        weatherStateJavaLangObjectNull1 = (weatherState) != (null);
        // warningBarModel is checked only once weatherState is non-null, so the combined flag is a
        // short-circuit AND of both null checks.
        if (weatherStateJavaLangObjectNull1) {


            warningBarModelJavaLangObjectNull = (warningBarModel) != (null);
        }
        weatherStateJavaLangObjectNullWarningBarModelJavaLangObjectNull = (weatherStateJavaLangObjectNull) && (warningBarModelJavaLangObjectNull);
        if (weatherStateJavaLangObjectNullWarningBarModelJavaLangObjectNull) {



            // Runs only when both are non-null; with either one missing the tap is ignored.
            weatherState.saveAlert(warningBarModel.getOnClickData());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters called during this pass schedule a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // warningBarModel.visible
        boolean warningBarModelVisible = false;
        // warningBarModel.label
        java.lang.String warningBarModelLabel1 = null;
        // warningBarModel != null ? warningBarModel.visible : false
        boolean warningBarModelJavaLangObjectNullWarningBarModelVisibleBoolFalse = false;
        // warningBarModel.count.trim() is null or empty
        boolean warningBarModelCountJavaLangStringTrimIsEmpty = false;
        // Inverse of warningBarModel.count.trim() is null or empty
        boolean warningBarModelCountJavaLangStringTrimIsEmptyJavaLangObjectNull = false;
        int dataContainerAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int titleTextAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        // warningBarModel.count
        java.lang.String warningBarModelCount = null;
        // warningBarModel.count.trim()
        java.lang.String warningBarModelCountJavaLangStringTrim = null;

        // warningBarModel
        WarningBarModel warningBarModel = mWarningBarModel;


        // Mask 0x5 means a model change or full invalidation. Either one re-reads visible, label
        // and count; a null model leaves visible false and both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read warningBarModel.visible
            if (warningBarModel != null) {
                warningBarModelVisible = warningBarModel.getVisible();
            }
            // read warningBarModel.label
            if (warningBarModel != null) {
                warningBarModelLabel1 = warningBarModel.getLabel();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (warningBarModelVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read warningBarModel != null ? warningBarModel.visible : false
            warningBarModelJavaLangObjectNullWarningBarModelVisibleBoolFalse = ((warningBarModel) != (null)) ? (warningBarModelVisible) : (false);
            // read warningBarModel.count
            if (warningBarModel != null) {
                warningBarModelCount = warningBarModel.getCount();
            }
            // read warningBarModel.count.trim()
            if (warningBarModelCount != null) {
                // The trimmed copy serves only the emptiness test; the title later receives the
                // untrimmed count.
                warningBarModelCountJavaLangStringTrim = warningBarModelCount.trim();
            }

            // read warningBarModel.count.trim() is null or empty
            warningBarModelCountJavaLangStringTrimIsEmpty = (warningBarModelCountJavaLangStringTrim != null ? warningBarModelCountJavaLangStringTrim.length() : 0) == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (warningBarModelCountJavaLangStringTrimIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !(warningBarModel.count.trim() is null or empty)
            warningBarModelCountJavaLangStringTrimIsEmptyJavaLangObjectNull = (warningBarModelCountJavaLangStringTrimIsEmpty) ? (false) : (true);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // A null model or visible false hides the whole data container.
            if (warningBarModelJavaLangObjectNullWarningBarModelVisibleBoolFalse) {
                dataContainerAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.VISIBLE;
            } else {
                dataContainerAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.GONE;
            }
            if (warningBarModelCountJavaLangStringTrimIsEmptyJavaLangObjectNull) {
                titleTextAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.VISIBLE;
            } else {
                titleTextAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, avoiding needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, warningBarModelCount);
            this.titleText.setVisibility(titleTextAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, warningBarModelLabel1);
            this.dataContainer.setVisibility(dataContainerAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // The listener is attached only on full invalidation, which includes the first pass; model
        // changes alone leave it as is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dataContainer.setOnClickListener(clickCallback);
        }
        // Stub layouts get their own bindings once inflated, and those are flushed in this same
        // pass; getBinding stays null until the stub is inflated.
        if (warningBarBinding.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(warningBarBinding.getBinding());
        }
        if (secondaryBarBinding.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(secondaryBarBinding.getBinding());
        }
    }
}
