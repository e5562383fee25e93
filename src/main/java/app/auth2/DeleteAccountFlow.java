/*
 * Runs account deletion as one Rx chain. deleteAccount snapshots the stored LoginRadiusAccount's
 * uid, primary email and client id, then asks the user to confirm through
 * ConfirmPasswordTransformer. Answers are split by whether the session is social: non-social users
 * are logged in again with email and password through the LoginAction, while social users go
 * straight to a UserIdentity built from the client id. The identity passes through the UserDeleter
 * transformer, each DeleteResult becomes a TokenHolder for the uid, and the AccountDeleter
 * transformer maps that to the emitted Boolean.
 */
package app.auth2;

import android.content.Context;

import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount;
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject;

import app.signin.AccountDeleter;
import app.signin.CustomObjectUtilsKt;
import app.signin.EmailExtractor;
import app.signin.LoginAction;
import app.signin.LoginRequest2;
import app.signin.LoginResult;
import app.signin.TokenHolder;
import storage.AccountRepository;
import user.deletion.DeleteResult;
import user.deletion.UserDeleter;
import user.deletion.UserIdentity;
import io.reactivex.Observable;

public class DeleteAccountFlow {
    private Context context;
    private AuthSession authSession;
    private AccountDeleter resultMapper;
    private UserDeleter stateMapper;
    private LoginAction transformer;
    private AccountRepository accountStore;

    public DeleteAccountFlow(
            Context context,
            AuthSession authSession,
            LoginAction transformer,
            UserDeleter stateMapper,
            AccountDeleter resultMapper,
            AccountRepository accountStore) {
        this.context = context;
        this.authSession = authSession;
        this.transformer = transformer;
        this.stateMapper = stateMapper;
        this.resultMapper = resultMapper;
        this.accountStore = accountStore;
    }

    public Observable<Boolean> deleteAccount() {
        String uid = null;
        String email = null;
        String clientId = null;
        // Any missing link (no stored account, profile or custom object) leaves the matching value
        // null, and the chain still runs carrying those nulls.
        LoginRadiusAccount loginRadiusAccount = (LoginRadiusAccount) accountStore.get("ApplicationUser");
        LoginRadiusUltimateUserProfile profile = loginRadiusAccount != null ? loginRadiusAccount.getProfile() : null;
        uid = profile != null ? profile.getUid() : null;
        email = profile != null ? EmailExtractor.instance.getPrimaryEmail(profile.Email) : null;
        LrCustomObject lrCustomObject = loginRadiusAccount != null ? loginRadiusAccount.getCustomObject() : null;
        clientId = lrCustomObject != null
                ? (String) CustomObjectUtilsKt.getField(lrCustomObject, LrCustomObject.Type.Companion.getCLIENT_ID())
                : null;
        // The locals above are reassigned after declaration, so they are not effectively final;
        // these copies let the lambdas capture them. Values are fixed when deleteAccount is
        // called, not when the chain runs.
        String finalEmail = email;
        String finalClientId = clientId;
        String finalUid = uid;
        // Nothing runs until subscription; the chain is cold, so each subscriber gets its own
        // single Trigger and its own dialog.
        return Observable.just(new Trigger())
                // do asking, using dialogs
                .observeOn(xs.a_2.a())
                .compose(new ConfirmPasswordTransformer(context, authSession))
                // do actual work on background thread
                .observeOn(vt.a_2.c())
                .groupBy(password -> isSocialAccount(password))
                .flatMap(group -> resolveAccount(finalEmail, finalClientId, group))
                .compose(stateMapper)
                .flatMap(deleteResult -> createVerifyStep(finalUid, deleteResult))
                // map result to state
                .compose(resultMapper);
    }

    private Boolean isSocialAccount(PasswordInput password) {
        // Ignores the password and asks the session again, so the group key reflects the stored
        // account at the moment the answer arrives.
        return authSession.isSocialAccount();
    }

    private Observable<UserIdentity> resolveAccount(String finalEmail, String finalClientId, io.reactivex.observables.GroupedObservable<Boolean, PasswordInput> group) {
        Observable<UserIdentity> result = null;
        // When group.f() is false, each password is sent through the login transformer before an
        // identity is built; otherwise no credentials are sent.
        if (!group.f()) {
            result = group.map(ss -> buildUserRequest(finalEmail, ss))
                    .compose(transformer)
                    .flatMap(loginResult -> createEmailStep(finalClientId, loginResult));
        }
        else {
            result = group.flatMap(ss -> createUidStep(finalClientId, ss));
        }
        return result;
    }

    private static LoginRequest2 buildUserRequest(String finalEmail, PasswordInput password) {
        return new LoginRequest2(finalEmail, password.getPassword());
    }

    private static Observable<UserIdentity> createEmailStep(String finalClientId, LoginResult loginResult) {
        // One UserIdentity per login result, built only from the client id captured in
        // deleteAccount.
        return Observable.<UserIdentity>just(new UserIdentity(finalClientId));
    }

    private static Observable<UserIdentity> createUidStep(String finalClientId, PasswordInput ss) {
        return Observable.<UserIdentity>just(new UserIdentity(finalClientId));
    }

    private static Observable<TokenHolder> createVerifyStep(String finalUid, DeleteResult deleteResult) {
        // Each DeleteResult is replaced by a TokenHolder carrying the captured uid.
        return Observable.just(new TokenHolder(finalUid));
    }
}
