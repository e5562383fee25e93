/*
 * Float collector that discards each value; collecting into it only runs the upstream side
 * effects.
 */
package com.rensavel.android.features.news.composables

import kotlinx.coroutines.flow.FlowCollector

val noOpFloatCollector: FlowCollector<Float> = object : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // NoOp
    }
}
