/*
 * Builds the tabbed pollen legend from static content and opens it on the tab that matches the
 * current observation. Each entry in the model's legend list becomes one tab with a title, colours
 * and a detail fragment whose description is bolded. The shared legend footer text goes into every
 * tab. Instances must come from newInstance: onCreate reads the observation index and content
 * model back from the arguments and passes the model to the base class through setLegendData.
 * findCurrentIndex then picks the starting tab by matching that index against each entry's range.
 */
package com.rensavel.android.features.reports.pollen.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.common.model.LegendTabModel
import com.rensavel.android.features.reports.common.view.FragmentLegendDetail
import com.rensavel.android.features.reports.common.view.FragmentTabbedLegend
import com.rensavel.android.features.reports.pollen.model.PollenStaticContentModel
import utils.dpToPx

class FragmentPollenLegend : FragmentTabbedLegend<PollenStaticContentModel>() {
    /**
     * Pollen index of the current observation, set from arguments in onCreate; stays 0 when there
     * are no arguments.
     */
    private var currentObservation: Int = 0

    override fun createLegendTabs(legendModel: PollenStaticContentModel): List<LegendTabModel> =
        legendModel.legend.map { legendArrayModel ->
            val description = SpannableStringBuilder(legendArrayModel.description).apply {
                // The bold span covers the whole description. INCLUSIVE_INCLUSIVE means text later
                // inserted at either edge is bold as well.
                setSpan(StyleSpan(Typeface.BOLD), 0, legendArrayModel.description.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            LegendTabModel(
                title = legendArrayModel.labelText,
                fragment = FragmentLegendDetail.create(
                    color = legendArrayModel.colorHexCode,
                    secondaryColor = legendArrayModel.secondaryColorHexCode,
                    legendDescription = description,
                    footerDescription = legendModel.legendDescriptionText
                ),
                primaryColor = legendArrayModel.colorHexCode,
                secondaryColor = legendArrayModel.secondaryColorHexCode
            )
        }

    override fun findCurrentIndex(legendModel: PollenStaticContentModel): Int {
        for ((index, legend) in legendModel.legend.withIndex()) {
            // Both bounds are inclusive, so with entries 0..2 and 3..5 an observation of 3 selects
            // index 1. If ranges overlap, the first match wins.
            if (legend.startIndex <= currentObservation && currentObservation <= legend.endIndex) {
                return index
            }
        }
        // Falls back to the first tab when no range contains the value, and also when the legend
        // list is empty.
        return 0
    }

    override fun configureTabs() {
        view?.findViewById<View>(R.id.legend_pager)?.let { legendTabs ->
            val pagerLayoutParams = legendTabs.layoutParams
            // Fixes the pager at 90 dp converted to pixels. Nothing happens if the view is not yet
            // created or the pager id is absent.
            pagerLayoutParams?.height = dpToPx(90)
            legendTabs.layoutParams = pagerLayoutParams

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Keys must match those written in newInstance. getInt yields 0 when the key is
            // missing.
            currentObservation = it.getInt("FragmentPollenLegend_currentObs")
            setLegendData(it.getParcelable("FragmentPollenLegend_staticContent"))
        }
    }

    companion object {
        fun newInstance(currentObs: Int,
                        pollenStaticContentModel: PollenStaticContentModel): FragmentPollenLegend {
            val args = Bundle()
            args.putInt("FragmentPollenLegend_currentObs", currentObs)
            args.putParcelable("FragmentPollenLegend_staticContent", pollenStaticContentModel)

            val instance = FragmentPollenLegend()
            instance.arguments = args
            return instance
        }
    }
}
