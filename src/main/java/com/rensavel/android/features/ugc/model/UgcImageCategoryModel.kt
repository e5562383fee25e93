/*
 * Wraps a single UgcImageListModel under the serialized key UGCImageCategory for
 * kotlinx.serialization encoding and decoding.
 */
package com.rensavel.android.features.ugc.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UgcImageCategoryModel(@SerialName("UGCImageCategory") var ugcImages: UgcImageListModel)
