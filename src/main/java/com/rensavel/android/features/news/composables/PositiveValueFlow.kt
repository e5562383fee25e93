/*
 * Extension that wraps a float flow in one that forwards only values strictly greater than zero,
 * dropping zero, negatives and NaN. The source is collected only when the wrapper is collected,
 * once per collector.
 */
package com.rensavel.android.features.news.composables

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal val Flow<Float>.upwardScrollPercentFlow: Flow<Float>
    get() = object : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            val positiveValueFilter = object : FlowCollector<Float> {
                override suspend fun emit(value: Float) {
                    if (value > 0) collector.emit(value)
                }
            }
            this@upwardScrollPercentFlow.collect(positiveValueFilter)
        }
    }
