/*
 * Saves profile extras, meaning the marketing opt-in and the anonymous id, into the user's custom
 * object and writes the server's copy back to the cached account. buildUpdateObservable edits the
 * cached custom object as soon as the Observable is built. The network update runs only when it is
 * subscribed. On success the returned record replaces the account's custom object and record id in
 * the repository, and then the original request is emitted and the stream completes.
 */
package app.profile

import io.reactivex.functions.Function
import com.loginradius.androidsdk.api.CustomObjectAPI
import com.loginradius.androidsdk.resource.QueryParams
import com.loginradius.androidsdk.response.customobject.CreateCustomObject
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject
import app.core.log.Logger2
import repository.AccountRepository
import app.signin.CallbackObserver
import signin.addDefaultOptIns
import signin.addToStringList
import signin.copyFromMap
import signin.removeOptInPolicies
import signin.toJsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter


class UpdateProfileExtrasProcessor(
    private val token: UserProfile,
    private val accountRepo: AccountRepository,
    private val anonId: String
) : Function<AccountRequest, Observable<AccountRequest>> {
    override fun apply(o: AccountRequest): Observable<AccountRequest> {
        return buildUpdateObservable(o)
    }

    fun buildUpdateObservable(req: AccountRequest): Observable<AccountRequest> {
        val loginRadiusAccount = accountRepo["ApplicationUser"] as LoginRadiusAccount?
        val lrCustomObject = loginRadiusAccount?.customObject
        // Only an explicit true adds the default opt-ins; false or null removes the opt-in
        // policies.
        if ((req.value as UpdateProfileExtrasRequestData).marketingOptIn == true) {
            if (lrCustomObject != null) {
                addDefaultOptIns(lrCustomObject)
            }
        } else if (lrCustomObject != null) {
            removeOptInPolicies(lrCustomObject)
        }
        // The anonymous id is added to the ANON_GUID list on every build, whatever the opt-in
        // choice.
        lrCustomObject?.addToStringList(anonId, LrCustomObject.Type.ANON_GUID)
        val customObject = lrCustomObject
        return Observable.create { emitter ->
            updateProfileExtras(customObject, this, loginRadiusAccount, req, emitter)
        }
    }

    private fun updateProfileExtras(
        customObject: LrCustomObject?,
        processor: UpdateProfileExtrasProcessor,
        account: LoginRadiusAccount?,
        req: AccountRequest,
        emitter: ObservableEmitter<AccountRequest>
    ) {
        // Without a cached custom object or a token name there is nothing to send, so the stream
        // fails with code 0.
        if (customObject == null || processor.token.name == null) {
            emitter.onError(ProfileApiException(0))
            return
        }
        Logger2.getInstance().info("UpdateProfileExtrasProcessor", "customObject.createUpdateObservable")
        val params = QueryParams()
        params.access_token = processor.token.name
        params.objectname = "rensavel-obj"
        // The record id stored on the account by an earlier read or update selects the record to
        // change; a null account leaves it null.
        params.objectRecordId = account?.customObjectRecordId
        params.updatetype = true
        CustomObjectAPI().updateCustomObject(
            params,
            customObject.toJsonObject(),
            CallbackObserver({ createCustomObject: CreateCustomObject ->
                Logger2.getInstance().info(
                    "UpdateProfileExtrasProcessor",
                    "customObject.createUpdateObservable.OnSuccess"
                )
                // The account is rebuilt from the server response rather than from the local copy,
                // so it holds what the server returned.
                val createdLrCustomObject = LrCustomObject()
                createdLrCustomObject.copyFromMap(createCustomObject.customObject as Map<*, *>)
                account?.customObject = createdLrCustomObject
                account?.customObjectRecordId = createCustomObject.id
                account?.let { processor.accountRepo.put("ApplicationUser", it) }
                emitter.onNext(req)
                emitter.onComplete()
            }) { error: Throwable -> emitter.onError(error) })
    }
}
