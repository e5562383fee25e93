/*
 * Merges the non-empty fields of an UpdateProfileModel into a profile. Each changed field is
 * written on the receiver itself and is also copied into a new, otherwise empty profile. That new
 * profile is returned, so it carries only the updated fields.
 */
package app.profile

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.loginradius.androidsdk.response.userprofile.LoginRadiusEmail
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile
import util.StringUtils2
import java.util.Arrays

private fun LoginRadiusUltimateUserProfile.toJsonObject(): JsonObject {
    val userObject = Gson().toJsonTree(this).asJsonObject
    return userObject
}

fun LoginRadiusUltimateUserProfile.applyProfileUpdate(model: UpdateProfileModel): LoginRadiusUltimateUserProfile {
    val result = LoginRadiusUltimateUserProfile()
    val createPrimaryEmail = { s: String ->
        val primaryEmail = LoginRadiusEmail()
        primaryEmail.Type = "Primary"
        primaryEmail.Value = s
        primaryEmail
    }
    if (StringUtils2.isNotNullOrEmpty(model.email)) {
        val email: String = model.email as String
        val isPrimary = { p: LoginRadiusEmail -> p.Type.equals("Primary", ignoreCase = true) }
        // The email replaces the value of the first Primary entry. It is added as a new Primary
        // entry when the list is null or has no Primary entry.
        if (Email == null) {
            Email = Arrays.asList(createPrimaryEmail(email))
        } else if (Email.any(isPrimary)) {
            val primary: LoginRadiusEmail? = Email
                .firstOrNull(isPrimary)
            if (primary != null) {
                primary.Value = email
            }
        } else {
            Email.add(createPrimaryEmail(email))
        }
        // result shares the receiver's email list itself, not a copy.
        result.Email = Email
    }
    if (StringUtils2.isNotNullOrEmpty(model.firstName)) {
        FirstName = model.firstName
        result.FirstName = FirstName
    }
    if (StringUtils2.isNotNullOrEmpty(model.gender)) {
        Gender = model.gender
        result.Gender = Gender
    }
    if (StringUtils2.isNotNullOrEmpty(model.birthDate)) {
        // A birthDate of 1990 is stored as 01/01/1990.
        BirthDate = String.format("01/01/%s", model.birthDate)
        result.BirthDate = BirthDate
    }
    return result
}
