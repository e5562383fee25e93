/*
 * Converts a created custom-object response into a SignInEvent and pushes it to a Flowable
 * emitter, using errorCode and isNotified to report the outcome. onError emits code 5. onNext
 * copies the object into the event's account and then emits 0, 4 or 9. The same event instance is
 * changed and emitted again on each call.
 */
package app.signin

import com.loginradius.androidsdk.response.customobject.CreateCustomObject
import com.rensavel.weathereyeandroid.unified.authentication.model.ArrayOfStrings
import com.rensavel.weathereyeandroid.unified.authentication.model.LrCustomObject
import io.reactivex.FlowableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable


internal class CustomObjectObserver(private val anonId: String, private val event: SignInEvent, private val emitter: FlowableEmitter<SignInEvent>) : Observer<CreateCustomObject> {
    override fun onSubscribe(d: Disposable) {

    }

    private fun emitErrorState() {
        event.isNotified = true
        event.errorCode = 5
        emitter.onNext(event)
    }

    private fun processCustomObject(obj: CreateCustomObject) {
        // Clear any flags from an earlier emission so the checks below start from a success state.
        event.isNotified = false
        event.errorCode = 0
        val customObject = LrCustomObject()
        customObject.copyFromMap(obj.customObject as Map<*, *>)
        event.account.customObject = customObject
        event.account.customObjectRecordId = obj.id
        // A missing or empty client id gives code 4. A null ANON_GUID field makes the safe-call
        // chain evaluate to null, which is not equal to true, so only a list that lacks anonId or
        // a true shouldAddPolicy result gives code 9.
        if (customObject.hasField(LrCustomObject.Type.CLIENT_ID) && customObject.getValue(LrCustomObject.FieldNames.CLIENT_ID).toString().isNotEmpty()) {
            // Flag the event when the stored anonymous ids don't include this one
            if ((customObject.getField(LrCustomObject.Type.ANON_GUID) as ArrayOfStrings?)?.let { !it.contains(anonId) } == true
                || shouldAddPolicy(customObject, event.isHandled)
            ) {
                event.isNotified = true
                event.errorCode = 9
            }
        } else {
            event.isNotified = true
            event.errorCode = 4
        }
        emitter.onNext(event)
    }

    override fun onNext(nextCreateCustomObject: CreateCustomObject) {
        processCustomObject(nextCreateCustomObject)
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        emitErrorState()
    }

}
