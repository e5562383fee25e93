/*
 * Reuses every BaseWidgetProvider behavior unchanged under its own receiver class.
 */
package com.rensavel.android.features.widget.providers

class CondensedWidgetProvider : BaseWidgetProvider()
