/*
 * Pairs a remote config key with its expected Kotlin type and fallback value.
 */
package com.rensavel.android.common.configuration.model

import kotlin.reflect.KClass

data class MappingItem<T : Any>(
    val remoteConfigKey: String,
    val type: KClass<T>,
    val default: T
)
