/*
 * Each call checks its inputs against AccountStore and answers its handler exactly once, through
 * onSuccess or AccountStore.fail, before returning. None sends a request, so accounts, tokens and
 * passwords last only while the process runs.
 */
package com.loginradius.androidsdk.api;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.DeleteAccountResponse;
import com.loginradius.androidsdk.response.UpdateProfileResponse;
import com.loginradius.androidsdk.response.login.LoginData;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.loginradius.androidsdk.response.register.Email;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.loginradius.androidsdk.response.register.RegistrationData;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

/**
 * Stand-in for the LoginRadius SDK's account calls (not served; the sign-in service is not rebuilt): each call is
 * answered at once, on the calling thread, from the accounts kept in memory by AccountStore. No e-mail is sent:
 * a registered account can sign in at once, a password-reset request only checks that the address is known, and
 * a deletion request deletes the account.
 */
public class AuthenticationAPI {

    public void login(Context context, QueryParams params, AsyncHandler<LoginData> handler) {
        AccountStore.Account account = AccountStore.byEmail(params.getEmail());
        if (account == null) {
            AccountStore.fail(handler, 404, AccountStore.UNKNOWN_EMAIL, "No account is registered with this e-mail address.");
        } else if (account.password == null || !account.password.equals(params.getPassword())) {
            AccountStore.fail(handler, 401, AccountStore.WRONG_PASSWORD, "The password is wrong.");
        } else {
            handler.onSuccess(new LoginData(AccountStore.signIn(account)));
        }
    }

    /**
     * The sott argument is never read, so any value, null included, passes here, whereas the
     * service refuses a registration without a valid one-time token.
     */
    public void register(QueryParams params, String sott, RegistrationData data, AsyncHandler<RegisterResponse> handler) {
        String email = params.getEmail();
        if (email == null && data.getEmail() != null && !data.getEmail().isEmpty()) {
            Email first = data.getEmail().get(0);
            email = first.getValue();
        }
        if (email == null || email.trim().isEmpty()) {
            AccountStore.fail(handler, 400, AccountStore.UNKNOWN_EMAIL, "An e-mail address is required.");
        } else if (AccountStore.byEmail(email) != null) {
            AccountStore.fail(handler, 409, AccountStore.ALREADY_EXISTS, "This e-mail address is already registered.");
        } else {
            AccountStore.create(email.trim(), data.getPassword(), data.getFirstName());
            handler.onSuccess(new RegisterResponse());
        }
    }

    public void forgotPasswordByEmail(QueryParams params, AsyncHandler<ForgotPasswordResponse> handler) {
        if (AccountStore.byEmail(params.getEmail()) == null) {
            AccountStore.fail(handler, 404, AccountStore.UNKNOWN_EMAIL, "No account is registered with this e-mail address.");
        } else {
            handler.onSuccess(new ForgotPasswordResponse());
        }
    }

    public void readAllUserProfile(QueryParams params, AsyncHandler<LoginRadiusUltimateUserProfile> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
        } else {
            // The stored profile object itself is handed over, so a caller that edits it changes
            // the kept account at once, without going through updateProfile.
            handler.onSuccess(account.profile);
        }
    }

    /** Sets each profile field that the body holds; the others stay. */
    public void updateProfile(QueryParams params, JsonObject body, AsyncHandler<UpdateProfileResponse> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
            return;
        }
        LoginRadiusUltimateUserProfile update = new Gson().fromJson(body, LoginRadiusUltimateUserProfile.class);
        LoginRadiusUltimateUserProfile profile = account.profile;
        if (update.Email != null) {
            profile.Email = update.Email;
        }
        if (update.FirstName != null) {
            profile.FirstName = update.FirstName;
        }
        if (update.LastName != null) {
            profile.LastName = update.LastName;
        }
        if (update.FullName != null) {
            profile.FullName = update.FullName;
        }
        if (update.Gender != null) {
            profile.Gender = update.Gender;
        }
        if (update.BirthDate != null) {
            profile.BirthDate = update.BirthDate;
        }
        AccountStore.reindex(account);
        handler.onSuccess(new UpdateProfileResponse());
    }

    /** The body holds OldPassword, NewPassword and ConfirmPassword; a wrong old password is refused with 401. */
    public void changePassword(QueryParams params, JsonObject body, AsyncHandler<RegisterResponse> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
            return;
        }
        String oldPassword = text(body, "OldPassword");
        String newPassword = text(body, "NewPassword");
        if (account.password == null || !account.password.equals(oldPassword)) {
            AccountStore.fail(handler, 401, AccountStore.WRONG_PASSWORD, "The password is wrong.");
        } else if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(text(body, "ConfirmPassword"))) {
            AccountStore.fail(handler, 400, 0, "The new password and its confirmation differ.");
        } else {
            account.password = newPassword;
            handler.onSuccess(new RegisterResponse());
        }
    }

    public void deleteAccountByConfirmEmail(QueryParams params, AsyncHandler<DeleteAccountResponse> handler) {
        AccountStore.Account account = AccountStore.byToken(params.getAccess_token());
        if (account == null) {
            AccountStore.invalidToken(handler);
        } else {
            AccountStore.delete(account);
            handler.onSuccess(new DeleteAccountResponse(true));
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement element = body == null ? null : body.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
