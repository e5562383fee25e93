/*
 * Ad layout callback that ignores its argument and does nothing.
 */
package com.rensavel.android.features.news.composables

import com.rensavel.android.common.ads.view.PublisherAdViewLayout

private val NoOpAdLayoutCallback: (PublisherAdViewLayout) -> Unit = {}
