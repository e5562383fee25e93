/*
 * Sign-in mapper that updates the account's custom object before syncing it. transform sets the
 * client id from a non-empty response, records the anonymous id, refreshes the policy entry for
 * handled events, then starts the server update on the scheduler and returns the event without
 * waiting. When the update succeeds, the callback replaces the account's custom object and record
 * id with the server's copy.
 */
package app.signin

import app.core.log.Logger2
import app.time.StringUtils2
import functions.Mapper
import com.rensavel.weathereyeandroid.unified.authentication.model.LoginRadiusAccount
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject.FieldNames
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject.Type
import reactive.DialogEmitter
import reactive.DialogObservable
import io.reactivex.Scheduler

class SyncCustomObjectMapper(private val scheduler: Scheduler, private val anonymousId: String) :
    Mapper {


    /**
     * The subscription is not kept, so the sync cannot be cancelled or awaited here.
     */
    private fun syncCustomObject(account: LoginRadiusAccount, event: SignInStateHolder) {
        DialogObservable.create<SignInEvent> {
            createAccountCustomObject(account, event, it)
        }
            .subscribeOn(scheduler)
            .subscribe { }
    }

    private fun createAccountCustomObject(
        account: LoginRadiusAccount,
        event: SignInStateHolder,
        emitter: DialogEmitter
    ) {
        // Without a custom object no request is made.
        if (account.customObject != null) {
         val accessToken = event.signInEvent.account.accessToken
            val task: DialogObservable = account.customObject!!.createUpdateObservable(
                    accessToken,
                    account,
                    CallbackObserver(
                        {
                            // A fresh object built from the response replaces the local one, so
                            // keys the response lacks are dropped.
                            val values = LrCustomObject().apply {
                                copyFromMap(it.customObject as Map<*, *>)
                            }
                            event.signInEvent.account.customObject = values
                            event.signInEvent.account.customObjectRecordId = it.id
                            emitter.onNext(event.signInEvent)
                            emitter.onComplete()
                        }, {
                            // On failure the event is still emitted, with the account left as
                            // edited locally.
                            Logger2.getInstance().errorThrowable("SyncCustomObjectMapper", it)
                            emitter.onNext(event.signInEvent)
                            emitter.onComplete()
                        }
                    )


                )
            // Subscribing is what starts the server request.
            task.subscribe { }
        }
    }

    /**
     * Maps the sign-in state and syncs the account's custom object.
     */
    override fun apply(input: Any): Any? {
        return this.transform(input as SignInStateHolder)


    }

    fun transform(event: SignInStateHolder): SignInEvent {
        val account = event.signInEvent.account
        // An empty response leaves the existing client id alone.
        if (StringUtils2.isNotEmpty(event.response)) {
            account.setClientId(event.response)
        }
        account.customObject?.addToStringList(anonymousId, Type.ANON_GUID)


        if (event.signInEvent.isHandled) {
            // Re-adding replaces any earlier entry and refreshes its timestamp on each handled
            // sign-in.
            account.customObject?.addOptVersionPolicy(FieldNames.RENSAVEL_POLICY, "2.0")
        }

        // Runs after the edits above so the serialized body includes them.
        syncCustomObject(account, event)
        // Returned before the sync ends; the success callback later mutates this same account
        // object.
        return event.signInEvent
    }
}
