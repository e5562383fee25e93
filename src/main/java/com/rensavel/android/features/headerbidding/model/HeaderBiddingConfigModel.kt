/*
 * Immutable pair of header-bidding identifiers, one English and one French.
 */
package com.rensavel.android.features.headerbidding.model

data class HeaderBiddingConfigModel(
    val englishId: String,
    val frenchId: String,
)
