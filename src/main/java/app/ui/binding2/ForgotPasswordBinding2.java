/*
 * Declares the views and the model variable for the forgot-password email layout: a text input
 * layout with its edit text, fixed at construction, and a nullable ForgotPasswordBindingModel that
 * concrete subclasses receive through setModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.ForgotPasswordBindingModel;

/**
 * Layout binding 2 for enter email for forgot password screen feature.
 */

public abstract class ForgotPasswordBinding2 extends ViewDataBinding {

    // views
    public final TextInputLayout forgotPasswordEmailLayout;
    public final EditText forgotPasswordEmailText;
    // variables
    protected ForgotPasswordBindingModel model;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding and stores the
     * two views, which then stay fixed for the life of the binding.
     */
    protected ForgotPasswordBinding2(Object bindingComponent, View root, int localFieldCount
        , TextInputLayout ForgotPasswordEmailLayout
        , EditText ForgotPasswordEmailText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.forgotPasswordEmailLayout = ForgotPasswordEmailLayout;
        this.forgotPasswordEmailText = ForgotPasswordEmailText;
    }

    public abstract void setModel(@Nullable com.rensavel.weathereyeandroid.unified.ui.binding.model.ForgotPasswordBindingModel Model);

}
