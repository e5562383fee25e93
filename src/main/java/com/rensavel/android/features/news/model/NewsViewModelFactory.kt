/*
 * Supplies a ViewModelProvider with NewsViewModel instances built from the dependencies held here,
 * and rejects requests for unrelated classes.
 */
package com.rensavel.android.features.news.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.DispatcherProvider
import app.di4.AdvancedLocationManager
import app.news.NewsScreenBuilder
import ads2.AdPresenter

class NewsViewModelFactory(
    private val newsInteractor: NewsScreenBuilder,
    private val advancedLocationManager: AdvancedLocationManager,
    private val dispatcherProvider: DispatcherProvider,
    private val adPresenter: AdPresenter,
    private val isTablet: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for NewsViewModel or any of its supertypes, so asking for ViewModel
        // also returns a NewsViewModel.
        if (modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsViewModel(newsInteractor, advancedLocationManager, dispatcherProvider, adPresenter, isTablet) as T
        }
        // Any other requested class fails here, and the message names both the supported and the
        // requested type.
        throw IllegalArgumentException(
            "This factory only supports creation of " +
                "${NewsViewModel::class.java.simpleName}.  " +
                "Type ${modelClass.simpleName} was requested"
        )
    }
}
