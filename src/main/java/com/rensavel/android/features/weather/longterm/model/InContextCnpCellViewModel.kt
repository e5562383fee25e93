/*
 * Bundles a cell's title, position, check-change and close listeners into a weather detail item
 * whose id is built from position and title.
 */
package com.rensavel.android.features.weather.longterm.model

import android.view.View
import android.widget.CompoundButton
import com.rensavel.android.features.weather.common.model.IdentifiableWeatherDetailItem

data class InContextCnpCellViewModel(
    val title: Int,
    val position: Int,
    val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener,
    val onCloseListener: View.OnClickListener,
    override var isExpanded: Boolean = false,
    override val backgroundOpacityResource: Int = 0
) : IdentifiableWeatherDetailItem {
    /**
     * Joins position then title as decimal text, e.g. position 3 and title 12 give "312".
     */
    override val id: String = "" + position + title
}
