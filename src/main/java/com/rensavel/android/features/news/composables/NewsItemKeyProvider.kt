/*
 * Uses each news item itself as its key, so item equality decides key identity.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.features.news.model.NewsScreenItem

private val newsItemKeyProvider: (NewsScreenItem) -> Any = { it }
