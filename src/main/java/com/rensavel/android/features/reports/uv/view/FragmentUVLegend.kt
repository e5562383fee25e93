/*
 * Shows the UV legend as tabs, one per legend entry of the static content, and opens on the tab
 * whose index range holds the current observation. newInstance stores the observation and the
 * content in the fragment's arguments, and onCreate reads them back, handing the content on
 * through setLegendData.
 */
package com.rensavel.android.features.reports.uv.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.common.model.LegendTabModel
import com.rensavel.android.features.reports.common.view.FragmentLegendDetail
import com.rensavel.android.features.reports.common.view.FragmentTabbedLegend
import com.rensavel.android.features.reports.uv.model.UvStaticContentModel
import app.di4.ResourceUtils

class FragmentUVLegend : FragmentTabbedLegend<UvStaticContentModel>() {

    /**
     * Current UV index taken from the arguments; it stays 0 when there are none.
     */
    private var currentObs: Int = 0

    override fun configureTabs() {

        // configure  tabs.
        view?.findViewById<View>(R.id.legend_pager)?.apply {
            val param = layoutParams
            // Fixes the legend pager's height at 150 dp; nothing changes if the view or pager is
            // missing.
            param?.height = ResourceUtils.dpToPx(150)
            layoutParams = param
        }
    }

    override fun getLegendTabs(legendModel: UvStaticContentModel): List<LegendTabModel> {

        val legendTabModelList = ArrayList<LegendTabModel>()

        for (legendItem in legendModel.legend) {

            // The detail title is the label in upper case, made bold over the label's length.
            val spannableTitle = SpannableStringBuilder(legendItem.labelText.uppercase())
            spannableTitle.setSpan(StyleSpan(Typeface.BOLD), 0, legendItem.labelText.length, 18)

            // The tab title drops everything from the first colon on; for example, "Low: 0-2"
            // becomes "Low".
            val tabTitle = legendItem.labelText.replace("[:].*".toRegex(), "")
            val detailFragment = FragmentLegendDetail.newInstance(legendItem.colorHexCode, legendItem.secondaryColorHexCode, spannableTitle, legendItem.descriptionText)

            legendTabModelList.add(LegendTabModel(tabTitle, detailFragment, legendItem.colorHexCode, legendItem.secondaryColorHexCode))
        }

        return legendTabModelList
    }

    override fun getInitialTabIndex(legendModel: UvStaticContentModel): Int {
        // go through indexes to find matching obs index
        for (i in 0 until legendModel.legend.size) {
            val legendData = legendModel.legend[i]
            // An endIndex of -1 marks an open top band. With bands 0..2 and 11..-1, a currentObs
            // of 13 fails the first band and matches the second.
            if ((legendData.startIndex <= currentObs) and (currentObs <= legendData.endIndex)
                    or ((legendData.startIndex <= currentObs) and (legendData.endIndex.toInt() == -1))) {
                return i
            }
        }
        // If no band matches, including when the legend is empty, the first tab is opened.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            currentObs = b.getInt(CURRENT_OBS_ARG_KEY)
            // Without arguments, currentObs stays 0 and no legend data is set.
            setLegendData(b.getParcelable(STATIC_CONTENT_ARG_KEY))
        }
    }

    companion object {

        private val CURRENT_OBS_ARG_KEY = "FragmentUVLegend_currentObs"
        private val STATIC_CONTENT_ARG_KEY = "FragmentUVLegend_staticContent"

        fun newInstance(currentObs: Int, uvStaticContentModel: UvStaticContentModel): FragmentUVLegend {
            val fragment = FragmentUVLegend()
            val b = Bundle()
            b.putInt(CURRENT_OBS_ARG_KEY, currentObs)
            b.putParcelable(STATIC_CONTENT_ARG_KEY, uvStaticContentModel)

            fragment.arguments = b
            return fragment
        }
    }
}
