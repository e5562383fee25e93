package app.config2

import app.annotations.SerialKey
import app.config3.InMemoryConfigStore
import app.config3.RemoteConfigStore
import app.config3.SharedPrefsConfigStore
import kotlin.reflect.KClass

/**
 * Resolves a config model to its value for RemoteConfig: the model's [SerialKey] names it in the
 * stores, which are asked in priority order (local overrides, remote config, defaults); the first
 * value found wins. Local overrides count only for supported configs that can be overridden, as
 * in [ConfigOverrideManager].
 */
class ConfigRepositoryResolver(
    private val supportedConfigs: List<KClass<*>>,
    private val localRepository: SharedPrefsConfigStore,
    private val remoteRepository: RemoteConfigStore,
    private val defaultRepository: InMemoryConfigStore
) {
    fun resolveByClass(type: Class<*>): Any? = resolveByType(type.kotlin)

    fun resolveByType(type: KClass<*>): Any? {
        val serialKey = type.annotations.filterIsInstance<SerialKey>().firstOrNull()
        val key = serialKey?.key ?: type.java.name
        val overridable = serialKey != null && serialKey.canOverride && type in supportedConfigs
        val repositories = if (overridable) {
            listOf(localRepository, remoteRepository, defaultRepository)
        } else {
            listOf(remoteRepository, defaultRepository)
        }
        for (repository in repositories) {
            val value = repository.getValue(key, type)
            if (value != null) {
                return value
            }
        }
        return null
    }
}
