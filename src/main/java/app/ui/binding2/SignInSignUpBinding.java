/*
 * Declares the view references and bindable variables for a sign-in and sign-up form. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores every view reference once in a final field. The four protected variables start null and
 * change only through the abstract setters, which a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.privacy.gdpr.GdprManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.SignInSignUpModelBinding;

import oq.SignInSignUpHandler;

public abstract class SignInSignUpBinding extends ViewDataBinding {

    /**
     * Bindable variables, each null until its setter runs; they are protected so the implementing
     * subclass can read them when it binds, and any reader must cope with an unset value.
     */
    @Nullable
    protected SignInSignUpModelBinding model;
    @Nullable
    protected SignInSignUpErrorModelBinding errorModel;
    @Nullable
    protected SignInSignUpHandler viewModel;
    @Nullable
    protected GdprManager presenter;
    @NonNull
    public final TextView signInSignUpHandlerSignInInText;
    @NonNull
    public final TextView textSignInTitle;
    @NonNull
    public final TextView signInSignUpHandlerSignUpText;
    @NonNull
    public final MaterialButton signInSignUpHandlerSignInInButton;
    @NonNull
    public final MaterialCheckBox consentCheckBox;
    @NonNull
    public final TextView textSignInOr;
    @NonNull
    public final TextView textForgotPassword;
    @NonNull
    public final TextView textInstructions;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout signInForm;
    @NonNull
    public final TextView textSignInTos;
    @NonNull
    public final Space toolbarSpace;
    @NonNull
    public final TextView textSignInHint;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout sprogressSpinner;
    /**
     * Nested binding for the included social buttons row; its setViewModel takes a
     * SignInSignUpHandler, the same type as viewModel here, so both bindings can be handed one
     * handler.
     */
    @NonNull
    public final SocialLoginButtonsBinding socialLoginButtons;
    @NonNull
    public final TextView textAccountPrompt;
    /**
     * Email, first name, last name and password each come as a TextInputEditText for the text plus
     * a TextInputLayout frame around it, held in adjacent fields.
     */
    @NonNull
    public final TextInputEditText signInInputEmail;
    @NonNull
    public final TextInputLayout signInInputEmailFrame;
    @NonNull
    public final TextInputEditText signUpInputFirstName;
    @NonNull
    public final TextInputLayout signUpInputFirstNameFrame;
    @NonNull
    public final TextInputEditText signUpInputLastName;
    @NonNull
    public final TextInputLayout signUpInputLastNameFrame;
    @NonNull
    public final TextInputEditText signInInputPassword;
    @NonNull
    public final TextInputLayout signInInputPasswordFrame;

    /**
     * Arguments after _localFieldCount are assigned one-to-one, in parameter order, to the final
     * fields. Many parameters share a type, such as the eleven TextViews, so a caller that swaps
     * two of them still compiles but binds the wrong view.
     */
    protected SignInSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView signInSignUpHandlerSignInInText, TextView textSignInTitle, TextView signInSignUpHandlerSignUpText, MaterialButton signInSignUpHandlerSignInInButton, MaterialCheckBox consentCheckBox, TextView textSignInOr, TextView textForgotPassword, TextView textInstructions, NestedScrollView scrollView, ConstraintLayout signInForm, TextView textSignInTos, Space toolbarSpace, TextView textSignInHint, ProgressBar progressBar, FrameLayout sprogressSpinner, SocialLoginButtonsBinding socialLoginButtons, TextView textAccountPrompt, TextInputEditText signInInputEmail, TextInputLayout signInInputEmailFrame, TextInputEditText signUpInputFirstName, TextInputLayout signUpInputFirstNameFrame, TextInputEditText signUpInputLastName, TextInputLayout signUpInputLastNameFrame, TextInputEditText signInInputPassword, TextInputLayout signInInputPasswordFrame
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.signInSignUpHandlerSignInInText = signInSignUpHandlerSignInInText;
        this.textSignInTitle = textSignInTitle;
        this.signInSignUpHandlerSignUpText = signInSignUpHandlerSignUpText;
        this.signInSignUpHandlerSignInInButton = signInSignUpHandlerSignInInButton;
        this.consentCheckBox = consentCheckBox;
        this.textSignInOr = textSignInOr;
        this.textForgotPassword = textForgotPassword;
        this.textInstructions = textInstructions;
        this.scrollView = scrollView;
        this.signInForm = signInForm;
        this.textSignInTos = textSignInTos;
        this.toolbarSpace = toolbarSpace;
        this.textSignInHint = textSignInHint;
        this.progressBar = progressBar;
        this.sprogressSpinner = sprogressSpinner;
        this.socialLoginButtons = socialLoginButtons;
        this.textAccountPrompt = textAccountPrompt;
        this.signInInputEmail = signInInputEmail;
        this.signInInputEmailFrame = signInInputEmailFrame;
        this.signUpInputFirstName = signUpInputFirstName;
        this.signUpInputFirstNameFrame = signUpInputFirstNameFrame;
        this.signUpInputLastName = signUpInputLastName;
        this.signUpInputLastNameFrame = signUpInputLastNameFrame;
        this.signInInputPassword = signInInputPassword;
        this.signInInputPasswordFrame = signInInputPasswordFrame;
    }

    /**
     * Each setter accepts null, which clears the matching variable.
     */
    public abstract void setViewModel(@Nullable SignInSignUpHandler viewModel);
    public abstract void setErrorModel(@Nullable SignInSignUpErrorModelBinding errorModel);
    public abstract void setPresenter(@Nullable GdprManager presenter);
    public abstract void setModel(@Nullable SignInSignUpModelBinding model);
}
