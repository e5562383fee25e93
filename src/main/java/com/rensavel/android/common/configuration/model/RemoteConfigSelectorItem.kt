/*
 * Holds one keyed config entry whose value is mutable and nullable.
 */
package com.rensavel.android.common.configuration.model

data class RemoteConfigSelectorItem(
    val key: String,
    val type: RemoteConfigItemType,
    var value: Any?
)
