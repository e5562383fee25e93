package com.rensavel.android.remoteconfig.model

/**
 * Named group of override items with a mutable override flag, false by default.
 */
data class ConfigOverrideModel(val name: String, val items: List<ConfigOverrideItem>, var isOverridden : Boolean = false) {
}
