/*
 * Shows a UV report dialog for one location. configure parses a JSON UvbModel out of the bundle,
 * and onViewCreated reads it through displayUv to fill the current and daily-maximum UV values,
 * their level texts and their legend colors. When that model is null, every field gets a
 * placeholder and color id 0 instead. displayUv then asks uvPresenter to load sponsorship data,
 * and bindSponsorshipIcon observes the presenter's icon URL for as long as the view lives. The
 * detail button opens a UV web page built from the location in a custom tab.
 */
package com.rensavel.android.features.report.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.NetworkImageView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.report.presenter.UvPresenter
import com.rensavel.weathereyeandroid.core.model.data.UvbModel
import com.rensavel.weathereyeandroid.core.model.data.UvbObservationPeriodModel
import com.rensavel.weathereyeandroid.unified.common.FragmentReportDialog
import com.rensavel.weathereyeandroid.unified.common.ReportFormatter
import dagger.android.support.AndroidSupportInjection
import f.f.c.d.c.JsonConverter
import f.f.c.d.g.Log
import f.f.c.d.l.LegendLookup
import javax.inject.Inject

class FragmentReportUv : FragmentReportDialog() {
    /**
     * Null until configure sets it; while null, displayUv takes its placeholder branch.
     */
    private var uvbModel: UvbModel? = null

    /**
     * Assigned in onViewCreated before bindSponsorshipIcon reads it, since an unset lateinit would
     * throw.
     */
    private lateinit var sponsorshipImageIcon: NetworkImageView

    @Inject
    lateinit var uvPresenter: UvPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach is the usual Dagger order for support fragments, so
        // uvPresenter and imageLoader are set before later lifecycle steps use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun configure(bundle: Bundle) {
        super.configure(bundle)
        // The model arrives as a JSON string under the key "ReportData:UvbModel".
        uvbModel =
            JsonConverter.fromJson(bundle.getString("ReportData:UvbModel"), UvbModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_report_uv

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            // Android only accepts requestFeature before the window content is set, so the title
            // bar is dropped here while the dialog is built.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // An ad tagged "uvReport" is requested again on every resume.
        adRequester.requestAd("uvReport", activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            findViewById<Button>(R.id.uv_detail_button).setOnClickListener {

                // The page address is formed by the format string from parts 1 and 2 of the
                // location's friendly URL.
                val url = Uri.parse(
                    this@FragmentReportUv.resources.getString(
                        R.string.uv_report_url_format,
                        locationModel.getFriendlyURLPart(1),
                        locationModel.getFriendlyURLPart(2)
                    )
                )
                try {
                    customTabsHelper.openUrl(this.context, url)
                } catch (e: ActivityNotFoundException) {
                    Log.getInstance().error(TAG, "failed to open URL in a chrome tab", e)
                }
            }
            // This order matters: the icon view must exist before bindSponsorshipIcon runs.
            sponsorshipImageIcon = findViewById(R.id.sponsored_uv_report_icon)
            displayUv(view)
            bindSponsorshipIcon()
        }
    }

    private fun displayUv(view: View) {
        val currentValueView = view.findViewById<View>(R.id.report_detail_value_uv)
        val dailyMaxValueView = view.findViewById<View>(R.id.report_detail_value_uv_daily_max)
        val textViewValue = currentValueView.findViewById<TextView>(R.id.textview_report_detail_value)
        val textViewLevel = currentValueView.findViewById<TextView>(R.id.textview_report_detail_level)
        val textViewDailyMax = view.findViewById<TextView>(R.id.textview_uv_daily_max)
        val textViewDailyMaxValue = dailyMaxValueView.findViewById<TextView>(R.id.textview_report_detail_value)
        val textViewDailyMaxLevel = dailyMaxValueView.findViewById<TextView>(R.id.textview_report_detail_level)

        val resources = view.resources

        uvbModel?.let {
            val uvObservation = it.observation
            // Stays null when the observation or its current period is missing; a null index gives
            // legend color id 0 below.
            var index: Float? = null

            val pollenCurrent: UvbObservationPeriodModel? = uvObservation?.current
            if (pollenCurrent != null) {
                index = pollenCurrent.index
            }

            // toInt truncates, so an index of 6.8 looks up legend entry 6.
            val legendColorId = index?.toInt()?.let { idx ->
                LegendLookup.getLegendColorId(it.legend, idx)
            } ?: 0

            // Since UV index legend item is Int, but index is Float in UV model,
            // index has to be converted to Int before using it with legend.
            val description = uvObservation?.current?.description

            textViewValue.text = ReportFormatter.formatValue(index)
            // The cast requires the value view's background to be a GradientDrawable, whose fill
            // takes the legend color.
            val drawable = textViewValue.background as GradientDrawable
            drawable.setColor(ReportFormatter.resolveColor(legendColorId))

            textViewLevel.text = ReportFormatter.formatDescription(description)

            // The whole model is searched for the daily-maximum period; a null result leads to "-"
            // for the date, a null value and color id 0.
            val uvbHourlyPeriodModel = ReportFormatter.findDailyMaxPeriod(uvbModel)
            val maxDate = uvbHourlyPeriodModel?.date

            val legendColorIdMax = uvbHourlyPeriodModel?.index?.toInt()?.let { idx ->
                LegendLookup.getLegendColorId(it.legend, idx)
            } ?: 0

            textViewDailyMax.text =
                resources.getString(R.string.report_detail_uv_daily_max_prefix, maxDate ?: "-")
            textViewDailyMaxValue.text = ReportFormatter.formatValue(uvbHourlyPeriodModel?.index)
            val drawableMax = textViewDailyMaxValue.background as GradientDrawable
            drawableMax.setColor(ReportFormatter.resolveColor(legendColorIdMax))
            textViewDailyMaxLevel.text = ReportFormatter.formatDescription(uvbHourlyPeriodModel?.description)
        } ?: run {
            textViewValue.text = ReportFormatter.formatIntValue(null)
            val drawable = textViewValue.background as GradientDrawable
            drawable.setColor(ReportFormatter.resolveColor(0))
            textViewLevel.text = ReportFormatter.formatDescription(null)
            textViewDailyMax.text = resources.getString(R.string.report_detail_uv_daily_max_prefix, "-")
            textViewDailyMaxValue.text = ReportFormatter.formatValue(null)
            val drawableMax = textViewDailyMaxValue.background as GradientDrawable
            drawableMax.setColor(ReportFormatter.resolveColor(0))
            textViewDailyMaxLevel.text = ReportFormatter.formatDescription(null)
        }

        // Called on both branches, after the views are filled.
        uvPresenter.loadSponsorship(this.locationModel, this.correlator)
    }

    private fun bindSponsorshipIcon() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emitted
        // URL is loaded with the injected imageLoader and then reported as displayed.
        uvPresenter.sponsorshipIconUrl().observe(viewLifecycleOwner) { report ->
            sponsorshipImageIcon.setImageUrl(report, imageLoader)
            uvPresenter.onSponsorshipIconDisplayed()
        }
    }

    companion object {
        /**
         * Tag for log messages such as the failed URL open.
         */
        private val TAG = FragmentReportUv::class.java.simpleName
    }
}
