package com.rensavel.weathereyeandroid.core.model

/** The location a notification is about: its search code (the group key) and its name (the title). */
data class NotificationLocation(val searchCode: String?, val name: String?)
