/*
 * Names a group of selector items; isOverridden starts false and can change.
 */
package com.rensavel.android.common.configuration.model

data class RemoteConfigSelectorModel(
    val name: String,
    val items: MutableList<RemoteConfigSelectorItem>,
    var isOverridden: Boolean = false
)
