/*
 * Holds one mutable enabled flag for the ongoing notification, false by default.
 */
package com.rensavel.android.features.notification.model

class OnGoingNotificationManagerState(var enabled: Boolean = false)
