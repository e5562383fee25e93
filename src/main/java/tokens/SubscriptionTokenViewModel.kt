/*
 * Collects four values (an FCM token, telemetry, and a Firebase installation token and ID) and
 * publishes each through its own LiveData. fetchTokens starts the three asynchronous lookups
 * without waiting for them, so those values arrive independently and in no fixed order. Telemetry
 * is read synchronously.
 */
package tokens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cnp.CNPTokenInteractor
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.telemetry6.TelemetryReporter
import kotlin.coroutines.CoroutineContext

class SubscriptionTokenViewModel(
    private val cnpTokenInteractor: CNPTokenInteractor,
    private val telemetryReporter: TelemetryReporter,
    private val firebaseInstallations: FirebaseInstallations,
    private val backgroundCoroutineContext: CoroutineContext,
) {
    private val _fcmTokenLiveData = MutableLiveData<String?>()
    val fcmTokenLiveData: LiveData<String?> = _fcmTokenLiveData

    private val _installationTokenLiveData = MutableLiveData<String?>()
    val installationTokenLiveData: LiveData<String?> = _installationTokenLiveData

    private val _installationIdLiveData = MutableLiveData<String>()
    val installationIdLiveData: LiveData<String> = _installationIdLiveData

    private val _telemetryLiveData = MutableLiveData<Any?>()
    val telemetryLiveData: LiveData<Any?> = _telemetryLiveData

    fun fetchTokens() {
        // postValue is used because this block runs on the background context, off the main
        // thread.
        CoroutineScope(backgroundCoroutineContext).launch {
            val tokens = cnpTokenInteractor.getSubscriptionTokens()
            _fcmTokenLiveData.postValue(tokens.fcmToken)
        }

        // Read on the calling thread, so it is usually posted before either token lookup
        // completes.
        _telemetryLiveData.postValue(telemetryReporter.getTelemetry())

        // Passing false lets Firebase return a cached token instead of forcing a refresh. Only
        // success is handled, so on failure the LiveData keeps its prior value.
        val installationTokenTask = firebaseInstallations.getToken(false)
        installationTokenTask.addOnSuccessListener { result: InstallationTokenResult ->
            _installationTokenLiveData.postValue(result.token)
        }

        // Like the token, the ID reaches observers only when the Task succeeds.
        val installationIdTask = firebaseInstallations.id
        installationIdTask.addOnSuccessListener { result: String ->
            _installationIdLiveData.postValue(result)
        }
    }
}
