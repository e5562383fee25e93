/*
 * Gathers the two tokens a subscription needs. The Firebase Cloud Messaging token is bridged from
 * its callback task into a coroutine, and the UUP token is fetched or created by the repository.
 * Both are returned together after logging only whether each one is non-empty.
 */
package cnp.subscription

import app.cnp2.UupTokenProvider
import app.core.log.Logger2
import com.google.firebase.messaging.FirebaseMessaging
import com.rensavel.android.features.cnp.model.SubscriptionTokens
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SubscriptionTokenProvider(
    private val uupTokenRepository: UupTokenProvider
) {

    companion object {
        private val TAG = SubscriptionTokenProvider::class.java.simpleName
    }

    /**
     * Suspends until the token task reports success, then resumes with the token.
     */
    private suspend fun fetchFcmToken(): String {
        return suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                continuation.resume(fcmToken)
            }
        }
    }

    suspend fun getSubscriptionTokens(): SubscriptionTokens {
        val fcmToken = fetchFcmToken()
        val uupToken = uupTokenRepository.getOrCreateUupToken()
        // Token values are not logged, only whether they are present
        Logger2.getInstance().debug(
            TAG,
            "fcm present: ${!fcmToken.isNullOrEmpty()}, uup present: ${!uupToken.isNullOrEmpty()}"
        )
        return SubscriptionTokens(fcmToken, uupToken)
    }
}
