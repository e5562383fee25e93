/*
 * Changes the signed-in user's password through the SDK's change-password call, wrapped as an
 * Observable that re-emits the incoming request on success. The request value must be a Pair of
 * old and new password, and the new one is sent as both NewPassword and ConfirmPassword. Failures
 * become a ProfileApiException with code 1 when the HTTP cause is 401 and code 0 otherwise.
 */
package app.profile

import io.reactivex.functions.Function
import com.google.gson.JsonObject
import com.loginradius.androidsdk.api.AuthenticationAPI
import com.loginradius.androidsdk.handler.AsyncHandler
import com.loginradius.androidsdk.resource.QueryParams
import com.loginradius.androidsdk.response.register.RegisterResponse
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import retrofit2.HttpException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Provider


class PasswordChanger(private val accountProvider: Provider<LoginRadiusAccount>) : Function<AccountRequest, Observable<AccountRequest>> {
    override fun apply(o: AccountRequest): Observable<AccountRequest> {
        return buildChangeObservable(o)
    }

    fun buildChangeObservable(req: AccountRequest): Observable<AccountRequest> {
        // The network call is made once per subscription, inside Observable.create.
        return Observable.create { emitter: ObservableEmitter<AccountRequest> ->
            this.changePassword2(req, emitter)
        }
    }

    private fun changePassword2(req: AccountRequest, emitter: ObservableEmitter<AccountRequest>) {
        val params = QueryParams()
        // The access token is read from the provider when the call is made, not when the changer
        // is built.
        params.access_token = accountProvider.get().accessToken
        val body = JsonObject()
        // Both elements are sent through toString, so a null element becomes the text "null".
        val pass = req.value as Pair<*, *>
        body.addProperty("OldPassword", pass.first.toString())
        body.addProperty("NewPassword", pass.second.toString())
        body.addProperty("ConfirmPassword", pass.second.toString())
        val api = AuthenticationAPI()
        api.changePassword(params, body, object : AsyncHandler<RegisterResponse> {
            override fun onSuccess(o: RegisterResponse) {
                this.onPasswordChanged(o)
            }

            private fun onPasswordChanged(data: RegisterResponse) {
                emitter.onNext(req)
            }

            override fun onFailure(error: Throwable, s: String?) {
                val exception = error.cause
                // 401: the old password was rejected
                if (exception is HttpException && exception.code() == 401) {
                    emitter.onError(ProfileApiException(1))
                } else {
                    emitter.onError(ProfileApiException(0))
                }
            }
        })
    }
}
