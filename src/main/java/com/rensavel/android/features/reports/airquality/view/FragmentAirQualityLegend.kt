/*
 * Shows an air quality legend as tabs, one per legend model in the static content. Each tab opens
 * a detail page with its colors, a value range description and, outside AQI reports, population
 * advice whose headings are in bold. newInstance packs the current observation, report type and
 * content into arguments, and onCreate unpacks them before the base tabbed legend builds tabs,
 * picks the selected one and sizes the pager. currentObs decides which tab is preselected and, for
 * reports other than AQI, which range's colors a tab shows. reportType sets the pager height and,
 * for AQHI, shortens tab labels by one word depending on whether the locale is French.
 */
package com.rensavel.android.features.reports.airquality.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.airquality.model.AirQualityLegendRangeModel
import com.rensavel.android.features.reports.airquality.model.AirQualityStaticContentModel
import com.rensavel.android.features.reports.airquality.model.ColorHexCode
import com.rensavel.android.features.reports.common.model.LegendTabModel
import com.rensavel.android.features.reports.common.view.FragmentLegendDetail
import com.rensavel.android.features.reports.common.view.FragmentTabbedLegend
import com.rensavel.weathereyeandroid.unified.model.report.AirQualityReportType
import dagger.android.support.AndroidSupportInjection
import app.serialization.CountryResolver
import javax.inject.Inject
import app.di4.ResourceUtils

class FragmentAirQualityLegend : FragmentTabbedLegend<AirQualityStaticContentModel>() {

    /**
     * Tells createTabModels whether the locale is French, which decides the word AQHI labels drop.
     */
    @Inject
    lateinit var appLocale: CountryResolver

    /**
     * The observed air quality value, which drives tab selection and range highlighting; it stays
     * 0 when the fragment has no arguments.
     */
    private var currentObs: Int = 0

    /**
     * Set only in onCreate from arguments; reading it earlier, or when the fragment was built
     * without arguments, throws.
     */
    private lateinit var reportType: AirQualityReportType

    override fun onAttach(context: Context) {
        // dagger-android expects support fragments to be injected before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones newInstance writes; legendModel is the base class
        // property that createTabModels later receives.
        arguments?.let { args ->
            currentObs = args.getInt("FragmentAirQualityLegend_currentObs")

            reportType = args.getSerializable("FragmentAirQualityLegend_reportType") as AirQualityReportType

            legendModel = args.getParcelable("FragmentAirQualityLegend_staticContent")
        }
    }

    /**
     * Returns null for AQI reports or when no color data exists; otherwise it returns an at-risk
     * paragraph and a general population paragraph separated by a blank line.
     */
    private fun buildPopulationLabels(colorData: ColorHexCode?): CharSequence? {
        return if (reportType == AirQualityReportType.AQI || colorData == null) {
            null
        } else {
            val atRiskLabel = resources.getString(R.string.report_air_quality_at_risk_population_label)
            val atRiskText = "$atRiskLabel\n" + colorData.atRiskText
            val spatRiskLabel = SpannableStringBuilder(atRiskText)
            // Only the heading is bold: a 7-character heading makes characters 0 to 6 bold, and
            // the advice after the newline stays plain.
            spatRiskLabel.setSpan(StyleSpan(Typeface.BOLD), 0, atRiskLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            val generalPopulationLabel = resources.getString(R.string.report_air_quality_general_population_label)
            val generalPopulationText = "$generalPopulationLabel\n" + colorData.generalText
            val spanGeneralPopulationLabel = SpannableStringBuilder(generalPopulationText)
            spanGeneralPopulationLabel.setSpan(StyleSpan(Typeface.BOLD), 0, generalPopulationLabel.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            TextUtils.concat(spatRiskLabel, "\n\n", spanGeneralPopulationLabel)
        }
    }

    private fun findRangeIndex(ranges: List<AirQualityLegendRangeModel>) : Int {
        var index = 0

        // currentObs is out of range
        if ((currentObs < ranges[0].startIndex) or (currentObs > ranges[ranges.lastIndex].endIndex)) {
            return index
        }

        for (rangeIndex in ranges.indices) {
            val range = ranges[rangeIndex]
            // An endIndex of -1 marks a range with no upper limit. With ranges 0-3, 4-6 and 7-10
            // and currentObs 5, the loop stops at index 1.
            if ((range.startIndex <= currentObs && currentObs <= range.endIndex) || (range.startIndex <= currentObs && range.endIndex == -1)) {
                index = rangeIndex
                break
            }
        }

        return index
    }

    override fun findSelectedIndex(legendModel: AirQualityStaticContentModel): Int {
        var index = 0

        for (tabIndex in legendModel.legendModels.indices)
        {
            val legendModel = legendModel.legendModels[tabIndex]
            val ranges = legendModel.ranges
            val lowerBound = ranges[0].startIndex
            val upperBound = ranges[ranges.lastIndex].endIndex

            // A tab whose last range ends at -1 accepts any value at or above its first start.
            // With tab spans 1-3, 4-6 and 7 upward, currentObs 8 selects tab 2; a value that no
            // tab covers leaves tab 0 selected.
            if (lowerBound <= currentObs && upperBound == -1) {
                index = tabIndex
                break
            } else if (lowerBound <= currentObs && currentObs <= upperBound) {
                index = tabIndex
                break
            }
        }

        return index
    }

    override fun configureTabs() {
        // Does nothing when the view or pager is not present.
        view?.findViewById<View>(R.id.legend_pager)?.let { viewPager ->
            val params = viewPager.layoutParams
            // The AQHI pager is 145 dp tall and all others are 50 dp, converted to pixels before
            // it is assigned.
            val dpHeight = if (reportType == AirQualityReportType.AQHI) { 145 } else { 50 }
            params?.height = ResourceUtils.dpToPx(dpHeight)
            viewPager.layoutParams = params
        }
    }

    override fun createTabModels(legendModel: AirQualityStaticContentModel): List<LegendTabModel> {
        val list = mutableListOf<LegendTabModel>()

        legendModel.legendModels.forEach { model ->
            val ranges = model.ranges
            // The first range's start also serves as the key into colorHexCodes, looked up as a
            // string.
            val pollutantCode = ranges[0].startIndex

            // AQI tabs always use their first range's colors; other types use the range that
            // contains currentObs.
            val rangeIndex = if (reportType == AirQualityReportType.AQI) {
                0
            } else {
                findRangeIndex(ranges)
            }

            val colorCode = ranges[rangeIndex].colorHexCode
            val secondaryColorCode = ranges[rangeIndex].secondaryColorHexCode

            var labelText = model.labelText
            // AQHI tab labels drop one word: the first one in French, the last one otherwise
            if (reportType == AirQualityReportType.AQHI) {
                val labelParts = labelText.split(" ")
                if (labelParts.size > 1) {
                    // French drops the first word and other locales drop the last: "Risque faible"
                    // becomes "faible" and "Low Risk" becomes "Low". Single-word labels are left
                    // unchanged.
                    val partsExceptFirst = if (appLocale.isFrench()) {
                        labelParts.takeLast(labelParts.size - 1)
                    } else {
                        labelParts.take(labelParts.size - 1)
                    }
                    // The limit equals the list size, so nothing is truncated.
                    labelText = partsExceptFirst.joinToString(" ", "", "", partsExceptFirst.size, "").trim()
                }
            }

            val lowerBound = ranges[0].startIndex
            val upperBound = ranges[ranges.size - 1].endIndex
            // Uses the full label. A negative upper bound gives an open range such as "Low: 7+";
            // otherwise the result looks like "Low: 1-3".
            val description = if (upperBound < 0) "${model.labelText}: ${lowerBound}+" else "${model.labelText}: $lowerBound-$upperBound"
            // Null for AQI reports or when the code has no color entry, in which case the detail
            // shows no population advice.
            val labels = buildPopulationLabels(legendModel.colorHexCodes[pollutantCode.toString()])

            list.add(LegendTabModel(labelText, FragmentLegendDetail.newInstance(colorCode, secondaryColorCode, description, labels), colorCode, secondaryColorCode))
        }

        return list
    }

    companion object Factory {
        /**
         * Writes the three values under the keys that onCreate reads back.
         */
        fun newInstance(currentObs: Int, reportType: AirQualityReportType, airQualityStaticContentModel: AirQualityStaticContentModel): FragmentAirQualityLegend {
            val fragment = FragmentAirQualityLegend()
            val args = Bundle()
            args.putInt("FragmentAirQualityLegend_currentObs", currentObs)
            args.putSerializable("FragmentAirQualityLegend_reportType", reportType)
            args.putParcelable("FragmentAirQualityLegend_staticContent", airQualityStaticContentModel)
            fragment.arguments = args
            return fragment
        }
    }
}
