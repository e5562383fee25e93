package prefs.ext

import app.core.prefs.SharedPrefsStore

// The premium flag kept in the app's shared preferences: only the billing flow sets it
// (PremiumBillingManager.setPremium with the purchase state); it reads false until then.
private const val KEY_PREMIUM = "premium"

fun SharedPrefsStore.isPremium(): Boolean = getBoolean(KEY_PREMIUM, false)

fun SharedPrefsStore.setPremium(isPremium: Boolean) = putBoolean(KEY_PREMIUM, isPremium)
