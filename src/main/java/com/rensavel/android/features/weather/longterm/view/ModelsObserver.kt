/*
 * Pushes each emitted list of long-term cell models into the card's adapter. The card registers it
 * in onStart and removes it in onStop.
 */
package com.rensavel.android.features.weather.longterm.view

import androidx.lifecycle.Observer
import com.rensavel.android.features.weather.longterm.model.LongTermCellViewModel

internal class ModelsObserver(
    private val longTermCardView: LongTermCardView
) : Observer<List<LongTermCellViewModel>> {
    override fun onChanged(models: List<LongTermCellViewModel>) {
        longTermCardView.adapter.setModels(models)
    }
}
