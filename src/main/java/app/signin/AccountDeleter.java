package app.signin;

import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.resource.QueryParams;

import app.serialization.LocaleUtils;

import app.core.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Deletes the LoginRadius account of the stored access token by starting the confirm-by-email
 * flow.
 */
public class AccountDeleter implements ObservableTransformer {
    private final String accessToken;

    public AccountDeleter(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @param source the source for the delete flow
     * @return a deleted account result
     */
    @Override
    public ObservableSource a(Observable source) {
        // Every upstream value must be a TokenHolder. Any other type throws ClassCastException
        // inside flatMap.
        return source.flatMap((value) -> createDeleteRequest((TokenHolder) value));
    }

    /**
     * @param holder the account to delete
     * @return an observable emitting the result of the delete request
     */
    private ObservableSource createDeleteRequest(final TokenHolder holder) {
        return Observable.create(emitter -> performDelete(holder, emitter));
    }

    /**
     * Handles a request to delete a LoginRadius account
     * Uses a handler to send back the result of the delete operation to the application
     *
     * @param holder  the account to delete
     * @param emitter the emitter to send the result to
     */
    private void performDelete(TokenHolder holder, ObservableEmitter emitter) {
        // Delete the account
        final AuthenticationAPI authenticationAPI = new AuthenticationAPI();
        QueryParams parameters = new QueryParams();
        parameters.setAccess_token(accessToken);

        // Only the exact code "fr-ca" picks the French template. Every other value, including
        // null, gets the English one.
        String languageCode = LocaleUtils.getLanguageCode();
        if ("fr-ca".equals(languageCode)) {
            parameters.setEmailTemplate("delete-account-french");
        } else {
            parameters.setEmailTemplate("delete-account-english");
        }

        Logger2.getInstance().debug("Delete", "Deleting LR Account:" + holder.getToken());
        DeleteAccountHandler callback = new DeleteAccountHandler(this, emitter);
        // The result comes back later through DeleteAccountHandler, which emits onto this emitter.
        authenticationAPI.deleteAccountByConfirmEmail(parameters, callback);
    }
}
