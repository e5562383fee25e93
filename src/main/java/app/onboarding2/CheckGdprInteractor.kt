/*
 * Resolves the user's region and writes the privacy flag, country and province into the shared
 * onboarding model. checkGdpr runs this on the IO dispatcher without waiting for it, while
 * checkUserRegion can be awaited by callers already inside a coroutine.
 */
package app.onboarding2

import geolocation.region.UserRegionResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.DispatcherProvider
import app.startup2.getSimpleClassName
import app.startup2.logDebugWithTag
import onboarding2.OnboardingModelHolder

class CheckGdprInteractor(
    private val repository: OnboardingModelHolder,
    private val interactor: UserRegionResolver,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun checkGdpr() {
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            checkUserRegion()
        }
    }

    suspend fun checkUserRegion() {
        val model = repository.get()

        val userRegion = interactor.resolveUserRegion()
        logDebugWithTag(this, getSimpleClassName(this), userRegion.toString())

        model.isGDPRUser = userRegion.isPrivacyRequired
        model.userCountryCode = userRegion.countryCode
        model.userProvinceCode = userRegion.provinceCode
        // Clearing this flag means that acknowledgeNotice in OnboardingPrivacyController will not
        // resolve the region again.
        model.shouldPerformGdprAction = false
        repository.set(model)
    }
}
