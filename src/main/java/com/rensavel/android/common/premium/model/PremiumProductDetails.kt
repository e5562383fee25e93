/*
 * Holds one premium product's identifier and its price as text.
 */
package com.rensavel.android.common.premium.model

data class PremiumProductDetails(
    val productId: String,
    val price: String
)
