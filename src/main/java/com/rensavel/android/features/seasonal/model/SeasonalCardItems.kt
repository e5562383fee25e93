/*
 * Supplies a fixed list of six seasonal cards built from app resources.
 */
package com.rensavel.android.features.seasonal.model

import com.rensavel.WeatherEyeAndroid.R

class SeasonalCardItems {
    /**
     * Each entry pairs a drawable with its label and URL string resources. Each new instance
     * builds its own list, and the entries keep the order written here.
     */
    val cardList: List<SeasonalCard> = listOf(
        SeasonalCard(R.drawable.golf, R.string.golf, R.string.golf_url),
        SeasonalCard(R.drawable.camping, R.string.camping, R.string.camping_url),
        SeasonalCard(R.drawable.parks, R.string.parks, R.string.parks_url),
        SeasonalCard(R.drawable.cottage, R.string.cottage, R.string.cottage_url),
        SeasonalCard(R.drawable.beach, R.string.beach, R.string.beach_url),
        SeasonalCard(R.drawable.marine, R.string.marine, R.string.marine_url))
}
