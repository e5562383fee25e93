/*
 * Maps a LocationModel to its list UI model, or null when name, provCode or placeCode is missing.
 */
@file:JvmName("CnpLocationUiModelKt")

package com.rensavel.android.features.cnp.model

import com.rensavel.android.features.location.model.LocationModel

fun LocationModel.toUiModel(isSelected: Boolean = false): CnpLocationUiModel? {
    return if (name != null && provCode != null && placeCode != null) {
        // Name a with province code B displays as "a, B"; subscriptions keep their default.
        CnpLocationUiModel(
            "$name, $provCode",
            placeCode ?: "",
            isFollowMe,
            isSelected,
        )
    } else {
        null
    }
}
