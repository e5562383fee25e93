/*
 * Validates the four sign-up fields, resetting the error binding and then setting one error
 * resource per field, and returns whether the form may be submitted. Empty fields show no error,
 * yet the result still needs every check to pass, so an untouched form shows no errors but is not
 * valid.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model

import androidx.core.util.PatternsCompat
import bt.Mapper4
import com.rensavel.WeatherEyeAndroid.R
import up.PasswordComplexityValidator

class SignUpFormValidator(
    private val errorModelBinding : SignInSignUpErrorModelBinding,
    private val passwordComplexityValidator: PasswordComplexityValidator
) : Mapper4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean> {

    @Throws(Exception::class)
    override fun apply(
        newFirstName: CharSequence,
        newEmail: CharSequence,
        newPassword: CharSequence,
        newConfirmPassword: CharSequence
    ): Boolean {
        errorModelBinding.reset()

        val validEmail = PatternsCompat.EMAIL_ADDRESS.matcher(newEmail).matches()
        val emailEmpty = newEmail.toString().isEmpty()
        errorModelBinding.emailError.setError(if (validEmail || emailEmpty) 0 else R.string.cnp_account_invalid_email_error)

        // The complexity check gets the raw text, not trimmed.
        val validPassword = passwordComplexityValidator.isValid(newPassword.toString())
        val passwordEmpty = newPassword.toString().isEmpty()
        errorModelBinding.passwordError.setError(if (validPassword || passwordEmpty) 0 else R.string.cnp_account_sign_up_password_error)

        // Compared untrimmed, so "pass " and "pass" differ.
        val arePasswordsIdentical = newPassword.toString().compareTo(newConfirmPassword.toString()) == 0
        val isConfirmPasswordEmpty = newConfirmPassword.toString().isEmpty()
        errorModelBinding.confirmPasswordError.setError(if (arePasswordsIdentical || isConfirmPasswordEmpty) 0 else R.string.cnp_account_confirm_password_error)

        // Trimming means a first name of only spaces, such as "  ", is invalid and, being
        // non-empty, shows the required-field error.
        val firstNameText = newFirstName.toString().trim { it <= ' ' }
        val isFirstNameValid = firstNameText.isNotEmpty()
        val isFirstNameEmpty = newFirstName.toString().isEmpty()
        errorModelBinding.firstNameError.setError(if (isFirstNameValid || isFirstNameEmpty) 0 else R.string.cnp_account_required_field_error)

        return validEmail && validPassword && arePasswordsIdentical && isFirstNameValid
    }
}
