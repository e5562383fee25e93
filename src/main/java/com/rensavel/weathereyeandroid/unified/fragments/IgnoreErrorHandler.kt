package com.rensavel.weathereyeandroid.unified.fragments

/**
 * Used where a failure needs no reaction; the throwable is dropped.
 */
internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are deliberately ignored.
    }
}
