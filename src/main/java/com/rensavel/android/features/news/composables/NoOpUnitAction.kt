/*
 * A private no-argument action whose invoke simply returns Unit.
 */
package com.rensavel.android.features.news.composables

private object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
