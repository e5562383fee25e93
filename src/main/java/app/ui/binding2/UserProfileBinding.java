/*
 * Declares the views of an editable user-profile form, plus five data binding variables. The form
 * covers name, email, phone, birthday, gender, country and opt-in inputs, an avatar, and save,
 * cancel, delete and change buttons. A subclass passes the located views through the constructor.
 * It also implements the five setters, which take the profile model, an error model and three
 * handler objects for the layout's binding step.
 */
package app.ui.binding2;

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
import androidx.databinding.ViewDataBinding;

import app.account.handler.SignInIconMapper;
import app.account.handler.ViewClickHandler;
import app.account.handler.YearSpinnerAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.MyAccountErrorModelBinding;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

public abstract class UserProfileBinding extends ViewDataBinding {

  public final TextView titleText;

  public final RelativeLayout container;

  public final View divider;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final MaterialButton deleteButton;

  public final MaterialButton changeButton;

  public final CheckBox optInCheckBox;

  public final TextView label;

  public final ImageView avatar;

  public final RadioButton maleRadio;

  public final RadioButton femaleRadio;

  public final LinearLayout genderGroupLayout;

  public final ImageView icon;

  public final FrameLayout progressContainer;

  public final RadioGroup genderRadioGroup;

  /**
   * Each text input comes paired with its TextInputLayout wrapper, which is where Material
   * components show hint and error text.
   */
  public final TextInputEditText firstNameInput;

  public final TextInputLayout firstNameLayout;

  public final TextInputEditText lastNameInput;

  public final TextInputLayout lastNameLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneLayout;

  public final LinearLayout phoneSection;

  public final TextInputEditText birthdayInput;

  public final TextInputLayout birthdayLayout;

  public final AppCompatSpinner countrySpinner;

  /**
   * These variables are reached only through the abstract setters below and stay null until set.
   */
  protected ViewClickHandler mProfileHandler;

  protected UserProfileBindingModel mUserProfile;

  protected YearSpinnerAdapter mAccountHandler;

  /**
   * The error model is kept apart from the profile model, so either can be replaced without
   * touching the other.
   */
  protected MyAccountErrorModelBinding mMyAccountError;

  protected SignInIconMapper mRegistrationHandler;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. Views are assigned strictly by parameter
   * position, so callers passing same-typed views out of order, such as the four MaterialButtons,
   * would bind the wrong widgets without any error.
   */
  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout container, View divider, MaterialButton saveButton,
      MaterialButton cancelButton, MaterialButton deleteButton, MaterialButton changeButton,
      CheckBox optInCheckBox, TextView label, ImageView avatar, RadioButton maleRadio,
      RadioButton femaleRadio, LinearLayout genderGroupLayout, ImageView icon,
      FrameLayout progressContainer, RadioGroup genderRadioGroup, TextInputEditText firstNameInput,
      TextInputLayout firstNameLayout, TextInputEditText lastNameInput,
      TextInputLayout lastNameLayout, TextInputEditText emailInput, TextInputLayout emailLayout,
      TextInputEditText phoneInput, TextInputLayout phoneLayout, LinearLayout phoneSection,
      TextInputEditText birthdayInput, TextInputLayout birthdayLayout,
      AppCompatSpinner countrySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.changeButton = changeButton;
    this.optInCheckBox = optInCheckBox;
    this.label = label;
    this.avatar = avatar;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroupLayout = genderGroupLayout;
    this.icon = icon;
    this.progressContainer = progressContainer;
    this.genderRadioGroup = genderRadioGroup;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.phoneSection = phoneSection;
    this.birthdayInput = birthdayInput;
    this.birthdayLayout = birthdayLayout;
    this.countrySpinner = countrySpinner;
  }

  /**
   * Each setter takes one variable on its own; together they cover all five protected fields
   * above.
   */
  public abstract void setProfileHandler(ViewClickHandler profileHandler);

  public abstract void setAccountHandler(YearSpinnerAdapter accountHandler);

  public abstract void setRegistrationHandler(SignInIconMapper registrationHandler);

  public abstract void setMyAccountError(MyAccountErrorModelBinding myAccountError);

  public abstract void setUserProfile(UserProfileBindingModel userProfile);
}
