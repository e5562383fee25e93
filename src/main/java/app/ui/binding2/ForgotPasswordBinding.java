/*
 * Two-way binds a ForgotPasswordBindingModel's email text and email error to an input layout and
 * its edit text, using a four-bit dirty mask. The model's two ObservableFields are registered as
 * local fields 0 and 1, so their changes set bits 0x1 and 0x2 through onFieldChange. setModel sets
 * 0x4 and invalidateAll sets 0x8. executeBindings clears the mask and re-reads only the fields
 * whose bits are set. It then pushes the error and text to the views and installs the text watcher
 * whose callback writes edits back.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.ForgotPasswordBindingModel;

import bindingadapters.TextBindingAdapter;
import uiadapters.ErrorBindingAdapter;

public class ForgotPasswordBinding extends ForgotPasswordBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameLayout;

    // variables
    // writes the edited text back into model.getEmail()
    @NonNull
    private InverseBindingListener emailAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Reads mModel at change time, so edits go to whichever model is current; a null model
            // or a null email field drops the edit.
            String callbackArg_0 = TextBindingAdapter.getTextString(emailText);
            ForgotPasswordBindingModel model = mModel;
            if (model != null) {
                ObservableField modelEmail = model.getEmail();
                if (modelEmail != null) {
                    modelEmail.set(callbackArg_0);
                }
            }
        }
    };

    public ForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the registration slots used for emailError (0) and email (1).
        super(bindingComponent, root, 2
            , (TextInputLayout) bindings[1]
            , (EditText) bindings[2]
            );
        this.emailLayout.setTag(null);
        this.emailText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone forces every block in executeBindings, because it is part of both the 0xd
            // and 0xe masks and also attaches the watcher.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmailError((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelEmail((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmailError(ObservableField ModelEmailError, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(ObservableField ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ForgotPasswordBindingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new model refreshes the error and the text
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        ForgotPasswordBindingModel model = mModel;
        Integer modelEmailError = null;
        String modelEmailValue = null;

        // slice variables
        ObservableField modelEmail = null;
        ObservableField modelEmailError1 = null;

        // 0xf is the union of all four bits, so this guard passes whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8; for example, an email-error change alone gives 0x1, which
            // passes here but fails the 0xe test, so only the error is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelEmailError1 = model.getEmailError();
                }
                // Registering in slot 0 switches observation to the current model's field, or
                // stops observing when it is null, so later changes reach onChangeModelEmailError.
                updateRegistration(0, modelEmailError1);

                if (modelEmailError1 != null) {
                    modelEmailError = (Integer) modelEmailError1.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelEmail = model.getEmail();
                }
                // Same for slot 1 and the email field; 0xe is 0x2 | 0x4 | 0x8.
                updateRegistration(1, modelEmail);

                if (modelEmail != null) {
                    modelEmailValue = (String) modelEmail.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            ErrorBindingAdapter.setError(this.emailLayout, modelEmailError);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.emailText, modelEmailValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidation, meaning the first bind or a later
            // invalidateAll, because no other path sets 0x8.
            TextBindingAdapter.setTextWatcher(this.emailText, null, null, null, emailAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.EmailError
        flag 1 (0x2L): model.Email
        flag 2 (0x4L): model
        flag 3 (0x8L): emailAttrChanged
    flag mapping end*/
}
