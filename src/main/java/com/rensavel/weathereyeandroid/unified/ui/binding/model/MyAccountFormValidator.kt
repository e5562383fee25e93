/*
 * Checks the account-editing form, putting one error resource id per field into the error binding,
 * or 0 when that field passes. apply resets the errors, then returns true only if every field
 * check passes and something changed: first name, email, password, or a selection field.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model

import androidx.core.util.PatternsCompat
import bt.Mapper
import com.rensavel.WeatherEyeAndroid.R
import up.PasswordComplexityValidator

class MyAccountFormValidator(
    private val errorModelBinding : MyAccountErrorModelBinding,
    private val userModelBinding: UserProfileBindingModel,
    private val passwordComplexityValidator: PasswordComplexityValidator
) : Mapper<Boolean,Boolean> {

    /**
     * Year of birth and gender count only when changed to a non-empty value, so clearing one alone
     * does not allow saving; any change to the send-info flag counts.
     */
    private fun hasSelectionFieldChanged(): Boolean =
        userModelBinding.sendInfoChecked.hasChanged()
            || (userModelBinding.yearOfBirth.hasChanged() && userModelBinding.yearOfBirth.get().isNullOrEmpty().not())
            || (userModelBinding.gender.hasChanged() && userModelBinding.gender.get().isNullOrEmpty().not() )


    @Throws(Exception::class)
    override fun apply(changed: Boolean) : Boolean {

        errorModelBinding.reset()

        val firstNameText = userModelBinding.firstName.get()?.trim { it <= ' ' }
        val isFirstNameValid = firstNameText.isNullOrEmpty().not()
        val isFirstNameChanged = userModelBinding.firstName.hasChanged()
        errorModelBinding.firstNameError.setError(if (isFirstNameValid) 0 else R.string.cnp_account_required_field_error)

        val validEmail = PatternsCompat.EMAIL_ADDRESS.matcher(userModelBinding.email.get()).matches()
        val emailChanged = userModelBinding.email.hasChanged()
        errorModelBinding.emailError.setError(if(validEmail) 0 else R.string.cnp_account_invalid_email_error)

        val passwordLength = userModelBinding.password.get()?.trim { it <= ' ' }?.length ?: 0

        val newPasswordText = userModelBinding.newPassword.get()?.trim { it <= ' ' }
        // An empty or whitespace-only new password passes, meaning no password change; otherwise
        // the untrimmed text goes to the complexity check.
        val isNewPasswordValid = (newPasswordText?.length ?: 0) == 0 || passwordComplexityValidator.isValid(userModelBinding.newPassword.get() ?: "" )

        errorModelBinding.newPasswordError.setError(if(isNewPasswordValid) 0 else R.string.cnp_account_sign_up_password_error)

        val arePasswordsIdentical = userModelBinding.newPassword.get()?.trim { it <= ' ' } == userModelBinding.confirmPassword.get()?.trim { it <= ' ' }
        val isConfirmPasswordEmpty = userModelBinding.confirmPassword.get().isNullOrBlank()
        // Counts only when both trimmed current and new passwords are non-empty.
        val isPasswordChanged = passwordLength != 0 && (newPasswordText?.length ?: 0) != 0
        // A blank confirmation shows no error, but valid still needs the passwords to match, so
        // new "x" with an empty confirmation is rejected without an error.
        errorModelBinding.confirmNewPasswordError.setError(if (arePasswordsIdentical || isConfirmPasswordEmpty) 0 else R.string.cnp_account_confirm_password_error)

        val valid =  validEmail
            && isNewPasswordValid
            && arePasswordsIdentical
            && isFirstNameValid

        val passwordOrProfileChange = isFirstNameChanged
                || emailChanged
                || isPasswordChanged

        return valid && (passwordOrProfileChange || hasSelectionFieldChanged())
    }

}
