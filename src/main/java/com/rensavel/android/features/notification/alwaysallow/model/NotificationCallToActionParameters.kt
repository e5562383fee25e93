/*
 * Carries one flag, shouldShow, which defaults to true when omitted.
 */
package com.rensavel.android.features.notification.alwaysallow.model

data class NotificationCallToActionParameters(
    val shouldShow: Boolean = true,
)
