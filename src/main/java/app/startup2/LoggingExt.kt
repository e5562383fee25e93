@file:JvmName("LoggingExt")

package app.startup2

// Kotlin callers import these helpers as top-level functions (app.startup2.logDebug,
// app.startup2.startsWithIgnoreCase, ...); they hand on to the compiled forms in LoggingKt and StringUtilsKt.

fun Any.logDebug(message: String) = LoggingKt.logDebug(this, message)

fun getSimpleClassName(receiver: Any): String = LoggingKt.getSimpleClassName(receiver)

fun logDebugWithTag(receiver: Any, tag: String, message: String) = LoggingKt.logDebugWithTag(receiver, tag, message)

fun String.startsWithIgnoreCase(other: String?): Boolean = StringUtilsKt.startsWithIgnoreCase(this, other)
