/*
 * Serializable event that pairs a WebContentRouter.Navigation target with optional data of any
 * type. The data is encoded through PrimitiveSerializer and defaults to null.
 */
package com.rensavel.android.common.webcontent.model

import com.rensavel.android.common.webcontent.router.WebContentRouter

import kotlinx.serialization.Serializable

import app.serialization.PrimitiveSerializer

@Serializable
data class WebNavigationEvent(
    val navigation: WebContentRouter.Navigation,
    @Serializable(PrimitiveSerializer::class)
    val data: Any? = null
)
