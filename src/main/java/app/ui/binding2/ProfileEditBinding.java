/*
 * Keeps a profile-editing screen's views in step with a UserProfileBindingModel, a
 * MyAccountErrorModelBinding and three handler objects, in both directions. Observable field
 * changes and variable setters set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the instance lock, re-reads only the values whose bits are
 * set, re-registers the observables it read, and writes the results into the views. Edits made in
 * the views flow back through InverseBindingListener instances built in the constructor, which
 * write into the profile's ObservableField members. Clicks reach the ViewClickHandler through
 * small reusable listener classes whose handler is swapped whenever the handler variable changes.
 */
package app.ui.binding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import adapter.ErrorBindingAdapter;
import adapter.ImageUriBindingAdapter;
import adapter.ImageViewBindingAdapter;
import adapter.RadioButtonBindingAdapter;
import adapter.SpinnerBindingAdapter;
import adapter.ViewVisibilityAdapter;
import app.account.handler.SignInIconMapper;
import app.account.handler.ViewClickHandler;
import app.account.handler.YearSpinnerAdapter;
import bindingadapter.CompoundButtonBindingAdapter;
import bindingadapter.RadioGroupBindingAdapter;
import bindingadapter.TextBindingAdapter;
import observable.ObservableValue;

/**
 * View fields such as optInCheckBox and the variables such as userProfile are inherited from
 * UserProfileBinding. This class adds two extra views, the listener objects and the dirty-bit
 * bookkeeping that decides which views each bind touches.
 */
public class ProfileEditBinding extends UserProfileBinding {

    /**
     * No included layouts, so mapBindings only has to place plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id rather than by binding tag to their slots 25 to 29 in the
     * array that mapBindings returns, alongside the tagged views in the other slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.id.nested_scrollview_child, 25);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.id.account_detail_separator, 26);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.id.user_new_password_input, 27);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.id.about_me, 28);
        sViewsWithIds.put(com.rensavel.WeatherEyeAndroid.R.id.imageView3, 29);
    }

    /**
     * Root and profile image views held only by this class; the constructor fills them from slots
     * 0 and 1 of the bindings array.
     */
    private final ImageView profileImage;
    private final RelativeLayout rootLayout;
    /**
     * These inverse listeners copy view state back into userProfile. They are built once in the
     * constructor and attached to the views only when the full-rebind bit 0x800000 is set.
     */
    private InverseBindingListener confirmPasswordListener;
    private InverseBindingListener emailListener;
    private InverseBindingListener firstNameListener;
    private InverseBindingListener newPasswordListener;
    private InverseBindingListener passwordListener;
    private InverseBindingListener sendInfoCheckedListener;
    private InverseBindingListener yearOfBirthListener;
    /**
     * The click and check-change adapters are created lazily in executeBindings and kept for
     * reuse, so a new profileHandler only swaps the handler inside each existing object.
     */
    private ProfileEditBinding.DateClickListener dateListener;
    private ProfileEditBinding.PhotoClickListener photoListener;
    private ProfileEditBinding.ProfileClickListener profileListener;
    private ProfileEditBinding.RadioCheckedListener radioListener;
    private ProfileEditBinding.SaveClickListener saveListener;
    private ProfileEditBinding.SubmitClickListener submitListener;
    /**
     * There is one bit for each thing that needs rebinding. Bits 0x1 through 0x10000 follow local
     * field ids 0 to 16 of onFieldChange, 0x20000 is registrationHandler, 0x40000 myAccountError,
     * 0x100000 profileHandler, 0x200000 userProfile, 0x400000 accountHandler and 0x800000
     * everything. Higher bits are set inside executeBindings to record which branch a condition
     * took. All access outside executeBindings' local copy goes through synchronized(this).
     */
    private long dirtyFlags;

    /**
     * Resolves the 30 view slots from the inflated view tree using the tag and id tables above,
     * then hands the array to the private constructor.
     */
    public ProfileEditBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
                dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 30, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Receives the resolved view array, passes the slots to the superclass, builds the inverse
     * listeners, clears the layout tags and schedules the first bind.
     */
    private ProfileEditBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] bindings
    ) {
        // The 17 is the count of local observable ids, which matches cases 0 through 16 in
        // onFieldChange. The remaining arguments pass each view slot, cast to its widget type, in
        // the superclass parameter order; a slot holding a different widget type fails here with
        // ClassCastException.
        super(
                dataBindingComponent,
                view,
                17,
                (TextView) bindings[28],
                (RelativeLayout) bindings[4],
                (View) bindings[26],
                (MaterialButton) bindings[22],
                (MaterialButton) bindings[23],
                (MaterialButton) bindings[20],
                (MaterialButton) bindings[21],
                (CheckBox) bindings[19],
                (TextView) bindings[3],
                (ImageView) bindings[29],
                (RadioButton) bindings[17],
                (RadioButton) bindings[16],
                (LinearLayout) bindings[25],
                (ImageView) bindings[2],
                (FrameLayout) bindings[24],
                (RadioGroup) bindings[15],
                (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13],
                (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[8],
                (TextInputLayout) bindings[7],
                (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5],
                (LinearLayout) bindings[27],
                (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[11],
                (AppCompatSpinner) bindings[18]
        );
        // Starts with every bit set. invalidateAll at the end of this constructor replaces the
        // value with the single full-rebind bit.
        this.dirtyFlags = -1;
        
        // Reads the checkbox state and stores it in userProfile.getSendInfoChecked(). If
        // userProfile or that field is null, the change is dropped, so a toggle made before
        // setUserProfile is not recorded anywhere.
        sendInfoCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean sendInfoCheckedBoolean = optInCheckBox.isChecked();
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getSendInfoChecked()
                ObservableField userProfileSendInfoChecked = null;
                // userProfile.getSendInfoChecked() != null
                boolean userProfileSendInfoCheckedJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileSendInfoChecked = userProfile.getSendInfoChecked();

                    userProfileSendInfoCheckedJavaLangObjectNull = (userProfileSendInfoChecked) != (null);
                    if (userProfileSendInfoCheckedJavaLangObjectNull) {




                        // The value is boxed to match the field's Boolean type.
                        // ObservableField.set notifies only when the value differs, and that
                        // notice reaches onChangeSendInfoChecked, which sets bit 0x800 and
                        // schedules a bind of the checkbox.
                        userProfileSendInfoChecked.set(Boolean.valueOf(sendInfoCheckedBoolean));
                    }
                }
            }
        };
        // Copies the text of confirmPasswordInput into userProfile.getConfirmPassword(), using the
        // same two null guards as the checkbox listener. A stored change comes back through bit
        // 0x8.
        this.confirmPasswordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String confirmPasswordInputTextString = TextBindingAdapter.getText(confirmPasswordInput);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getConfirmPassword()
                ObservableField userProfileConfirmPassword = null;
                // userProfile.getConfirmPassword() != null
                boolean userProfileConfirmPasswordJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileConfirmPassword = userProfile.getConfirmPassword();

                    userProfileConfirmPasswordJavaLangObjectNull = (userProfileConfirmPassword) != (null);
                    if (userProfileConfirmPasswordJavaLangObjectNull) {




                        userProfileConfirmPassword.set(confirmPasswordInputTextString);
                    }
                }
            }
        };
        // Takes the text of lastNameInput and writes it into userProfile.getPassword().
        // executeBindings attaches this listener to lastNameInput and fills that same view from
        // the password field, so both directions use the same pair.
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String lastNameInputTextString = TextBindingAdapter.getText(lastNameInput);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getPassword()
                ObservableField userProfilePassword = null;
                // userProfile.getPassword() != null
                boolean userProfilePasswordJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfilePassword = userProfile.getPassword();

                    userProfilePasswordJavaLangObjectNull = (userProfilePassword) != (null);
                    if (userProfilePasswordJavaLangObjectNull) {




                        userProfilePassword.set(lastNameInputTextString);
                    }
                }
            }
        };
        // Copies the text of emailInput into userProfile.getEmail(). A null model or field leaves
        // the edit unsaved; a stored change sets bit 0x40 through onChangeEmail.
        this.emailListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailInputTextString = TextBindingAdapter.getText(emailInput);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getEmail()
                ObservableField userProfileEmail = null;
                // userProfile.getEmail() != null
                boolean userProfileEmailJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileEmail = userProfile.getEmail();

                    userProfileEmailJavaLangObjectNull = (userProfileEmail) != (null);
                    if (userProfileEmailJavaLangObjectNull) {




                        userProfileEmail.set(emailInputTextString);
                    }
                }
            }
        };
        // Writes the text of phoneInput into userProfile.getFirstName(). executeBindings fills
        // phoneInput from that field, and onChangeFirstName, with bit 0x100, carries changes back
        // to the view.
        this.firstNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String phoneInputTextString = TextBindingAdapter.getText(phoneInput);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getFirstName()
                ObservableField userProfileFirstName = null;
                // userProfile.getFirstName() != null
                boolean userProfileFirstNameJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileFirstName = userProfile.getFirstName();

                    userProfileFirstNameJavaLangObjectNull = (userProfileFirstName) != (null);
                    if (userProfileFirstNameJavaLangObjectNull) {




                        userProfileFirstName.set(phoneInputTextString);
                    }
                }
            }
        };
        // Writes the text of birthdayInput into userProfile.getNewPassword(). The reverse path is
        // bit 0x20, which makes executeBindings set birthdayInput's text from that field.
        this.newPasswordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String birthdayInputTextString = TextBindingAdapter.getText(birthdayInput);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getNewPassword()
                ObservableField userProfileNewPassword = null;
                // userProfile.getNewPassword() != null
                boolean userProfileNewPasswordJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileNewPassword = userProfile.getNewPassword();

                    userProfileNewPasswordJavaLangObjectNull = (userProfileNewPassword) != (null);
                    if (userProfileNewPasswordJavaLangObjectNull) {




                        userProfileNewPassword.set(birthdayInputTextString);
                    }
                }
            }
        };
        // Reads the selected value of countrySpinner through SpinnerBindingAdapter and stores it
        // in userProfile.getYearOfBirth(). This listener is handed to
        // SpinnerBindingAdapter.setSelected, not to a text watcher.
        this.yearOfBirthListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String countrySpinnerSelectedItemStringValue = SpinnerBindingAdapter.getSelectedValue(countrySpinner);
                // localize variables for thread safety

                // userProfile != null
                boolean userProfileJavaLangObjectNull = false;
                // userProfile
                UserProfileBindingModel userProfile = ProfileEditBinding.this.userProfile;
                // userProfile.getYearOfBirth()
                ObservableField userProfileYearOfBirth = null;
                // userProfile.getYearOfBirth() != null
                boolean userProfileYearOfBirthJavaLangObjectNull = false;


                userProfileJavaLangObjectNull = (userProfile) != (null);
                if (userProfileJavaLangObjectNull) {


                    userProfileYearOfBirth = userProfile.getYearOfBirth();

                    userProfileYearOfBirthJavaLangObjectNull = (userProfileYearOfBirth) != (null);
                    if (userProfileYearOfBirthJavaLangObjectNull) {




                        userProfileYearOfBirth.set(countrySpinnerSelectedItemStringValue);
                    }
                }
            }
        };
        // The layout tags were only needed by mapBindings to find the views. Clearing them leaves
        // each view's tag free for other code.
        this.passwordSection.setTag(null);
        this.submitButton.setTag(null);
        this.photoButton.setTag(null);
        this.dateButton.setTag(null);
        this.saveButton.setTag(null);
        this.optInCheckBox.setTag(null);
        this.greetingText.setTag(null);
        // rootLayout and profileImage are fields of this class only, so they are assigned here
        // from slots 0 and 1 rather than through the superclass constructor.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage = (ImageView) bindings[1];
        this.profileImage.setTag(null);
        this.maleRadioButton.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.profilePictureImage.setTag(null);
        this.progressOverlay.setTag(null);
        this.genderRadioGroup.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.firstNameLayout.setTag(null);
        this.birthdayInput.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.countrySpinner.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit and overwrites any pending bits. Each view write at the end of
     * executeBindings tests a mask that contains 0x800000, so this one bit refreshes every view
     * and attaches the inverse listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800000L;
        }
        // Asks the base class to schedule executeBindings; the bind does not run inside this call.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit still waits for executeBindings. There are no included
     * layouts whose pending state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * The base class calls this when an observable registered through updateRegistration reports a
     * change. localFieldId is the id given at registration, so case 7, for example, is the
     * emailError field registered by updateRegistration(7, ...). Returning true tells the base
     * class to schedule a rebind. An unknown id returns false and leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfilePictureUri((ObservableField) object, fieldId);
            case 1:
                return onChangeConfirmNewPasswordError((ObservableField) object, fieldId);
            case 2:
                return onChangeInProgress((ObservableField) object, fieldId);
            case 3:
                return onChangeConfirmPassword((ObservableValue) object, fieldId);
            case 4:
                return onChangeGender((ObservableValue) object, fieldId);
            case 5:
                return onChangeNewPassword((ObservableValue) object, fieldId);
            case 6:
                return onChangeEmail((ObservableValue) object, fieldId);
            case 7:
                return onChangeEmailError((ObservableField) object, fieldId);
            case 8:
                return onChangeFirstName((ObservableValue) object, fieldId);
            case 9:
                return onChangeSocial((ObservableField) object, fieldId);
            case 10:
                return onChangePassword((ObservableValue) object, fieldId);
            case 11:
                return onChangeSendInfoChecked((ObservableValue) object, fieldId);
            case 12:
                return onChangeNewPasswordError((ObservableField) object, fieldId);
            case 13:
                return onChangeYearOfBirth((ObservableValue) object, fieldId);
            case 14:
                return onChangeFirstNameError((ObservableField) object, fieldId);
            case 15:
                return onChangeFormValid((ObservableField) object, fieldId);
            case 16:
                return onChangeOriginalPasswordError((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method below works the same way. fieldId 0 is the all-properties id that an
     * ObservableField sends when its value is set, and it sets this field's bit and returns true.
     * Any other property id is ignored and returns false.
     */
    private boolean onChangeProfilePictureUri(ObservableField ProfilePictureUri, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 makes executeBindings re-read the URI and pass it to
                    // ImageUriBindingAdapter for profilePictureImage.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeConfirmNewPasswordError(ObservableField ConfirmNewPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 refreshes the error shown on confirmPasswordLayout.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInProgress(ObservableField InProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 re-reads inProgress. That value drives progressOverlay visibility
                    // and, together with formValid, whether dateButton is enabled.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeConfirmPassword(ObservableValue ConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8 resets the text of confirmPasswordInput from the model.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGender(ObservableValue Gender, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10 re-applies the gender string to the male and female radio buttons.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNewPassword(ObservableValue NewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x20 resets birthdayInput from the newPassword field.
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmail(ObservableValue Email, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x40 resets emailInput from the email field.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmailError(ObservableField EmailError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x80 refreshes the error shown on emailLayout.
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstName(ObservableValue FirstName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x100 resets phoneInput from the firstName field.
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSocial(ObservableField Social, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x200 recomputes the visibility of passwordSection, profileImage and
                    // profilePictureImage.
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePassword(ObservableValue Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x400 resets lastNameInput from the password field.
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSendInfoChecked(ObservableValue SendInfoChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x800 re-applies the checked state of optInCheckBox.
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNewPasswordError(ObservableField NewPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1000 refreshes the error shown on newPasswordLayout.
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeYearOfBirth(ObservableValue YearOfBirth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2000 re-selects the stored year in countrySpinner.
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstNameError(ObservableField FirstNameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4000 refreshes the error shown on firstNameLayout.
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFormValid(ObservableField FormValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x8000 recomputes whether dateButton is enabled.
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOriginalPasswordError(ObservableField OriginalPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x10000 refreshes the error shown on passwordLayout.
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler, sets bit 0x100000 so executeBindings rebuilds and reattaches the click
     * and check-change listeners, notifies property observers and schedules a bind. A null handler
     * detaches them: the listener locals stay null and each setOnClickListener call receives null.
     */
    @Override
    public void setProfileHandler(ViewClickHandler ProfileHandler) {
        this.profileHandler = ProfileHandler;
        synchronized (this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAccountHandler(YearSpinnerAdapter AccountHandler) {
        // Bit 0x400000 matches only the mask 0xc00000, which hands this adapter to countrySpinner.
        this.accountHandler = AccountHandler;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setRegistrationHandler(SignInIconMapper RegistrationHandler) {
        // Bit 0x20000 matches the mask 0xa20000, which reloads profileImage's icon from the
        // profile's provider using this mapper.
        this.registrationHandler = RegistrationHandler;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMyAccountError(MyAccountErrorModelBinding MyAccountError) {
        // Bit 0x40000 is part of each error mask, such as 0x840002 and 0x850000. A new error model
        // therefore re-reads all five error fields, moves their registrations and refreshes every
        // error layout.
        this.myAccountError = MyAccountError;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(UserProfileBindingModel UserProfile) {
        // Bit 0x200000 is in every profile-derived mask, such as 0xa00001 and 0xa08004. A new
        // model therefore re-reads and re-registers each of its fields and refreshes every
        // dependent view.
        this.userProfile = UserProfile;
        synchronized (this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Works in two halves. The first computes each value whose bit is set, reading the observables
     * and re-registering them. The second writes only the views whose masks match. Values that are
     * not recomputed keep placeholder defaults of null, false or 0, and each view write is guarded
     * by the same mask that recomputed its value, so placeholders never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being written sets a fresh bit. That change then causes another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each bit of dirtyFlags marks an observable field or variable whose views need rebinding.
        SignInIconMapper registrationHandler = this.registrationHandler;
        // The variables are copied to locals once so the whole pass works from one consistent set,
        // even if a setter runs meanwhile.
        MyAccountErrorModelBinding myAccountError = this.myAccountError;
        ViewClickHandler profileHandler = this.profileHandler;
        UserProfileBindingModel userProfile = this.userProfile;
        YearSpinnerAdapter accountHandler = this.accountHandler;
        // The provider icon depends on userProfile and registrationHandler. Its mask is 0xa20000,
        // which is full (0x800000) plus userProfile (0x200000) plus registrationHandler (0x20000).
        long providerDirty = dirtyFlags & 0xa20000L;
        Integer newPasswordErrorValue;
        Integer firstNameErrorValue;
        Integer emailErrorValue;
        Integer originalPasswordErrorValue;
        Integer confirmNewPasswordErrorValue;
        // 0x855082 is the union of the full bit, the myAccountError bit and the five error-field
        // bits. If none of them is set, the error section is skipped and all five error values
        // stay null without being written.
        if ((0x855082L & dirtyFlags) != 0L) {
            // Example: onChangeConfirmNewPasswordError sets 0x2, which matches 0x840002 here and
            // the same mask at the setError call for confirmPasswordLayout, while the other four
            // error branches are skipped.
            if ((dirtyFlags & 0x840002L) != 0L) {
                ObservableField confirmNewPasswordError;
                if (myAccountError != null) {
                    confirmNewPasswordError = myAccountError.getConfirmNewPasswordError();
                } else {
                    confirmNewPasswordError = null;
                }
                // Registering under id 1 ties this field to case 1 of onFieldChange. Passing a
                // different or null field replaces or drops the earlier subscription, so swapping
                // myAccountError moves the listener to the new model.
                updateRegistration(1, confirmNewPasswordError);
                if (confirmNewPasswordError != null) {
                    // The cast expects an Integer in the field. A null field or a null value both
                    // give a null error value, which is what ErrorBindingAdapter receives.
                    confirmNewPasswordErrorValue = (Integer) confirmNewPasswordError.get();
                } else {
                    confirmNewPasswordErrorValue = null;
                }
            } else {
                confirmNewPasswordErrorValue = null;
            }
            if ((dirtyFlags & 0x840080L) != 0L) {
                ObservableField emailError;
                if (myAccountError != null) {
                    emailError = myAccountError.getEmailError();
                } else {
                    emailError = null;
                }
                // Id 7 links emailError to case 7 of onFieldChange; the same null handling gives a
                // null error value when the model or field is missing.
                updateRegistration(7, emailError);
                if (emailError != null) {
                    emailErrorValue = (Integer) emailError.get();
                } else {
                    emailErrorValue = null;
                }
            } else {
                emailErrorValue = null;
            }
            if ((dirtyFlags & 0x841000L) != 0L) {
                ObservableField newPasswordError;
                if (myAccountError != null) {
                    newPasswordError = myAccountError.getNewPasswordError();
                } else {
                    newPasswordError = null;
                }
                // Id 12 links newPasswordError to case 12 of onFieldChange.
                updateRegistration(12, newPasswordError);
                if (newPasswordError != null) {
                    newPasswordErrorValue = (Integer) newPasswordError.get();
                } else {
                    newPasswordErrorValue = null;
                }
            } else {
                newPasswordErrorValue = null;
            }
            if ((dirtyFlags & 0x844000L) != 0L) {
                ObservableField firstNameError;
                if (myAccountError != null) {
                    firstNameError = myAccountError.getFirstNameError();
                } else {
                    firstNameError = null;
                }
                // Id 14 links firstNameError to case 14 of onFieldChange.
                updateRegistration(14, firstNameError);
                if (firstNameError != null) {
                    firstNameErrorValue = (Integer) firstNameError.get();
                } else {
                    firstNameErrorValue = null;
                }
            } else {
                firstNameErrorValue = null;
            }
            if ((dirtyFlags & 0x850000L) != 0L) {
                ObservableField originalPasswordError;
                if (myAccountError != null) {
                    originalPasswordError = myAccountError.getOriginalPasswordError();
                } else {
                    originalPasswordError = null;
                }
                // Id 16 links originalPasswordError to case 16 of onFieldChange, the last of the
                // 17 ids passed to the superclass.
                updateRegistration(16, originalPasswordError);
                if (originalPasswordError != null) {
                    originalPasswordErrorValue = (Integer) originalPasswordError.get();
                } else {
                    originalPasswordErrorValue = null;
                }
            } else {
                originalPasswordErrorValue = null;
            }
        } else {
            originalPasswordErrorValue = null;
            emailErrorValue = null;
            newPasswordErrorValue = null;
            confirmNewPasswordErrorValue = null;
            firstNameErrorValue = null;
        }
        ProfileEditBinding.RadioCheckedListener radioCheckedListener;
        ProfileEditBinding.DateClickListener dateClickListener;
        ProfileEditBinding.SaveClickListener saveClickListener;
        ProfileEditBinding.SubmitClickListener submitClickListener;
        ProfileEditBinding.PhotoClickListener photoClickListener;
        ProfileEditBinding.ProfileClickListener profileClickListener;
        // The listeners are rebuilt when profileHandler or the full bit is set, but only while a
        // handler is present. Otherwise all six stay null, and the listener writes below clear the
        // views' click listeners.
        if ((dirtyFlags & 0x900000L) != 0L && profileHandler != null) {
            // The same listener object is reused across passes. Here setHandler returns it rather
            // than null because profileHandler is known to be non-null.
            ProfileEditBinding.RadioCheckedListener radioListener = this.radioListener;
            if (radioListener == null) {
                radioListener = new ProfileEditBinding.RadioCheckedListener();
                this.radioListener = radioListener;
            }
            radioCheckedListener = radioListener.setHandler(profileHandler);
            ProfileEditBinding.PhotoClickListener photoListener = this.photoListener;
            if (photoListener == null) {
                photoListener = new ProfileEditBinding.PhotoClickListener();
                this.photoListener = photoListener;
            }
            photoClickListener = photoListener.setHandler(profileHandler);
            ProfileEditBinding.DateClickListener dateListener = this.dateListener;
            if (dateListener == null) {
                dateListener = new ProfileEditBinding.DateClickListener();
                this.dateListener = dateListener;
            }
            dateClickListener = dateListener.setHandler(profileHandler);
            ProfileEditBinding.SaveClickListener saveListener = this.saveListener;
            if (saveListener == null) {
                saveListener = new ProfileEditBinding.SaveClickListener();
                this.saveListener = saveListener;
            }
            saveClickListener = saveListener.setHandler(profileHandler);
            ProfileEditBinding.ProfileClickListener profileListener = this.profileListener;
            if (profileListener == null) {
                profileListener = new ProfileEditBinding.ProfileClickListener();
                this.profileListener = profileListener;
            }
            profileClickListener = profileListener.setHandler(profileHandler);
            ProfileEditBinding.SubmitClickListener submitListener = this.submitListener;
            if (submitListener == null) {
                submitListener = new ProfileEditBinding.SubmitClickListener();
                this.submitListener = submitListener;
            }
            submitClickListener = submitListener.setHandler(profileHandler);
        } else {
            photoClickListener = null;
            dateClickListener = null;
            saveClickListener = null;
            profileClickListener = null;
            submitClickListener = null;
            radioCheckedListener = null;
        }
        Uri profilePictureUriValue;
        boolean notSocial;
        String displayName;
        int hasDisplayName;
        boolean formValidValue;
        int progressVisibility;
        String emailValue;
        String confirmPasswordValue;
        String newPasswordValue;
        String firstNameValue;
        boolean socialValue;
        String passwordValue;
        String yearOfBirthValue;
        int gdprVisibility;
        Boolean inProgressValue;
        ObservableField inProgress;
        String provider;
        boolean sendInfoCheckedValue;
        String genderValue;
        // 0xa2af7d covers the full, userProfile and registrationHandler bits and every profile
        // field bit: ids 0, 2 to 6, 8 to 11, 13 and 15. A change only to an error field skips this
        // whole block.
        if ((dirtyFlags & 0xa2af7dL) != 0L) {
            // Every per-field mask in this block includes the userProfile bit 0x200000 and the
            // full bit. Replacing the model therefore re-reads each field even when that field's
            // own bit is clear.
            if ((dirtyFlags & 0xa00001L) != 0L) {
                ObservableField profilePictureUri;
                if (userProfile != null) {
                    profilePictureUri = userProfile.getProfilePictureUri();
                } else {
                    profilePictureUri = null;
                }
                updateRegistration(0, profilePictureUri);
                if (profilePictureUri != null) {
                    profilePictureUriValue = (Uri) profilePictureUri.get();
                } else {
                    profilePictureUriValue = null;
                }
            } else {
                profilePictureUriValue = null;
            }
            // provider is a plain getter value, not an observable, so nothing is registered for
            // it. It refreshes only with the full, userProfile or registrationHandler bit.
            if (providerDirty != 0L && userProfile != null) {
                provider = userProfile.getProvider();
            } else {
                provider = null;
            }
            long inProgressDirty = dirtyFlags & 0xa00004L;
            if (inProgressDirty != 0L) {
                if (userProfile != null) {
                    inProgress = userProfile.getInProgress();
                } else {
                    inProgress = null;
                }
                updateRegistration(2, inProgress);
                if (inProgress != null) {
                    inProgressValue = (Boolean) inProgress.get();
                } else {
                    inProgressValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing field or value counts as
                // not in progress.
                boolean isInProgress = ViewDataBinding.safeUnbox(inProgressValue);
                if (inProgressDirty != 0L) {
                    dirtyFlags |= isInProgress ? 33554432L : 16777216L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. For example, inProgress true gives 0 and
                // shows progressOverlay, while false or null gives 8 and removes it from layout.
                if (!isInProgress) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                inProgressValue = null;
                inProgress = null;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0xa00008L) != 0L) {
                ObservableField confirmPassword;
                if (userProfile != null) {
                    confirmPassword = userProfile.getConfirmPassword();
                } else {
                    confirmPassword = null;
                }
                // Id 3 links confirmPassword to case 3 of onFieldChange. A null model or field
                // yields null text for confirmPasswordInput.
                updateRegistration(3, confirmPassword);
                if (confirmPassword != null) {
                    confirmPasswordValue = (String) confirmPassword.get();
                } else {
                    confirmPasswordValue = null;
                }
            } else {
                confirmPasswordValue = null;
            }
            if ((dirtyFlags & 0xa00010L) != 0L) {
                ObservableField gender;
                if (userProfile != null) {
                    gender = userProfile.getGender();
                } else {
                    gender = null;
                }
                // Id 4 links gender to case 4. The raw string is passed to
                // RadioButtonBindingAdapter, which decides which button it checks.
                updateRegistration(4, gender);
                if (gender != null) {
                    genderValue = (String) gender.get();
                } else {
                    genderValue = null;
                }
            } else {
                genderValue = null;
            }
            if ((dirtyFlags & 0xa00020L) != 0L) {
                ObservableField newPassword;
                if (userProfile != null) {
                    newPassword = userProfile.getNewPassword();
                } else {
                    newPassword = null;
                }
                // Id 5 links newPassword to case 5; its value later fills birthdayInput.
                updateRegistration(5, newPassword);
                if (newPassword != null) {
                    newPasswordValue = (String) newPassword.get();
                } else {
                    newPasswordValue = null;
                }
            } else {
                newPasswordValue = null;
            }
            if ((dirtyFlags & 0xa00040L) != 0L) {
                ObservableField email;
                if (userProfile != null) {
                    email = userProfile.getEmail();
                } else {
                    email = null;
                }
                // Id 6 links email to case 6; its value later fills emailInput.
                updateRegistration(6, email);
                if (email != null) {
                    emailValue = (String) email.get();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0xa00100L) != 0L) {
                ObservableField firstName;
                if (userProfile != null) {
                    firstName = userProfile.getFirstName();
                } else {
                    firstName = null;
                }
                // Id 8 links firstName to case 8; its value later fills phoneInput.
                updateRegistration(8, firstName);
                if (firstName != null) {
                    firstNameValue = (String) firstName.get();
                } else {
                    firstNameValue = null;
                }
            } else {
                firstNameValue = null;
            }
            if ((dirtyFlags & 0xa00200L) != 0L) {
                ObservableField social;
                if (userProfile != null) {
                    social = userProfile.getSocial();
                } else {
                    social = null;
                }
                updateRegistration(9, social);
                // A null social field or value counts as not social. socialValue is then false and
                // notSocial true, so the password section gets the true visibility and both
                // profile images get the false one.
                socialValue = ViewDataBinding.safeUnbox(social != null ? (Boolean) social.get() : null);
                notSocial = !socialValue;
            } else {
                socialValue = false;
                notSocial = false;
            }
            if ((dirtyFlags & 0xa00400L) != 0L) {
                ObservableField password;
                if (userProfile != null) {
                    password = userProfile.getPassword();
                } else {
                    password = null;
                }
                // Id 10 links password to case 10; its value later fills lastNameInput.
                updateRegistration(10, password);
                if (password != null) {
                    passwordValue = (String) password.get();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
            if ((dirtyFlags & 0xa00800L) != 0L) {
                ObservableField sendInfoChecked;
                if (userProfile != null) {
                    sendInfoChecked = userProfile.getSendInfoChecked();
                } else {
                    sendInfoChecked = null;
                }
                updateRegistration(11, sendInfoChecked);
                // A null field or value leaves optInCheckBox unchecked, because safeUnbox returns
                // false.
                sendInfoCheckedValue = ViewDataBinding.safeUnbox(sendInfoChecked != null ? (Boolean) sendInfoChecked.get() : null);
            } else {
                sendInfoCheckedValue = false;
            }
            if ((dirtyFlags & 0xa02000L) != 0L) {
                ObservableField yearOfBirth;
                if (userProfile != null) {
                    yearOfBirth = userProfile.getYearOfBirth();
                } else {
                    yearOfBirth = null;
                }
                // Id 13 links yearOfBirth to case 13; the string is later passed to the spinner's
                // setSelected along with yearOfBirthListener.
                updateRegistration(13, yearOfBirth);
                if (yearOfBirth != null) {
                    yearOfBirthValue = (String) yearOfBirth.get();
                } else {
                    yearOfBirthValue = null;
                }
            } else {
                yearOfBirthValue = null;
            }
            // isGDPRUser and getDisplayName are plain getters, not observables. They refresh only
            // when the model is replaced or on a full rebind.
            long userProfileDirty = dirtyFlags & 0xa00000L;
            if (userProfileDirty != 0L) {
                boolean gdprUser;
                if (userProfile != null) {
                    gdprUser = userProfile.isGDPRUser();
                    displayName = userProfile.getDisplayName();
                } else {
                    gdprUser = false;
                    displayName = null;
                }
                boolean isGdprUser = ViewDataBinding.safeUnbox(gdprUser);
                if (userProfileDirty != 0L) {
                    dirtyFlags |= isGdprUser ? 2147483648L : 1073741824L;
                }
                int displayNameLength = displayName != null ? displayName.length() : 0;
                // gdprVisibility is VISIBLE (0) for GDPR users and GONE (8) otherwise, and it is
                // applied to submitButton.
                gdprVisibility = isGdprUser ? 0 : 8;
                // Example: a display name of length 3 gives hasDisplayName 1 and bit 0x20000000,
                // which builds the formatted greeting. A null or empty name gives 0 and bit
                // 0x10000000.
                if (displayNameLength > 0) {
                    hasDisplayName = 1;
                } else {
                    hasDisplayName = 0;
                }
                if ((dirtyFlags & 0xa00000L) != 0L) {
                    if (hasDisplayName != 0) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                hasDisplayName = 0;
                gdprVisibility = 0;
                displayName = null;
            }
            // The mask includes inProgress (0x4) as well as formValid (0x8000), because
            // dateButton's enabled state depends on both values.
            long formValidDirty = dirtyFlags & 0xa08004L;
            if (formValidDirty != 0L) {
                ObservableField formValid;
                if (userProfile != null) {
                    formValid = userProfile.getFormValid();
                } else {
                    formValid = null;
                }
                updateRegistration(15, formValid);
                formValidValue = ViewDataBinding.safeUnbox(formValid != null ? (Boolean) formValid.get() : null);
                if (formValidDirty != 0L) {
                    // Bit 0x8000000 marks formValid as true. Only then is inProgress consulted
                    // below, since a false form already yields a disabled button.
                    if (formValidValue) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                formValidValue = false;
            }
        } else {
            // Nothing profile-related changed, so these defaults are placeholders; none of the
            // matching view writes below runs.
            gdprVisibility = 0;
            socialValue = false;
            formValidValue = false;
            provider = null;
            sendInfoCheckedValue = false;
            profilePictureUriValue = null;
            inProgress = null;
            inProgressValue = null;
            genderValue = null;
            notSocial = false;
            displayName = null;
            hasDisplayName = 0;
            confirmPasswordValue = null;
            passwordValue = null;
            emailValue = null;
            newPasswordValue = null;
            yearOfBirthValue = null;
            firstNameValue = null;
            progressVisibility = 0;
        }
        boolean notInProgress;
        // This branch runs only when formValid was true in this pass. It fetches inProgress from
        // userProfile again, falls back to the field and value read above, and re-registers it
        // under id 2.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            ObservableField inProgressField = userProfile != null ? userProfile.getInProgress() : inProgress;
            updateRegistration(2, inProgressField);
            boolean isInProgress = ViewDataBinding.safeUnbox(inProgressField != null ? (Boolean) inProgressField.get() : inProgressValue);
            if ((dirtyFlags & 0xa00004L) != 0L) {
                dirtyFlags |= isInProgress ? 33554432L : 16777216L;
            }
            // For example, formValid true with inProgress true gives notInProgress false, which
            // disables dateButton while work is running.
            notInProgress = !isInProgress;
        } else {
            notInProgress = false;
        }
        String greeting;
        // The greeting is formatted only when a non-empty display name set bit 0x20000000; the
        // resource's format arguments receive that name.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            greeting = greetingText.getResources()
                    .getString(com.rensavel.WeatherEyeAndroid.R.string.my_profile_greetings, displayName);
        } else {
            greeting = null;
        }
        long enabledDirty = dirtyFlags & 0xa08004L;
        boolean buttonEnabled;
        if (enabledDirty != 0L) {
            // The button is enabled only when the form is valid and nothing is in progress.
            // formValid true and inProgress false gives true; any other pair gives false.
            buttonEnabled = !formValidValue ? false : notInProgress;
        } else {
            buttonEnabled = false;
        }
        long greetingDirty = dirtyFlags & 0xa00000L;
        if (greetingDirty != 0L) {
            // With no display name, the greeting is cleared rather than formatted with a missing
            // name.
            if (hasDisplayName == 0) {
                greeting = "";
            }
        } else {
            greeting = null;
        }
        if ((dirtyFlags & 0xa00200L) != 0L) {
            // ViewVisibilityAdapter maps each boolean to a visibility. The password section
            // follows notSocial while both profile images follow socialValue, so the two sides
            // always get opposite inputs.
            this.passwordSection.setVisibility(ViewVisibilityAdapter.toVisibility(notSocial));
            this.profileImage.setVisibility(ViewVisibilityAdapter.toVisibility(socialValue));
            this.profilePictureImage.setVisibility(ViewVisibilityAdapter.toVisibility(socialValue));
        }
        if ((dirtyFlags & 0x900000L) != 0L) {
            // ProfileClickListener is shared by the opt-in checkbox and both gender radio buttons.
            // ViewClickHandler.onProfileClick therefore receives whichever of those views was
            // clicked.
            this.submitButton.setOnClickListener(submitClickListener);
            this.photoButton.setOnClickListener(photoClickListener);
            this.dateButton.setOnClickListener(dateClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.optInCheckBox.setOnClickListener(profileClickListener);
            this.maleRadioButton.setOnClickListener(profileClickListener);
            this.femaleRadioButton.setOnClickListener(profileClickListener);
            // Gender check changes go to the handler through RadioGroupBindingAdapter, with no
            // inverse listener. The gender field is written by the handler, if at all, not by this
            // binding.
            RadioGroupBindingAdapter.setListeners(this.genderRadioGroup, radioCheckedListener, null);
        }
        if (greetingDirty != 0L) {
            // submitButton visibility depends on GDPR status, which comes from the model, so it is
            // refreshed under the same mask as the greeting.
            this.submitButton.setVisibility(gdprVisibility);
            TextBindingAdapter.setText(this.greetingText, greeting);
        }
        if (enabledDirty != 0L) {
            // The value is written under the combined formValid and inProgress mask, so a change
            // to either one re-evaluates the enabled state.
            this.dateButton.setEnabled(buttonEnabled);
        }
        if ((0xa00800L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.optInCheckBox, sendInfoCheckedValue);
        }
        // The inverse listeners are attached only on a full rebind. They read this.userProfile
        // each time they fire, so a new model needs no reattachment.
        if ((0x800000L & dirtyFlags) != 0L) {
            // optInCheckBox has both a click listener and this checked-change inverse listener. A
            // tap reaches the handler and also writes the new state into sendInfoChecked.
            CompoundButtonBindingAdapter.setListeners(this.optInCheckBox, null, sendInfoCheckedListener);
            TextBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
            TextBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, passwordListener);
            TextBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            TextBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, firstNameListener);
            TextBindingAdapter.setTextWatcher(this.birthdayInput, null, null, null, newPasswordListener);
        }
        if ((0xa20000L & dirtyFlags) != 0L) {
            // The icon is reloaded whenever the provider or the mapper may have changed. A null
            // provider or mapper is passed through as is.
            ImageViewBindingAdapter.loadIcon(this.profileImage, provider, registrationHandler);
        }
        if ((dirtyFlags & 0xa00010L) != 0L) {
            // Both buttons receive the same gender string; each adapter method decides on its own
            // whether its button is checked.
            RadioButtonBindingAdapter.setMaleChecked(this.maleRadioButton, genderValue);
            RadioButtonBindingAdapter.setFemaleChecked(this.femaleRadioButton, genderValue);
        }
        if ((dirtyFlags & 0xa00001L) != 0L) {
            // A null URI is passed through when the model or field is missing.
            ImageUriBindingAdapter.setImageUri(this.profilePictureImage, profilePictureUriValue);
        }
        if ((dirtyFlags & 0xa00004L) != 0L) {
            // This write uses the value computed under the same mask 0xa00004, either 0 or 8.
            this.progressOverlay.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xa00008L) != 0L) {
            // The writes below pair each text view with its model field and each layout with its
            // error field. Each write runs under the same mask that recomputed its value.
            TextBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordValue);
        }
        if ((dirtyFlags & 0x840002L) != 0L) {
            // The error value may be null, either from a missing field or from a missing error
            // model.
            ErrorBindingAdapter.setError(this.confirmPasswordLayout, confirmNewPasswordErrorValue);
        }
        if ((0xa00400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.lastNameInput, passwordValue);
        }
        if ((0x850000L & dirtyFlags) != 0L) {
            // passwordLayout shows originalPasswordError, mask 0x850000, while lastNameInput
            // inside the same form takes its text from password.
            ErrorBindingAdapter.setError(this.passwordLayout, originalPasswordErrorValue);
        }
        if ((0xa00040L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.emailInput, emailValue);
        }
        if ((dirtyFlags & 0x840080L) != 0L) {
            ErrorBindingAdapter.setError(this.emailLayout, emailErrorValue);
        }
        if ((0xa00100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.phoneInput, firstNameValue);
        }
        if ((dirtyFlags & 0x844000L) != 0L) {
            // firstNameLayout shows firstNameError, mask 0x844000, independently of the text put
            // into phoneInput.
            ErrorBindingAdapter.setError(this.firstNameLayout, firstNameErrorValue);
        }
        if ((0xa00020L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.birthdayInput, newPasswordValue);
        }
        if ((dirtyFlags & 0x841000L) != 0L) {
            // newPasswordLayout shows newPasswordError, mask 0x841000.
            ErrorBindingAdapter.setError(this.newPasswordLayout, newPasswordErrorValue);
        }
        if ((0xc00000L & dirtyFlags) != 0L) {
            // This write comes before setSelected in the same pass, so on a full bind the spinner
            // receives its adapter before the stored year is selected.
            SpinnerBindingAdapter.setAdapter(this.countrySpinner, accountHandler);
        }
        if ((dirtyFlags & 0xa02000L) != 0L) {
            // The yearOfBirthListener is passed along with the value, so SpinnerBindingAdapter can
            // link user selections back to the yearOfBirth field.
            SpinnerBindingAdapter.setSelected(this.countrySpinner, yearOfBirthValue, yearOfBirthListener);
        }
    }

    /**
     * Forwards radio group check changes to ViewClickHandler.onCheckedChanged.
     */
    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private ViewClickHandler handler;

        /**
         * Returns null for a null handler so the result can go straight into a listener setter and
         * clear it; otherwise it returns this same instance.
         */
        public RadioCheckedListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // executeBindings attaches this listener only after calling setHandler with a non-null
            // profileHandler, so handler is set whenever the listener is in place.
            handler.onCheckedChanged(group, checkedId);
        }
    }

    /**
     * Forwards clicks on photoButton to ViewClickHandler.onPhotoClick.
     */
    public static class PhotoClickListener implements View.OnClickListener {
        private ViewClickHandler handler;

        /**
         * Follows the same null-or-this rule as RadioCheckedListener.setHandler.
         */
        public ProfileEditBinding.PhotoClickListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onPhotoClick(view);
        }
    }

    /**
     * Forwards clicks on dateButton to ViewClickHandler.onDateClick; dateButton is enabled only
     * while the form is valid and nothing is in progress.
     */
    public static class DateClickListener implements View.OnClickListener {
        private ViewClickHandler handler;

        public ProfileEditBinding.DateClickListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onDateClick(view);
        }
    }

    /**
     * Forwards clicks on saveButton to ViewClickHandler.onSaveClick.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private ViewClickHandler handler;

        public ProfileEditBinding.SaveClickListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onSaveClick(view);
        }
    }

    /**
     * Forwards clicks on optInCheckBox and on both gender radio buttons to
     * ViewClickHandler.onProfileClick.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private ViewClickHandler handler;

        public ProfileEditBinding.ProfileClickListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onProfileClick(view);
        }
    }

    /**
     * Forwards clicks on submitButton, which is shown only for GDPR users, to
     * ViewClickHandler.onSubmitClick.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private ViewClickHandler handler;

        public ProfileEditBinding.SubmitClickListener setHandler(ViewClickHandler value) {
            handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            handler.onSubmitClick(view);
        }
    }
}
