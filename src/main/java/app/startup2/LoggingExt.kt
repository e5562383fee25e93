@file:JvmName("LoggingExt")

package app.startup2

// Kotlin callers import these helpers as top-level extensions (app.startup2.logDebug,
// app.startup2.startsWithIgnoreCase); they hand on to the compiled forms in LoggingKt and StringUtilsKt.

fun Any.logDebug(message: String) = LoggingKt.logDebug(this, message)

fun String.startsWithIgnoreCase(other: String?): Boolean = StringUtilsKt.startsWithIgnoreCase(this, other)
