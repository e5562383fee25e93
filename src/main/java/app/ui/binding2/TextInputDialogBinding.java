/*
 * Declares a text input dialog's EditText and its TextInputLayout frame, plus a nullable error
 * model stored by the abstract setErrorModel; TextInputDialogBindingImpl implements the setter and
 * the binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.TextInputDialogErrorModelBinding;

public abstract class TextInputDialogBinding extends ViewDataBinding {

    @Nullable
    protected TextInputDialogErrorModelBinding errorModel;
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputFrame;

    /**
     * Arguments are taken as input, then inputFrame, and each is assigned once to a final field.
     */
    protected TextInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText input, com.google.android.material.textfield.TextInputLayout inputFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.inputFrame = inputFrame;
    }

    public abstract void setErrorModel(@Nullable TextInputDialogErrorModelBinding errorModel);
}
