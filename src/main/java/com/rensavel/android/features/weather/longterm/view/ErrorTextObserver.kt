/*
 * Switches the long-term card between an error message and its grid, so that exactly one of the
 * two is visible.
 */
package com.rensavel.android.features.weather.longterm.view

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

internal class ErrorTextObserver(
    private val longTermCardView: LongTermCardView
) : Observer<Int?> {

    override fun onChanged(value: Int?) = updateErrorText(value)

    fun updateErrorText(value: Int?) {
        // A non-null value is a string resource id, looked up through the card's resources. Null
        // means there is no error, so the grid is shown again.
        if (value != null) {
            longTermCardView.errorTextView.isVisible = true
            longTermCardView.errorTextView.text = longTermCardView.resources.getStringResource(value)
            longTermCardView.recyclerView.isVisible = false
        } else {
            longTermCardView.errorTextView.isVisible = false
            longTermCardView.recyclerView.isVisible = true
        }
    }
}
