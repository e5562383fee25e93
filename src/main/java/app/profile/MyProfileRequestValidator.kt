/*
 * Acts as a flatMap step that makes the user confirm their password before a ready
 * ProfileRequestGroup continues downstream. The password comes from a pending
 * UpdatePasswordRequest when one is present, and otherwise from the myProfilePasswordPrompt dialog
 * service. It is checked by logging in with the account's email. A successful login re-emits the
 * same group, and a failed one ends the stream with a ProfileApiException.
 */
package app.profile

import android.content.Context
import io.reactivex.functions.Function
import com.loginradius.androidsdk.api.AuthenticationAPI
import com.loginradius.androidsdk.handler.AsyncHandler
import com.loginradius.androidsdk.resource.QueryParams
import com.loginradius.androidsdk.response.login.LoginData
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import app.ui3.ServiceRegistry
import app.core.log.Logger2
import retrofit2.HttpException
import signin.getEmail
import io.reactivex.Observable
import io.reactivex.ObservableEmitter


class MyProfileRequestValidator(
  private val dialogFactory: ServiceRegistry,
  private val account: LoginRadiusAccount?,
  private val authenticationApi: AuthenticationAPI,
  private val context: Context,
) : Function<ProfileRequestGroup, Observable<ProfileRequestGroup>> {
  override fun apply(o: ProfileRequestGroup): Observable<ProfileRequestGroup> {
    return validate(o)
  }

  fun validate(req: ProfileRequestGroup): Observable<ProfileRequestGroup> {
    // Groups that are not ready skip the password check and pass through unchanged.
    if (!req.isReady) {
      return Observable.just(req)
    }

    Logger2.getInstance()
      .info("MyProfileRequestValidator", "dialogFactory.get(ObservableDialogType.MY_PROFILE_PASSWORD_PROMPT)")
    val passwordPrompt = this.passwordPrompt(req)
    return passwordPrompt.flatMap { password: String ->
      Observable.create { emitter: ObservableEmitter<ProfileRequestGroup> ->
        val params = QueryParams()
        // With a null account the email is null, so the login is attempted without one.
        params.email = this.account?.let { getEmail(it) }
        params.password = password
        this.loginWithPassword(params, emitter, req)
      }
    }
  }

  private fun passwordPrompt(req: ProfileRequestGroup): Observable<String> {
    // In a pending group whose password-change request carries a Pair, the first element is
    // reused, so the user is not prompted twice; PasswordChanger sends that same element as
    // OldPassword.
    if (req.isPending) {
      val updatePwd = req.requests.firstOrNull { x -> x.name == "updatePasswordRequest" && x is UpdatePasswordRequest }
      val requestData = updatePwd as? AccountRequest
      val it = requestData?.value as? Pair<*, *>
      if (it != null) {
        return Observable.just(it.first as String)
      }
    }

    return dialogFactory.getService("myProfilePasswordPrompt")
  }

  private fun loginWithPassword(params: QueryParams, emitter: ObservableEmitter<ProfileRequestGroup>, req: ProfileRequestGroup) {
    authenticationApi.login(context, params, object : AsyncHandler<LoginData> {
      override fun onSuccess(o: LoginData?) {
        this.onLoginSuccess(o)
      }

      private fun onLoginSuccess(data: LoginData?) {
        Logger2.getInstance().debug("MyProfileRequestValidator", "Password confirmed for e-mail address change")
        emitter.onNext(req)
      }

      override fun onFailure(e: Throwable?, s: String?) {
        // A missing throwable and any failure other than a 401 HTTP cause both map to code 0,
        // while a 401 maps to code 1.
        if (e == null) {
          return emitter.onError(ProfileApiException(0))
        }
        val httpException = e.cause
        // 401: the entered password was rejected
        if (httpException is HttpException && httpException.code() == 401) {
          emitter.onError(ProfileApiException(1))
        } else {
          emitter.onError(ProfileApiException(0))
        }
      }
    })
  }
}
