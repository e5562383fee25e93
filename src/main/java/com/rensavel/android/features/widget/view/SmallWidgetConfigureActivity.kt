/*
 * Configure screen for WidgetType.SMALL: it keeps the base binding and returns false from
 * shouldShowCondition.
 */
package com.rensavel.android.features.widget.view

import com.rensavel.android.features.widget.model.WidgetType

class SmallWidgetConfigureActivity : BaseWidgetConfigureActivity() {
    override fun getWidgetType(): WidgetType = WidgetType.SMALL

    override fun shouldShowCondition(): Boolean = false
}
