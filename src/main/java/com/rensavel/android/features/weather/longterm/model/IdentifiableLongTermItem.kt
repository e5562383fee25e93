/*
 * Marker type combining Identifiable and Expandable for long-term forecast list items.
 */
package com.rensavel.android.features.weather.longterm.model

import com.rensavel.android.features.media.model.Identifiable

interface IdentifiableLongTermItem: Identifiable, Expandable
