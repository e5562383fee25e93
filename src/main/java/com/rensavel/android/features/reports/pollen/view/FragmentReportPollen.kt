/*
 * Shows a pollen observation report dialog with a sponsored image and a link to the full web
 * report. restoreReportData pulls the observation, legend content and index-to-colour maps out of
 * a bundle and creates the legend child fragment. onViewCreated then fills the value card and one
 * row per species, starts the sponsorship ad load and observes the ad image. Colours are looked up
 * by the pollen index value, and the value and species sections are filled only when the primary
 * colour map was restored. The view binding exists only between onCreateView and onDestroyView.
 */
package com.rensavel.android.features.reports.pollen.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.ads.model.AdProduct
import com.rensavel.android.features.reports.common.view.FragmentReportDialog
import com.rensavel.android.features.reports.pollen.model.PollenObservation
import com.rensavel.android.features.reports.pollen.model.PollenStaticContentModel
import com.rensavel.weathereyeandroid.unified.ui.binding.model.ObsReportModel
import app.ui.binding2.ReportPollenBinding
import app.ui.binding2.SpeciesValueBinding
import injection.FragmentInjection
import app.serialization.CountryResolver
import logging.Logger
import ads2.SponsorshipAdLoader
import theme.isDarkMode
import app.time.TimeUtil
import utils.colorOrGray
import javax.inject.Inject

class FragmentReportPollen : FragmentReportDialog() {
    @Inject
    lateinit var reportsSponsorshipPresenter: SponsorshipAdLoader

    @Inject
    lateinit var appLocale: CountryResolver

    private var observation: PollenObservation? = null
    private var staticContent: PollenStaticContentModel? = null
    private lateinit var legend: FragmentPollenLegend

    /**
     * Maps a pollen index value to a colour int. It stays null unless the bundle holds a map under
     * its key, and populateReport skips the value and species sections while it is null.
     */
    private var primaryColoursByIndex: Map<Int, Int>? = null
    private var secondaryColoursByIndex: Map<Int, Int>? = null

    private var _binding: ReportPollenBinding? = null
    private val binding: ReportPollenBinding
        get() = _binding!!

    companion object {
        private val TAG = FragmentReportPollen::class.java.simpleName
    }

    override fun getLayoutResId() = R.layout.fragment_report_pollen

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected loader and resolver are set before
        // any base-class attach logic.
        FragmentInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ReportPollenBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not retained by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        navigationTracker.trackScreenView("pollenReport", getTrackingProduct())
    }

    @Suppress("UNCHECKED_CAST")
    override fun restoreReportData(bundle: Bundle) {
        // The colour-map casts below use as?, so a missing key or a value of another type leaves
        // the existing map field unchanged.
        super.restoreReportData(bundle)

        observation = bundle.getParcelable("ReportData:PollenModel")
        staticContent = bundle.getParcelable("ReportData:PollenStaticContent")
        staticContent?.let {
            // The legend opens on the observation's index value, or 0 with no observation or
            // index. Without static content, the lateinit legend is never initialised.
            legend = FragmentPollenLegend.newInstance(observation?.index?.value ?: 0, it)
            childFragmentManager.beginTransaction().b(R.id.legend, legend).i()
        }

        (bundle
            .getSerializable("ReportData:PollenObsColourViaIndices") as? Map<Int, Int>)
            ?.let { primaryColoursByIndex = it }

        (bundle
            .getSerializable("ReportData:PollenObsSecondaryColourViaIndices") as? Map<Int, Int>)
            ?.let { secondaryColoursByIndex = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills views from the fields restored from the bundle, then requests the ad for this
        // location and the current dark-mode setting.
        populateReport()
        reportsSponsorshipPresenter.loadAd(
            locationModel,
            AdsController.getBlockId(),
            AdProduct.ReportsPollen,
            resources.isDarkMode())
        // Observing with viewLifecycleOwner stops image updates once the view is destroyed. Each
        // emitted URI loads the icon and records one impression.
        observeBackgroundImage()
    }

    private fun observeBackgroundImage() {
        reportsSponsorshipPresenter.imageUri.observe(viewLifecycleOwner, Observer { imageUri ->
            Glide.with(this)
                .load(imageUri)
                .into(binding.sponsoredReportIcon)
            reportsSponsorshipPresenter.recordImpression()
        })
    }

    private fun populateReport() {
        val primaryColoursByIndex = primaryColoursByIndex
        if (primaryColoursByIndex != null) {
            // Set top level value and time
            val obsLevel = observation?.index?.value
            // A missing colour becomes 0 before colorOrGray. For example, value 3 with map {3: c}
            // gives c, and value 7 gives 0.
            val obsColor = primaryColoursByIndex[obsLevel] ?: 0
            // The secondary map can be absent even when the primary one exists. The card colour
            // then also receives 0.
            val secondObsColor = secondaryColoursByIndex?.get(observation?.index?.value) ?: 0

            binding.reportDetailPollenValue.pollenValueTopLevel.text = observation?.index?.text ?: ""
            binding.reportDetailPollenValue.pollenValueTopUnderline.setBackgroundColor(colorOrGray(obsColor))
            binding.reportDetailPollenValue.rootCard.setCardBackgroundColor(colorOrGray(secondObsColor))

            observation?.timestamp?.let { timestamp ->
                TimeUtil.instance.formatLongDate(timestamp, appLocale.isFrench())?.let {
                    binding.reportDetailPollenValue.pollenValueTopTitle.text = it
                }
            }

            // One row per named species
            observation?.species?.forEach { speciesObservation ->
                val speciesName = speciesObservation.name ?: return@forEach

                // Inflated without a parent and attached to levelsSection below. Because
                // levelsSection is nullable, the row is silently dropped if that section is
                // absent.
                val valueBinding = SpeciesValueBinding.inflate(LayoutInflater.from(context))
                valueBinding.speciesNameText.text = speciesName
                speciesObservation.index?.value?.let { value ->
                    valueBinding.speciesLevelText.text = speciesObservation.index?.text ?: ""
                    val color = primaryColoursByIndex.getOrElse(value, defaultValue = { 0 })
                    valueBinding.speciesUnderline.setBackgroundColor(colorOrGray(color))
                }
                // The species name is used as the row's tag.
                valueBinding.root.tag = speciesName
                binding.levelsSection?.addView(valueBinding.root)
            }
        }

        binding.pollenDetailButton.let {
            // Passes both the button and the clicked view; here they are the same object.
            it.setOnClickListener { view -> openFullReport(it, view) }
        }

        binding.sponsoredReportIcon.setOnClickListener {
            onRefreshClick(it)
        }
    }

    private fun openFullReport(button: MaterialButton, view: View) {
        val reportModel = ObsReportModel(locationModel, observation) { url, title ->
            openReportUrl(button, view, url, title)
        }
        // The report model calls back into openReportUrl, which ignores the url and title it
        // receives and builds its own URI.
        reportModel.displayFullPollenReport(view)
    }

    private fun openReportUrl(button: MaterialButton, view: View, @Suppress("UNUSED_PARAMETER") url: String, @Suppress("UNUSED_PARAMETER") title: String) {
        val locationTypeKey = getLocationTypeKey(locationModel.locationType)
        // Fills the format string with the first two friendly URL parts, the country code and the
        // location type key.
        val uri = Uri.parse(button.resources.getString(R.string.pollen_report_url_format,
                locationModel.getFriendlyURLPart(1),
                locationModel.getFriendlyURLPart(2),
                locationModel.countryCode,
                locationTypeKey))
        try {
            urlOpener.openUrl(view.context, uri)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught and logged; any other exception from
            // opening the URL propagates.
            Logger.getInstance().errorWithThrowable(TAG, "failed to open URL in a chrome tab", e)
        }
    }

    private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // A tap on the sponsored icon is handed to the ad loader.
        reportsSponsorshipPresenter.performClick()
    }
}
