/*
 * Serializable vacation settings under config key cfg_vacation: an on/off flag, off by default,
 * plus English and French path templates.
 */
package com.rensavel.android.features.vacation.model

import config.ConfigKey
import kotlinx.serialization.Serializable

@Serializable
@ConfigKey(key = "cfg_vacation")
data class VacationConfig(
    val enabled: Boolean = false,
    val pathTemplateEnglish: String = "/en/vacation/[urlSlug]",
    val pathTemplateFrench: String = "/fr/vacances/[urlSlug]",
)
