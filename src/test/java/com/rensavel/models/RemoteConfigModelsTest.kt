/*
 * Decodes remote-config models with kotlinx.serialization and checks their defaults.
 * AdsRemoteConfig keeps declared defaults for omitted fields. ClimateModuleRemoteConfig picks
 * settings by language and supplies French values when the JSON gives none. Each config class
 * carries a SerialKey annotation that is read at run time through Kotlin reflection.
 */
package com.rensavel.models

import app.annotations.SerialKey
import com.rensavel.android.common.configuration.model.AdsRemoteConfig
import com.rensavel.android.common.configuration.model.ClimateModuleRemoteConfig
import com.rensavel.android.common.configuration.model.TestingRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RemoteConfigModelsTest {

    @Test
    fun adsConfigKeepsDefaultsForOmittedFields() {
        val config = Json.decodeFromString<AdsRemoteConfig>("""{"interstitialFrequencyHours":12,"adLazyLoad":false}""")
        assertEquals(12, config.interstitialFrequencyHours)
        assertFalse(config.adLazyLoad)
        // This field is absent from the JSON, so the class default of 24 applies.
        assertEquals(24, config.weatherInCompanionIntervalHours)
    }

    @Test
    fun climateConfigPicksTheFrenchDefaultsByLanguage() {
        val config = Json.decodeFromString<ClimateModuleRemoteConfig>(
            """{"en":{"newsArticleRedirect":{"categoryPrefix":"c-"}}}"""
        )
        assertEquals("c-", config.getClimateConfig(isFrench = false).newsArticleRedirect.categoryPrefix)
        val french = config.getClimateConfig(isFrench = true)
        assertEquals("/ca/amp/nouvelles/article", french.newsArticleRedirect.source)
        assertEquals("/fr/nouvelles/climat/[category]", french.newsArticleRedirect.destination)
        assertEquals("/fr/nouvelles/climat", french.climateURLConfig.climateBasePath)
    }

    @Test
    fun configKeysAreReadableAtRunTime() {
        // The override manager finds a config's key through its SerialKey annotation.
        fun keyOf(type: kotlin.reflect.KClass<*>) = type.annotations.filterIsInstance<SerialKey>().single()
        assertEquals("cfg_ads", keyOf(AdsRemoteConfig::class).key)
        assertEquals("cfg_climate", keyOf(ClimateModuleRemoteConfig::class).key)
        assertEquals("cfg_testing", keyOf(TestingRemoteConfig::class).key)
        // An empty object gives testGroup its default, none.
        assertEquals("none", Json.decodeFromString<TestingRemoteConfig>("{}").testGroup)
    }
}
