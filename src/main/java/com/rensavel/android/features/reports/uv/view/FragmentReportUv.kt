/*
 * Shows a UV report dialog with the current UV index, the day's maximum, a tabbed legend and a
 * sponsorship icon. restoreReportData fills the models, colours and language flag from a bundle
 * before the view exists. onViewCreated then looks up the secondary card colours in the static
 * content, adds the legend child fragment and calls bindReportDetails, which reads those colours,
 * so the lookup must run first. The detail button opens a web page in a custom tab. The
 * sponsorship loader is asked for an ad whose image arrives later through LiveData.
 */
package com.rensavel.android.features.reports.uv.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.reports.common.view.FragmentReportDialog
import com.rensavel.android.features.reports.uv.model.UvDailyMaxModel
import com.rensavel.android.features.reports.uv.model.UvObservationModel
import com.rensavel.android.features.reports.uv.model.UvStaticContentModel
import injection.FragmentInjector
import app.core.log.Logger2
import ads2.SponsorshipAdLoader
import theme.isDarkMode
import app.time.TimeUtil
import utils.airQualityColorOrGray
import utils.airQualityFloatOrDash
import utils.airQualityIntegerOrDash
import utils.airQualityValueOrDash
import javax.inject.Inject

class FragmentReportUv : FragmentReportDialog() {

    /**
     * Static content keyed by UV level; when it is null, no secondary colours are looked up and no
     * legend is added.
     */
    private var staticContent: UvStaticContentModel? = null
    private var observationModel: UvObservationModel? = null
    private var dailyMaxModel: UvDailyMaxModel? = null
    /**
     * Colour ints read from the bundle; a missing key yields 0, and every use passes them through
     * airQualityColorOrGray first.
     */
    private var observationColour: Int = 0
    private var dailyMaxColour: Int = 0
    private var isFrench: Boolean = false
    private lateinit var sponsorshipImageIcon: ImageView
    /**
     * Hex strings for the card backgrounds, set in onViewCreated; null makes the cards white.
     */
    private var observationSecondaryColour: String? = null
    private var dailyMaxSecondaryColour: String? = null

    private lateinit var legend: FragmentUVLegend

    @Inject
    lateinit var reportsSponsorshipPresenter: SponsorshipAdLoader

    override fun restoreReportData(bundle: Bundle) {
        super.restoreReportData(bundle)
        // Absent keys leave the models and static content null, the colours 0 and the flag false.
        observationModel = bundle.getParcelable<UvObservationModel>("ReportData:UvObservationModel")
        dailyMaxModel = bundle.getParcelable<UvDailyMaxModel>("ReportData:UvDailyMaxModel")
        observationColour = bundle.getInt("ReportData:UvObsColour")
        dailyMaxColour = bundle.getInt("ReportData:UvDailyMaxColour")
        isFrench = bundle.getBoolean("ReportData:IsFrench")
        staticContent = bundle.getParcelable<UvStaticContentModel>("ReportData:UvStaticContent")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_uv
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so reportsSponsorshipPresenter is set before the
        // base class's attach work and well before onViewCreated uses it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Remove default dialog title
        if (dialog.window != null) {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it is done on the freshly created dialog.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onResume() {
        super.onResume()

        navigationTracker.trackPageView("uvReport", getTrackingData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sponsorshipImageIcon = view.findViewById<ImageView>(R.id.sponsored_uv_report_icon)
        sponsorshipImageIcon.setOnClickListener { reportsSponsorshipPresenter.performClick() }

        staticContent?.let { content ->
            // UV levels above 11 share the colours of level 11
            val currentIndex = observationModel?.obs?.index?.value?.toInt()?.coerceAtMost(11)
            val newMaxIndex = dailyMaxModel?.uvMaxList?.firstOrNull()?.index?.value?.toInt()?.coerceAtMost(11)

            // A missing or null key gives null here, which bindReportDetails turns into a white
            // card.
            observationSecondaryColour = content.uvLevels[currentIndex]?.secondaryColorHexCode
            dailyMaxSecondaryColour = content.uvLevels[newMaxIndex]?.secondaryColorHexCode

            // The legend gets the uncapped index so its range search can still match an open-ended
            // top band; a missing observation selects 0.
            legend = FragmentUVLegend.newInstance(observationModel?.obs?.index?.value?.toInt() ?: 0, content)
            childFragmentManager.beginTransaction()
                .add(R.id.legend, legend)
                .commit()
        }

        setupDetailButton(view)
        bindReportDetails(view)
        // The ad image arrives asynchronously and is shown by observeSponsorshipImage.
        reportsSponsorshipPresenter.loadAd(locationModel, adSettings.getAdUnit(), AdProduct.ReportsUv, resources.isDarkMode)
        observeSponsorshipImage()
    }

    private fun observeSponsorshipImage() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emitted
        // URI is loaded into the icon and then counts one impression.
        reportsSponsorshipPresenter.getImageUri().observe(viewLifecycleOwner, Observer {
            Glide.with(this).load(it).into(sponsorshipImageIcon)

            reportsSponsorshipPresenter.recordImpression()
        })
    }

    private fun setupDetailButton(view: View) {
        val uvDetailButton = view.findViewById<Button>(R.id.uv_detail_button)

        // Locations whose country code is "ca", in any letter case, get no detail button.
        if (locationModel.countryCode.equals("ca", ignoreCase = true)) {
            uvDetailButton.visibility = View.GONE
            return
        }

        uvDetailButton.visibility = View.VISIBLE

        uvDetailButton.setOnClickListener {
            val locationType = getLocationTypePath(locationModel.locationType)

            // The format string receives, in order, the first and second friendly URL parts, the
            // country code and the location-type path.
            val url = Uri.parse(resources.getString(R.string.uv_report_url_format,
                    locationModel.getFriendlyURLPart(1),
                    locationModel.getFriendlyURLPart(2),
                    locationModel.countryCode,
                    locationType))
            try {
                // The click is tracked before launching, so it is counted even when no activity
                // can open the URL.
                eventTracker.trackEvent("overviewUVMobileWeb", "overview", "clicks")
                customTabLauncher.launch(view.context, url)
            } catch (e: ActivityNotFoundException) {
                // When no activity can open the URL, the failure is only logged and the dialog
                // stays open.
                Logger2.getInstance().errorWithThrowable(TAG, "failed to open URL in a chrome tab", e)
            }

        }
    }

    /**
     * Binds the current observation and the daily max values to the report layout.
     */
    private fun bindReportDetails(view: View) {

        val observationLayout = view.findViewById<View>(R.id.report_detail_current_value_uv)
        val dailyMaxLayout = view.findViewById<View>(R.id.report_detail_daily_max_value_uv)

        val observationTextview = observationLayout.findViewById<TextView>(R.id.textview_report_detail_value)
        val observationLevel = observationLayout.findViewById<TextView>(R.id.textview_report_detail_level)
        val observationCardView = observationLayout.findViewById<MaterialCardView>(R.id.report_detail_value_background)
        val observationUnderline = observationLayout.findViewById<View>(R.id.uv_underline)

        val maxObservationTextview = dailyMaxLayout.findViewById<TextView>(R.id.textview_report_detail_value)
        val maxObservationLevel = dailyMaxLayout.findViewById<TextView>(R.id.textview_report_detail_level)
        val maxObservationTitle = dailyMaxLayout.findViewById<TextView>(R.id.report_detail_title_uv)
        val maxObservationCardView = dailyMaxLayout.findViewById<MaterialCardView>(R.id.report_detail_value_background)
        val maxObservationUnderline = dailyMaxLayout.findViewById<View>(R.id.uv_underline)


        val resources = view.resources

        // show placeholders when there is neither an observation nor a daily max
        if (observationModel == null && dailyMaxModel == null) {

            observationTextview.text = observationModel?.obs?.index?.value.airQualityIntegerOrDash()
            (observationTextview.background as GradientDrawable).setColor(0.airQualityColorOrGray())
            observationLevel.text = observationModel?.obs?.index?.text.airQualityValueOrDash()

            maxObservationTitle.text = resources.getString(R.string.report_detail_uv_daily_max_prefix, "-")
            maxObservationTextview.text = dailyMaxModel?.uvMaxList?.get(0)?.index?.value.airQualityFloatOrDash()
            (maxObservationTextview.background as GradientDrawable).setStroke(STROKE_WIDTH, 0.airQualityColorOrGray())
            maxObservationLevel.text = dailyMaxModel?.uvMaxList?.get(0)?.index?.text.airQualityValueOrDash()
        } else {
            // The observation value is printed through toString, with "-" only when it is absent.
            observationTextview.text = (observationModel?.obs?.index?.value ?: "-").toString()
            observationTextview.setTextColor(observationColour.airQualityColorOrGray())
            (observationTextview.background as GradientDrawable).setStroke(STROKE_WIDTH, observationColour.airQualityColorOrGray())
            // A card whose secondary colour was not found stays white.
            observationCardView.setCardBackgroundColor(if (observationSecondaryColour != null) Color.parseColor(observationSecondaryColour) else Color.WHITE)
            observationUnderline.setBackgroundColor(observationColour.airQualityColorOrGray())
            observationLevel.text = observationModel?.obs?.index?.text ?: "-"

            (maxObservationTextview.background as GradientDrawable).setStroke(STROKE_WIDTH, 0.airQualityColorOrGray())
            // The block's last expression becomes timeString, the title's format argument: a
            // formatted local hour when a maximum exists, otherwise "-".
            val timeString = if (dailyMaxModel?.uvMaxList?.isNotEmpty() == true) {
                val backgroundColour = dailyMaxColour.airQualityColorOrGray()
                (maxObservationTextview.background as GradientDrawable).setStroke(STROKE_WIDTH, backgroundColour)
                maxObservationUnderline.setBackgroundColor(backgroundColour)
                maxObservationCardView.setCardBackgroundColor(if (dailyMaxSecondaryColour != null) Color.parseColor(dailyMaxSecondaryColour) else Color.WHITE)
                observationCardView.setStrokeColor(if (dailyMaxSecondaryColour != null) Color.parseColor(dailyMaxSecondaryColour) else Color.WHITE)
                maxObservationTextview.setTextColor(dailyMaxColour.airQualityColorOrGray())
                // Only the first entry of uvMaxList is shown, the same entry used for
                // dailyMaxSecondaryColour.
                val maxuvMax = dailyMaxModel?.uvMaxList?.get(0)
                maxObservationTextview.text = maxuvMax?.index?.value.toString()
                maxObservationLevel.text = maxuvMax?.index?.text.toString()
                // A null formatted hour falls back to "-".
                TimeUtil.formatHourWithLabel(maxuvMax?.time?.local, isFrench) ?: "-"
            } else {
                maxObservationLevel.text = "-"
                maxObservationTextview.text = "-"
                "-"
            }

            maxObservationTitle.text = resources.getString(R.string.report_detail_uv_daily_max_prefix, timeString)
        }
    }

    companion object {
        /**
         * Log tag used when the custom tab fails to open.
         */
        private val TAG = FragmentReportUv::class.java.getSimpleName()
        /**
         * Stroke width passed to every setStroke call on the value backgrounds.
         */
        private val STROKE_WIDTH = 8
    }
}
