/*
 * Supplies creation extras for a view model. It uses the optional producer's result when that
 * producer exists and returns non-null, and otherwise falls back to the host activity's defaults.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer
        val extras = if (creationExtras != null) creationExtras() else null
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return extras ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
