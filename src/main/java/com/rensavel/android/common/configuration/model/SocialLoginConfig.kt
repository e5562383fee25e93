/*
 * A serializable list of the enabled social login providers, each named by a domain string.
 */
package com.rensavel.android.common.configuration.model

import app.annotations.SerialKey
import kotlinx.serialization.Serializable

/**
 * If the input has no list, it falls back to the four providers shown.
 */
@SerialKey(key = "cfg_socialLogin")
@Serializable
data class SocialLoginConfig(val enabledSocials: List<String> = listOf("google.com", "twitter.com", "facebook.com", "linkedin.com"))
