/*
 * Lets config classes tagged with SerialKey be viewed and edited as lists of typed key/value
 * items. Reads look through the local, remote and default stores in that priority order, and the
 * first store holding a map supplies both the items and whether they are editable. Edits are
 * parsed back to raw values and written only to the local store, so they win on the next read.
 * Deleting removes only the local entry, so the remote or default values show again.
 */
package app.config2

import app.annotations.SerialKey
import app.config3.InMemoryConfigStore
import app.config3.RemoteConfigStore
import app.config3.SharedPrefsConfigStore
import com.rensavel.android.remoteconfig.model.ConfigOverrideItem
import com.rensavel.android.remoteconfig.model.ConfigOverrideModel
import com.rensavel.android.remoteconfig.model.ConfigOverrideType
import kotlin.reflect.KClass

/**
 * Config override manager is used for editing of config values.
 *
 * @param [supportedConfigs] is a list of config classes annotated with [SerialKey]
 * @param [localRepository] is repository where overriden values will be stored
 * @param [remoteRepository] repository contains values fetched from remote config
 * @param [defaultRepository] repository contains default values
 */
class ConfigOverrideManager internal constructor(
    private val supportedConfigs: List<KClass<*>>,
    private val localRepository: SharedPrefsConfigStore,
    remoteRepository: RemoteConfigStore,
    defaultRepository: InMemoryConfigStore
) {
    // ordered by priority
    private val repositories = listOf(localRepository, remoteRepository, defaultRepository)

    /**
     * Converts a value held as [String] back to the raw type of its [ConfigOverrideType]
     */
    private fun parseValue(item: ConfigOverrideItem): Any? {
        val value = item.value
        // Only String values are parsed, so values that already have a raw type pass through
        // unchanged at the end.
        if (value is String) {
            // The text "null" with STRING type becomes a real null, which undoes how
            // createOverrideItem stores null values.
            if (item.type == ConfigOverrideType.STRING && value == "null") {
                return null
            }
            return try {
                when (item.type) {
                    // Any text other than "true" in any letter case gives false, for example "yes"
                    // becomes false.
                    ConfigOverrideType.BOOL -> value.toBoolean()
                    ConfigOverrideType.INT -> value.toInt()
                    ConfigOverrideType.STRING -> value
                }
            } catch (e: NumberFormatException) {
                // An INT that cannot be parsed, such as "12a", is stored as 0.
                0
            }
        }
        return value
    }

    private fun createOverrideItem(key: Any?, value: Any?): ConfigOverrideItem? {
        // Entries whose key is not a String are dropped.
        if (key == null || key !is String) {
            return null
        }
        return when (value) {
            is Boolean -> ConfigOverrideItem(key, ConfigOverrideType.BOOL, value)
            is Number -> ConfigOverrideItem(key, ConfigOverrideType.INT, value.toInt())
            is String -> ConfigOverrideItem(key, ConfigOverrideType.STRING, value)
            // A null value is listed as a STRING item so it can still be shown and edited.
            null -> ConfigOverrideItem(key, ConfigOverrideType.STRING, value)
            else -> null
        }
    }

    /**
     * Returns the editable flag and the items, or null when no store holds a map for the key.
     */
    private fun collectOverrides(key: String, target: KClass<*>): Pair<Boolean, List<ConfigOverrideItem>>? {
        val overrides = mutableListOf<ConfigOverrideItem>()
        var map: Map<*, *>? = null
        var editable = false
        for (repository in repositories) {
            // The first store that returns a map wins, so a local map hides the remote and default
            // ones.
            map = repository.getMap(key, target)
            if (map != null) {
                // Editable follows the store that won, for example false when only the default
                // store had the map, if that store is not persistent.
                editable = repository.isPersistent()
                break
            }
        }
        if (map == null) {
            return null
        }
        map.forEach {
            val item = createOverrideItem(it.key, it.value)
            if (item != null) {
                overrides.add(item)
            }
        }
        return Pair(editable, overrides)
    }

    private fun List<ConfigOverrideItem>.toValueMap(): Map<String, Any?> {
        return this.associate { it.key to parseValue(it) }
    }

    private fun isOverridable(model: ConfigOverrideModel): Boolean {
        // A model counts as overridable only if a supported class has the same SerialKey key and
        // that annotation allows overriding.
        val config = supportedConfigs.find { target ->
            target.annotations.filterIsInstance<SerialKey>().firstOrNull()?.key == model.name
        } ?: return false
        val serialKey = config.annotations.filterIsInstance<SerialKey>().firstOrNull() ?: return false
        return serialKey.canOverride
    }

    fun getOverrideModels() : List<ConfigOverrideModel>{
        val overrides = mutableListOf<ConfigOverrideModel>()
        // Classes without SerialKey, with overriding turned off, or with no map in any store are
        // left out.
        supportedConfigs.toList().forEach { target ->
            val serialKey = target.annotations.filterIsInstance<SerialKey>().firstOrNull()
            if (serialKey != null && serialKey.canOverride) {
                val items = collectOverrides(serialKey.key, target) ?: return@forEach
                // The Pair is split here, with second being the items and first being the editable
                // flag.
                overrides.add(ConfigOverrideModel(serialKey.key, items.second, items.first))
            }
        }
        return overrides
    }

    /**
     * Clears the overridden value from local storage
     */
    fun deleteOverride(model: ConfigOverrideModel) {
        if (!isOverridable(model)) {
            return
        }
        localRepository.removeValue(model.name)
    }

    fun applyOverride(model:ConfigOverrideModel){
        if (!isOverridable(model)) {
            return
        }
        // Values are parsed back to raw types first, so "5" with INT type is stored as 5.
        localRepository.putMap(model.name, model.items.toValueMap())
    }
}
