@file:JvmName("LoggingKt")

package app.startup2

import app.core.log.Logger2

/** The receiver's simple class name as a log tag. Anonymous classes have an empty simple name, so their tag is empty. */
fun getSimpleClassName(receiver: Any): String = receiver.javaClass.simpleName

/** The same, called on the receiver. */
@JvmName("simpleClassNameOf")
fun Any.getSimpleClassName(): String = getSimpleClassName(this)

fun Any.logDebug(message: String) {
    Logger2.getInstance().debug(getSimpleClassName(this), message)
}

/** The receiver is only null-checked; the explicit tag takes the place of the class name. */
fun logDebugWithTag(receiver: Any, tag: String, message: String) {
    Logger2.getInstance().debug(tag, message)
}

/** Only the message is logged, at debug level, and it may be null; the stack trace is not recorded. */
fun Any.logError(error: Throwable) {
    Logger2.getInstance().debug(getSimpleClassName(this), error.message)
}
