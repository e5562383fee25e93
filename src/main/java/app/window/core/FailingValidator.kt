/*
 * Validates a value that has already failed a check. The failure exception is built once, at
 * construction, and validate throws it, logs it or ignores it depending on the verification mode.
 */
package app.window.core

import app.window.core.Validator.VerificationMode

/**
 * Validator for a value that failed its condition; reports the failure
 * according to [verificationMode].
 **/
internal class FailingValidator<out T : Any>(
    private val value: T,
    private val tag: String,
    private val message: String,
    private val logger: Logger,
    private val verificationMode: VerificationMode
) : Validator<T>() {
    private val failure = ValidationException(createMessage(value, message))
    /**
     * Drops the two topmost stack frames, so the recorded trace starts further down the call
     * stack.
     */
    init {
        @Suppress("KotlinConstantConditions")
        failure.stackTrace = failure.stackTrace.drop(2).toTypedArray()
    }

    override fun validate(): T? {
        when (verificationMode == VerificationMode.STRICT) {
            true -> throw failure
            else -> when (verificationMode) {
                VerificationMode.LOG -> logger.log(tag, createMessage(value, message))
                else -> { /* do nothing */ }
            }
        }

        return null
    }

    /**
     * Ignores the new condition and returns the same instance, so later checks in a chain keep the
     * first failure.
     */
    override fun requireCondition(
        message: String,
        condition: (value: T)-> Boolean
    ) = this
}
