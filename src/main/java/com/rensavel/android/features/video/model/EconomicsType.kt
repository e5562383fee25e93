/*
 * Enumerates economics types, each carrying a string equal to its constant name.
 */
package com.rensavel.android.features.video.model

enum class EconomicsType(val type: String) {
    FREE("FREE"), AD_SUPPORTED("AD_SUPPORTED")
}
