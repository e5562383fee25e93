/*
 * Logs a throwable as an error under FragmentHub's tag, passing only its message (possibly null)
 * and no stack trace.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import app.core.log.Logger2

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.getInstance().error(FragmentHub.tag, throwable.message)
    }
}
