/*
 * Holds the vacation settings; every field has a default, so missing JSON keys decode as disabled
 * with the English and French path templates shown.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

@SerialKey(key = "cfg_vacation")
@Serializable
data class VacationConfig(
    val enabled: Boolean = false,
    val pathTemplateEnglish: String = "/en/vacation/[urlSlug]",
    val pathTemplateFrench: String = "/fr/vacances/[urlSlug]"
)
