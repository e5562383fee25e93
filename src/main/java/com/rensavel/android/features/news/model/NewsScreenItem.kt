/*
 * Base type for news screen entries, each carrying a string id and an integer span supplied by its
 * subclass.
 */
package com.rensavel.android.features.news.model

abstract class NewsScreenItem(
    val id: String,
    val span: Int,
)
