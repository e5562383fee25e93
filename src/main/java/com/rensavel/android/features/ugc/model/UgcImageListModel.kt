/*
 * Holds one page of a category's images plus paging counts, serialized with kotlinx.serialization.
 */
package com.rensavel.android.features.ugc.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UgcImageListModel(
  @SerialName("CategoryName") var categoryName: String,
  @SerialName("CategoryKey") var categoryKey: String,
  @SerialName("PageSize") var pageSize: Int = 0,
  @SerialName("TotalCount") var totalCount: Int = 0,
  @SerialName("PageHasNext") var pageHasNext: Boolean = false,
  @SerialName("array") var images: List<UgcImageModel> = mutableListOf()
)
