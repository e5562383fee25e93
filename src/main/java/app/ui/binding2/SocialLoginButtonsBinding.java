/*
 * Declares the four social login image buttons, the LinearLayout that holds them and a
 * SignInSignUpHandler variable. SocialLoginButtonsBindingImpl implements setViewModel and binds
 * that handler to the buttons.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oq.SignInSignUpHandler;

public abstract class SocialLoginButtonsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView buttonFacebook;
    @NonNull
    public final ImageView buttonGoogle;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ImageView buttonLinkedIn;
    @NonNull
    public final ImageView buttonTwitter;
    @Nullable
    protected SignInSignUpHandler viewModel;

    /**
     * The LinearLayout comes last in the parameter list even though its field is declared between
     * the buttons, so callers must follow this order rather than the field order.
     */
    protected SocialLoginButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonFacebook, ImageView buttonGoogle, ImageView buttonLinkedIn, ImageView buttonTwitter, LinearLayout buttonLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFacebook = buttonFacebook;
        this.buttonGoogle = buttonGoogle;
        this.buttonLinkedIn = buttonLinkedIn;
        this.buttonTwitter = buttonTwitter;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setViewModel(@Nullable SignInSignUpHandler viewModel);
}
