/*
 * Reads the user's custom object through the SDK's token-based read call and exposes it as an
 * Observable that emits the first record once and then completes. After a successful read with
 * data, the record is converted into an LrCustomObject. If an ApplicationUser account is cached in
 * the repository, that object and its record id are stored on the account before the record is
 * emitted. An empty result fails with an IllegalStateException carrying key. SDK failures are
 * passed on, except timeouts, which are wrapped as a NetworkException.
 */
package app.profile

import com.loginradius.androidsdk.api.CustomObjectAPI
import com.loginradius.androidsdk.handler.AsyncHandler
import com.loginradius.androidsdk.handler.RestRequest
import com.loginradius.androidsdk.resource.QueryParams
import com.loginradius.androidsdk.response.customobject.CreateCustomObject
import com.loginradius.androidsdk.response.customobject.ReadCustomObject
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject
import app.core.log.Logger2
import repository.AccountRepository
import app.signin.NetworkException
import signin.copyFromMap
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException

class CustomObjectReader(private val accountRepo: AccountRepository) : TokenRequestFunction() {
    companion object {
        /**
         * Message of the IllegalStateException raised when the read returns no records, so callers
         * can tell that case apart from network errors.
         */
        val key = "NO_CUSTOM_OBJECT"
    }

    override fun createObservable(token: UserProfile): Observable<CreateCustomObject> {
        // Each subscription starts its own network read, because the call is issued inside
        // Observable.create.
        return Observable.create { emitter: ObservableEmitter<CreateCustomObject> -> this.readCustomObject(token, this, emitter) }
    }

    private fun readCustomObject(token: UserProfile, reader: CustomObjectReader, obj: ObservableEmitter<CreateCustomObject>) {
        val params = QueryParams()
        params.objectname = "rensavel-obj"
        params.access_token = token.name
        val customObjectAPI = CustomObjectAPI()
        Logger2.getInstance().info("UltimateProfileObservableObservableBuilder", "UserProfileAPI().getResponse")
        customObjectAPI.readCustomObjectByToken(params, object : AsyncHandler<ReadCustomObject> {
            override fun onSuccess(response: ReadCustomObject) {
                this.onReadSuccess(response)
            }

            private fun onReadSuccess(response: ReadCustomObject) {
                // Only the first record is used, and with no records the stream ends in an error
                // instead of emitting nothing.
                if (response.data.isEmpty()) {
                    obj.onError(IllegalStateException(key))
                    return
                }

                val lrCustomObject: LrCustomObject = LrCustomObject()
                val customObject = response.data[0] as CreateCustomObject
                lrCustomObject.copyFromMap(customObject.customObject as Map<*, *>)

                // When no account is cached, the record is still emitted but is not stored
                // anywhere.
                val account = reader.accountRepo.get("ApplicationUser") as LoginRadiusAccount?
                if (account != null) {
                    account.customObject = lrCustomObject
                    account.customObjectRecordId = (response.data[0] as CreateCustomObject).id
                    reader.accountRepo.put(
                        "ApplicationUser",
                        account
                    )
                }
                obj.onNext(response.data[0])
                obj.onComplete()
            }

            override fun onFailure(error: Throwable, errorcode: String) {
                Logger2.getInstance().errorThrowable("ReadCustomObjectObservableBuilder", error)
                // No error is delivered once the subscriber has disposed.
                if (obj.isDisposed) {
                    return
                }
                // Only the TimeoutError code becomes a NetworkException pointing at the API base
                // URL; every other code passes the original error through unchanged.
                if ("TimeoutError" == errorcode) {
                    obj.onError(NetworkException(RestRequest.API_V2_BASE_URL, IOException("LOGIN RADIUS CALL FAILED", error)))
                } else {
                    obj.onError(error)
                }
            }
        })
    }
}
