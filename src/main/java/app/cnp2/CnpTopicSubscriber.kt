/*
 * Manages Firebase Cloud Messaging topic subscriptions for a place code and notification type,
 * with one topic per language in languages. subscribe takes the current language from the item
 * provider and subscribes only when it is a listed language. The unsubscribe methods loop over
 * languages and call unsubscribe once per language. Every topic name comes from topicName. Each
 * Firebase task's result is only logged on completion, so these methods return before the task
 * ends and callers never see failures.
 */
package app.cnp2

import app.core.log.Logger2
import app.feed.ItemProvider
import app.notifications2.getTypeKey
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.rensavel.android.features.cnp.model.NotificationType

class CnpTopicSubscriber constructor(private val cnpDataProvider: ItemProvider) {

    companion object {
        val TAG by lazy { CnpTopicSubscriber::class.java.simpleName }
    }

    /**
     * subscribe ignores any language outside this list, while unsubscribeAll and
     * unsubscribeOtherLanguages iterate over it.
     */
    private val languages = listOf("en", "fr")

    private fun topicName(cnp: NotificationType, placecode: String, lang: String): String {
        // The whole name is lowercased, so place code "ABC" with type key "Alert" and lang "en"
        // gives "twn_abc_alert_en".
        return ("twn_$placecode" + "_${cnp.getTypeKey()}_$lang").lowercase()
    }

    private fun logSubscribeResult(topic: String, task: Task<Void?>) {
        if (task.isSuccessful) {
            Logger2.getInstance().debug(TAG, "subscr topic(success)=$topic")
        } else {
            Logger2.getInstance().debug(TAG, "subscr topic(fail)=$topic")
        }
    }

    private fun unsubscribe(cnp: NotificationType, placecode: String, language: String) {
        val topic = topicName(cnp, placecode, language)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    logUnsubscribeResult(topic, task)
                }
    }

    private fun logUnsubscribeResult(topic: String, task: Task<Void?>) {
        if (task.isSuccessful) {
            Logger2.getInstance().debug(TAG, "unsub topic(success)=$topic")
        } else {
            Logger2.getInstance().debug(TAG, "unsub topic(fail)=$topic")
        }
    }

    suspend fun subscribe(placeCode: String, cnpType: NotificationType) {
        // If this code is not in languages, no subscription is attempted and nothing is logged.
        val languageCode = cnpDataProvider.fetchItems().languageCode
        if (languages.contains(languageCode)) {
            val topic = topicName(cnpType, placeCode, languageCode)
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    logSubscribeResult(topic, task)
                }
        }
    }

    /**
     * Unsubscribes from topics in the languages other than the given one.
     */
    @Suppress("unused")
    fun unsubscribeOtherLanguages(languageCode: String, notificationType: NotificationType, code: String) {
        // For "en" this leaves ["fr"]; for a code not in the list, both languages are
        // unsubscribed.
        val missingLanguages = languages.filter { it != languageCode }

        missingLanguages.forEach {
            unsubscribe(notificationType, code, it)
        }
    }

    /**
     * Unsubscribes from topics in both languages.
     */
    fun unsubscribeAll(code: String, notificationType: NotificationType) {
        languages.forEach {
            unsubscribe(notificationType, code, it)
        }
    }
}
