/*
 * Pairs two token strings, fcmToken and uupToken, in one immutable value.
 */
package com.rensavel.android.features.cnp.model

data class SubscriptionTokens(
    val fcmToken: String,
    val uupToken: String,
)
