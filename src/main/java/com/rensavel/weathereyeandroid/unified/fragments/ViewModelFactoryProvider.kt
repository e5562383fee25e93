/*
 * Returns the host activity's default view model factory, so view models built through it are made
 * as the activity would make them. requireActivity throws IllegalStateException when the fragment
 * is detached.
 */
package com.rensavel.weathereyeandroid.unified.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
