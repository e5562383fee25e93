/*
 * Shows an error on a dialog's input frame, taken from an observable field of the error model.
 * setErrorModel marks the model dirty. executeBindings then reads the model's inputError field,
 * observes it in slot 0 and passes its current Integer to oq.ErrorBindingAdapter.setError with
 * inputFrame. Later changes to that field reach onFieldChange, which sets bit 0x1 and triggers
 * another pass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;

public class TextInputDialogBindingImpl extends TextInputDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only input is located by id, in slot 2; the root in slot 0 and inputFrame in slot 1 come
        // from tags, and only those two have their tags cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input, 2);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public TextInputDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextInputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings fills
        // with errorModel.inputError.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.inputFrame.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full pass; the 0x7 test in executeBindings covers it
                // together with the model bit and the field bit.
                mDirtyFlags = 0x4L;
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

    @Override
    public void setErrorModel(@Nullable com.rensavel.weathereyeandroid.unified.ui.binding.model.TextInputDialogErrorModelBinding ErrorModel) {
        this.errorModel = ErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    /**
     * Only fieldId 0 marks the field dirty and returns true, which asks for a rebind; any other id
     * is ignored.
     */
    private boolean onInputErrorChanged(androidx.databinding.ObservableField<java.lang.Integer> errorModel_inputError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputErrorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> errorModelInputError = null;
        com.rensavel.weathereyeandroid.unified.ui.binding.model.TextInputDialogErrorModelBinding errorModel = this.errorModel;
        java.lang.Integer errorModelInputErrorGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (errorModel != null) {
                    // read errorModel.inputError
                    errorModelInputError = errorModel.getInputError();
                }
            // Runs even when errorModel or its inputError is null: registering null drops the
            // observer on any earlier field, so replacing the model stops updates from the old
            // one.
            updateRegistration(0, errorModelInputError);


                if (errorModelInputError != null) {
                    // read errorModel.inputError.get()
                    errorModelInputErrorGet = errorModelInputError.get();
                }
        }
        // Example: an inputError holding some Integer passes that Integer through, while a null
        // model, a null field or an unset field passes null.
        if ((dirtyFlags & 0x7L) != 0) {

            oq.ErrorBindingAdapter.setError(this.inputFrame, errorModelInputErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorModel.inputError
        flag 1 (0x2L): errorModel
        flag 2 (0x4L): null
    flag mapping end*/
}
