package com.rensavel.android.remoteconfig.model

/**
 * Single config override: key, declared type and a mutable, nullable value.
 */
data class ConfigOverrideItem(val key: String, val type: ConfigOverrideType, var value: Any?) {
}
