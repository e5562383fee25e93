/*
 * Couples a report model with a colour int and a visibility flag.
 */
package com.rensavel.android.features.reports.common.model

data class ReportBarColumn<T> (val color: Int, val visible: Boolean, val reportModel: T)
