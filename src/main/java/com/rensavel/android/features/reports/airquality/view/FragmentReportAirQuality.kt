/*
 * Shows an air quality report dialog from values passed in a bundle. readReportData fills the
 * fields, and onViewCreated then uses them. The static content and the observation's index pick a
 * secondary card colour and set up a legend child fragment, then bindViews paints the value badge,
 * level text and attribution. AQI reports also show the main pollutant and its description, while
 * AQHI reports get a button that opens a web page built from the request. If the fields are still
 * empty when the view is created, the legend is skipped and bindViews shows dashes in gray.
 */
package com.rensavel.android.features.reports.airquality.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.reports.airquality.model.AirQualityObservation
import com.rensavel.android.features.reports.airquality.model.AirQualityObservationModel
import com.rensavel.android.features.reports.airquality.model.AirQualityStaticContentModel
import com.rensavel.android.features.reports.common.view.FragmentReportDialog
import com.rensavel.weathereyeandroid.unified.model.report.AirQualityReportType
import injection.Request2
import app.core.log.Logger2
import app.di4.AirQualityUtils
import app.di4.ResourceUtils

class FragmentReportAirQuality : FragmentReportDialog() {
    companion object {
        private val TAG = FragmentReportAirQuality::class.simpleName
        /**
         * Stroke width passed to GradientDrawable.setStroke, which takes pixels, for the value
         * badge outline.
         */
        private const val STROKE_WIDTH = 8
    }

    private var observationModel: AirQualityObservationModel? = null
    /**
     * Taken with getInt, so it stays 0 (fully transparent) when the bundle lacks the key. It
     * colours the value text, badge stroke and underline.
     */
    private var observationColour: Int = 0
    private var atRiskText: String? = ""
    /**
     * Set in onViewCreated from the static content. While null, the value card falls back to
     * white.
     */
    private var secondaryColorHex: String? = null
    private var legendFragment: FragmentAirQualityLegend? = null
    private var staticContent: AirQualityStaticContentModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, so it is done
        // right after the base dialog is built.
        d.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    override fun onResume() {
        super.onResume()
        navigationTracker.trackScreenView("airQualityReport", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no static content there is no secondary colour and no legend, but bindViews still
        // runs below.
        staticContent?.let { staticContent ->

            secondaryColorHex = staticContent.colorHexCodes?.get(
                observationModel?.airQualityObservation?.index?.value?.toString()
            )?.secondaryColorHexCode

            // A missing index is passed to the legend as 0, and the type is parsed from the
            // observation's data type string.
            legendFragment = FragmentAirQualityLegend.newInstance(
                observationModel?.airQualityObservation?.index?.value ?: 0,
                AirQualityReportType.fromTypeString(observationModel?.airQualityObservation?.dataType?.value),
                staticContent
            )

            legendFragment?.view?.findViewById<View>(R.id.legend_pager)?.let { pager ->
                val params = pager.layoutParams
                params?.height = ResourceUtils.dpToPx(80)
                // reassigning the params makes the pager lay out again with the new height
                pager.layoutParams = params
            }

            childFragmentManager.q().b(R.id.legend, legendFragment!!).i()
        }

        bindViews(view)
    }

    override fun readReportData(bundle: Bundle) {
        super.readReportData(bundle)
        // These keys must match the ones the sender used. A missing entry leaves the field null,
        // or 0 for the colour.
        observationModel = bundle.getParcelable("ReportData:AirQualityModel")
        observationColour = bundle.getInt("ReportData:AirQualityObsColour")
        atRiskText = bundle.getString("ReportData:AirQualityAtRiskText")
        staticContent = bundle.getParcelable("ReportData:AirQualityStaticContent")
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_report_air_quality
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base class
        // handles attach.
        Request2.inject(this)
        super.onAttach(context)
    }

    private fun bindViews(view: View) {
        val txtAttribution = view.findViewById<TextView>(R.id.textview_air_quality_attribution)
        val txtTitle = view.findViewById<TextView>(R.id.air_quality_report_title)
        val btnViewDetails = view.findViewById<Button>(R.id.air_quality_detail_button)

        val airQualityObservationValue = view.findViewById<View>(R.id.report_detail_value_air_quality)
        val observationValue = airQualityObservationValue.findViewById<TextView>(R.id.textview_report_detail_value)
        val observationLevel = airQualityObservationValue.findViewById<TextView>(R.id.textview_report_detail_level)
        val cardValue = airQualityObservationValue.findViewById<MaterialCardView>(R.id.report_detail_value_background)
        val propertyLine = airQualityObservationValue.findViewById<View>(R.id.uv_underline)

        // Without a model, the badge shows dashes on gray and the button and attribution are
        // hidden. Returning here also skips the title and pollutant binding.
        if (observationModel == null) {
            observationValue.text = AirQualityUtils.integerOrDash(null)
            (observationValue.background as GradientDrawable).setColor(AirQualityUtils.colorOrGray(0))
            observationLevel.text = AirQualityUtils.valueOrDash(null)
            // colorOrGray(0) is used for the fill, the card and the stroke alike, so the whole
            // badge is one colour.
            cardValue.setCardBackgroundColor(AirQualityUtils.colorOrGray(0))
            (observationValue.background as GradientDrawable).setStroke(
                STROKE_WIDTH, AirQualityUtils.colorOrGray(0)
            )

            btnViewDetails.visibility = View.GONE
            txtAttribution.visibility = View.GONE
            return
        }

        val dataType = AirQualityReportType.fromTypeString(observationModel?.airQualityObservation?.dataType?.value)
        // The index value as text, for example 42 becomes "42"; a missing index shows "-".
        observationValue.text = observationModel?.airQualityObservation?.index?.value?.toString() ?: "-"

        observationValue.setTextColor(observationColour)
        (observationValue.background as GradientDrawable).setStroke(STROKE_WIDTH, observationColour)
        observationLevel.text = observationModel?.airQualityObservation?.index?.text ?: "-"

        // The colour comes from the hex looked up in onViewCreated, for example the entry under
        // key "3" when the index is 3.
        cardValue.setCardBackgroundColor(
            secondaryColorHex?.let {
                Color.parseColor(it)
            } ?: Color.WHITE
        )

        propertyLine.setBackgroundColor(observationColour)
        val attributionText = observationModel?.airQualityObservation?.source?.text
        txtAttribution.text = getString(R.string.report_detail_aqhi_attribution, attributionText)
        // The string is formatted even when the source is null, but the view is shown only for
        // non-empty source text.
        txtAttribution.visibility = if (!attributionText.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only AQI and AQHI get a type title; otherwise the layout's own title stays.
        when (dataType) {
            AirQualityReportType.AQI -> {
                txtTitle.setText(R.string.report_detail_title_air_quality_index)
                btnViewDetails.visibility = View.GONE
                bindPollutants(view, observationModel?.airQualityObservation)
            }

            AirQualityReportType.AQHI -> {
                txtTitle.setText(R.string.report_detail_title_air_quality_health_index)
                bindDetailButton(btnViewDetails, view)
            }

            else -> {
                // For any other type the attribution is cleared and hidden, overriding the
                // visibility set above.
                txtAttribution.text = ""
                txtAttribution.visibility = View.GONE
            }
        }
    }

    private fun bindPollutants(view: View, airQualityObservation: AirQualityObservation?) {
        val viewMainPollutantsTitle = view.findViewById<TextView>(R.id.air_quality_main_pollutants_title)
        val txtMainPollutants = view.findViewById<TextView>(R.id.air_quality_main_pollutants)
        var txtPollutantDescriptionTitle = view.findViewById<TextView>(R.id.air_quality_pollutant_description_title)
        val txtPollutantDescription = view.findViewById<TextView>(R.id.air_quality_pollutant_description)

        // The pollution code's text gates the whole pollutant section, so without it the container
        // keeps its layout visibility.
        airQualityObservation?.pollutionCode?.text?.let {
            view.findViewById<View>(R.id.air_quality_description_container).visibility = View.VISIBLE
            txtMainPollutants.text = it
            viewMainPollutantsTitle.visibility = View.VISIBLE
            txtMainPollutants.visibility = View.VISIBLE

            val pollutant: String? = airQualityObservation.pollutionCode?.value

            // The description is looked up by the code's value, not its display text, and its
            // views stay hidden when no entry exists.
            staticContent?.pollutionDescriptions?.get(pollutant)?.let {
                txtPollutantDescriptionTitle.visibility = View.VISIBLE
                txtPollutantDescription.visibility = View.VISIBLE
                // Lets a long description scroll inside its TextView instead of stretching the
                // dialog.
                txtPollutantDescription.movementMethod = ScrollingMovementMethod()
                txtPollutantDescription.text = it
            }
        }
    }

    private fun bindDetailButton(button: Button, view: View) {
        button.setOnClickListener {
            onBtnDetailClick(view)
        }
    }

    private fun onBtnDetailClick(view: View) {
        val locationTypeParam = locationTypeParam(request.locationType)
        // The URL fills the format string with friendly URL parts 1 and 2, the country code and
        // the mapped location type.
        val webAddress = Uri.parse(
            resources.getString(
                R.string.air_quality_report_url_format,
                request.getFriendlyURLPart(1),
                request.getFriendlyURLPart(2),
                request.countryCode,
                locationTypeParam
            )
        )

        // The click is tracked before opening, so it counts even if no app can handle the URL. An
        // ActivityNotFoundException from either call is logged instead of crashing the dialog.
        try {
            telemetryCaller.trackEvent("overviewAQMobileWeb", "overview", "clicks")

            urlOpener.openUrl(view.context, webAddress)
        } catch (e: ActivityNotFoundException) {
            Logger2.getInstance().errorWithThrowable(TAG, "failed to open URL in a webview", e)
        }
    }
}
