/*
 * Binds a SignInSignUpHandler to a row of four social login buttons. mapBindings locates the five
 * views, the constructor clears their tags and schedules a first rebind, and setViewModel marks
 * the handler dirty and requests another. executeBindings asks the handler, once per button id,
 * whether that button is enabled and sets it VISIBLE or GONE. It also gives all four buttons one
 * shared click listener, which forwards the clicked view to the handler's onSocialButtonClicked.
 * Setters and executeBindings share mDirtyFlags and guard it with the object's lock.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;

public class SocialLoginButtonsBindingImpl extends SocialLoginButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, every slot in the bindings array is filled from view tags rather than
        // from ids.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private ViewClickListenerImpl viewModelOnSocialButtonClickedAndroidViewViewOnClickListener;

    public SocialLoginButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the LinearLayout root and indexes 1 to 4 are the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SocialLoginButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false. The slots are not passed in parameter order: the third parameter
        // takes slot 4 and the fourth takes slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Once the views are held in fields, the tags used to find them are no longer needed, so
        // they are cleared.
        this.buttonFacebook.setTag(null);
        this.buttonGoogle.setTag(null);
        this.buttonLayout.setTag(null);
        this.buttonLinkedIn.setTag(null);
        this.buttonTwitter.setTag(null);
        setRootTag(root);
        // Without this first invalidation no rebind would be scheduled, and the buttons would keep
        // their layout defaults until setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 alone, which still forces a
                // full pass; if no handler is set, that pass makes every button GONE.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable oq.SignInSignUpHandler ViewModel) {
        // Stores the handler, then sets bit 0x1 under the lock so the next executeBindings
        // recomputes visibility and listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSocialButtonEnabledButtonTwitter = false;
        boolean viewModelIsSocialButtonEnabledButtonFacebook = false;
        boolean viewModelIsSocialButtonEnabledButtonLinkedIn = false;
        android.view.View.OnClickListener viewModelOnSocialButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelIsSocialButtonEnabledButtonGoogle = false;
        oq.SignInSignUpHandler viewModel = this.viewModel;
        int viewModelIsSocialButtonEnabledButtonTwitterViewGONEViewVISIBLE = 0;
        int viewModelIsSocialButtonEnabledButtonLinkedInViewGONEViewVISIBLE = 0;
        int viewModelIsSocialButtonEnabledButtonFacebookViewGONEViewVISIBLE = 0;
        int viewModelIsSocialButtonEnabledButtonGoogleViewGONEViewVISIBLE = 0;

        // Bit 0x1 (handler set) or bit 0x2 (invalidateAll) means everything is recomputed, because
        // every button depends only on the handler.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null handler the four booleans stay false and the listener stays
                    // null, so each button becomes GONE and gets no click listener. Otherwise the
                    // one ViewClickListenerImpl is created on first use and only retargeted with
                    // setValue on later passes.
                    if (viewModel != null) {
                        // read viewModel.isSocialButtonEnabled(@id/button_twitter)
                        viewModelIsSocialButtonEnabledButtonTwitter = viewModel.isSocialButtonEnabled(R.id.button_twitter);
                        // read viewModel.isSocialButtonEnabled(@id/button_facebook)
                        viewModelIsSocialButtonEnabledButtonFacebook = viewModel.isSocialButtonEnabled(R.id.button_facebook);
                        // read viewModel.isSocialButtonEnabled(@id/button_linkedIn)
                        viewModelIsSocialButtonEnabledButtonLinkedIn = viewModel.isSocialButtonEnabled(R.id.button_linkedIn);
                        // read (viewModel)::onSocialButtonClicked
                        viewModelOnSocialButtonClickedAndroidViewViewOnClickListener = (((this.viewModelOnSocialButtonClickedAndroidViewViewOnClickListener == null) ? (this.viewModelOnSocialButtonClickedAndroidViewViewOnClickListener = new ViewClickListenerImpl()) : this.viewModelOnSocialButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.isSocialButtonEnabled(@id/button_google)
                        viewModelIsSocialButtonEnabledButtonGoogle = viewModel.isSocialButtonEnabled(R.id.button_google);
                    }
                // These branches set bits 0x4 to 0x200 in the local copy, recording each button's
                // true or false result as listed in the flag mapping below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSocialButtonEnabledButtonTwitter) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSocialButtonEnabledButtonFacebook) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSocialButtonEnabledButtonLinkedIn) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsSocialButtonEnabledButtonGoogle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSocialButtonEnabled(@id/button_twitter) ? View.VISIBLE : View.GONE
                    viewModelIsSocialButtonEnabledButtonTwitterViewGONEViewVISIBLE = ((viewModelIsSocialButtonEnabledButtonTwitter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSocialButtonEnabled(@id/button_linkedIn) ? View.VISIBLE : View.GONE
                    viewModelIsSocialButtonEnabledButtonLinkedInViewGONEViewVISIBLE = ((viewModelIsSocialButtonEnabledButtonLinkedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSocialButtonEnabled(@id/button_facebook) ? View.VISIBLE : View.GONE
                    viewModelIsSocialButtonEnabledButtonFacebookViewGONEViewVISIBLE = ((viewModelIsSocialButtonEnabledButtonFacebook) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSocialButtonEnabled(@id/button_google) ? View.VISIBLE : View.GONE
                    viewModelIsSocialButtonEnabledButtonGoogleViewGONEViewVISIBLE = ((viewModelIsSocialButtonEnabledButtonGoogle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a handler that enables only R.id.button_google yields VISIBLE for buttonGoogle
        // and GONE for the other three, and all four still receive the same listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonFacebook.setVisibility(viewModelIsSocialButtonEnabledButtonFacebookViewGONEViewVISIBLE);
            this.buttonFacebook.setOnClickListener(viewModelOnSocialButtonClickedAndroidViewViewOnClickListener);
            this.buttonGoogle.setVisibility(viewModelIsSocialButtonEnabledButtonGoogleViewGONEViewVISIBLE);
            this.buttonGoogle.setOnClickListener(viewModelOnSocialButtonClickedAndroidViewViewOnClickListener);
            this.buttonLinkedIn.setVisibility(viewModelIsSocialButtonEnabledButtonLinkedInViewGONEViewVISIBLE);
            this.buttonLinkedIn.setOnClickListener(viewModelOnSocialButtonClickedAndroidViewViewOnClickListener);
            this.buttonTwitter.setVisibility(viewModelIsSocialButtonEnabledButtonTwitterViewGONEViewVISIBLE);
            this.buttonTwitter.setOnClickListener(viewModelOnSocialButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; setValue replaces it on each pass.
         */
        private oq.SignInSignUpHandler value;
        @Nullable
        public ViewClickListenerImpl setValue(@Nullable oq.SignInSignUpHandler value) {
            this.value = value;
            // Returns null for a null handler, so the buttons receive a null listener instead of
            // this instance.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is the only thing that tells the four buttons
            // apart, because they all share this listener.
            this.value.onSocialButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isSocialButtonEnabled(@id/button_linkedIn) is false
        flag 3 (0x8L): viewModel.isSocialButtonEnabled(@id/button_linkedIn) is true
        flag 4 (0x10L): viewModel.isSocialButtonEnabled(@id/button_twitter) is false
        flag 5 (0x20L): viewModel.isSocialButtonEnabled(@id/button_twitter) is true
        flag 6 (0x40L): viewModel.isSocialButtonEnabled(@id/button_google) is false
        flag 7 (0x80L): viewModel.isSocialButtonEnabled(@id/button_google) is true
        flag 8 (0x100L): viewModel.isSocialButtonEnabled(@id/button_facebook) is false
        flag 9 (0x200L): viewModel.isSocialButtonEnabled(@id/button_facebook) is true
    flag mapping end*/
}
