package com.rensavel.android.common.model

/**
 * A forecast row that can be expanded, drawn over a background of the given opacity resource.
 */
interface ExpandableViewModel {
    val backgroundOpacityResource: Int
    var isExpanded: Boolean
}
