/*
 * Reads and updates privacy choices in the shared onboarding model through get, modify, set on the
 * holder. acknowledgeNotice does its work on the IO dispatcher: it first resolves the region if
 * the model asks for that, records the notice answer only for GDPR users, marks the location
 * notice as seen, and saves the model.
 */
package app.onboarding2

import app.followme.LocationGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.DispatcherProvider
import onboarding2.OnboardingModelHolder

class OnboardingPrivacyController(
    private val onboardingRepository: OnboardingModelHolder,
    private val privacyManager: LocationGate,
    private val checkGdprInteractor: CheckGdprInteractor,
    private val dispatcherProvider: DispatcherProvider,
) {

    fun isPsaOptedOut(): Boolean {
        return onboardingRepository.get().shouldSubscribeLocationToPsa.not()
    }

    fun setLocationPsaSubscribed(isSubscribed: Boolean) {
        val userModel = onboardingRepository.get()
        userModel.shouldSubscribeLocationToPsa = isSubscribed
        onboardingRepository.set(userModel)
    }

    fun acknowledgeNotice(isAccepted: Boolean) {
        val model = onboardingRepository.get()
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {

            if (model.shouldPerformGdprAction) {
                checkGdprInteractor.checkUserRegion()
            }

            if (model.isGDPRUser) {
                model.isHasAcceptedGdprNotice = isAccepted
                model.isHasAcknowledgeGDPRNotice = true
            }

            model.isLocationNoticeAcknowledged = true
            onboardingRepository.set(model)

            // The location gate is asked only after the model is saved, so the acknowledgement is
            // stored even if that request throws.
            if (isAccepted) {
                privacyManager.onRequest()
            }
        }
    }
}
