/*
 * Defines a contract requiring implementers to expose a readable and writable expanded Boolean.
 */
package com.rensavel.android.features.weather.longterm.model

interface Expandable {
    var expanded: Boolean
}
