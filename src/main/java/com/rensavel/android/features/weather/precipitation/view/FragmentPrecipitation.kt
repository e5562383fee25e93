/*
 * Shows a precipitation chart screen and keeps its views in step with an injected presenter.
 * Injection happens in onAttach. onViewCreated then finds the views and subscribes to the
 * presenter's status, chart model, highlighted column and summary streams. Each time the fragment
 * resumes, it reads the location stored in its arguments by newInstance and asks the presenter to
 * load it. The presenter's updates then flow back through the observers into the chart, legend and
 * summary. Two view events feed back in as well: selecting a chart period rewrites the intensity
 * label, and each layout of the graph area resizes the chart lines.
 */
package com.rensavel.android.features.weather.precipitation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.features.location.model.LocationModel
import com.rensavel.android.features.weather.precipitation.model.PrecipitationPeriod
import com.rensavel.weathereyeandroid.unified.fragments.FragmentScreen
import com.rensavel.weathereyeandroid.unified.ui.chart.SspChart
import extensions.inflateLayout
import extensions.observeNonNull
import fragmentinjection.FragmentInjector
import javax.inject.Inject
import navigation.RxNavigationTracker
import presenter.PrecipitationPresenter
import app.network3.ResourceStatus

class FragmentPrecipitation : FragmentScreen(), View.OnLayoutChangeListener {

    /**
     * Both fields are filled by FragmentInjector in onAttach; the screen getter reads
     * rxNavigationTracker, so it cannot be used before attach.
     */
    @Inject lateinit var rxNavigationTracker: RxNavigationTracker
    @Inject lateinit var precipitationPresenter: PrecipitationPresenter

    /**
     * Set in onViewCreated; every use goes through a safe call, so an update that finds them null
     * does nothing.
     */
    private var chart: SspChart? = null
    private var intensityText: TextView? = null

    override val screen: RxNavigationTracker
        get() = rxNavigationTracker

    override val screenName: String
        get() = "pssDetail"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that any superclass code reading screen finds
        // rxNavigationTracker already set, instead of hitting an uninitialized lateinit.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_precipitation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is on the graph root rather than the chart, so the line height is
        // recomputed from the whole graph area on every layout.
        view.findViewById<View>(R.id.precip_graph_root)
            ?.addOnLayoutChangeListener(this)
        intensityText = view.findViewById(R.id.txt_intensity)

        val legendRoot: LinearLayout = view.findViewById(R.id.legend_root)

        chart = view.findViewById(R.id.chart)
        chart?.setPeriodSelectionListener { period -> onPeriodSelected(period) }

        // An ERROR status finishes the hosting activity, not only this fragment; all other
        // statuses are ignored here.
        precipitationPresenter.status.let { data ->
            data.observeNonNull(viewLifecycleOwner) { status ->
                if(status == ResourceStatus.ERROR) {
                    requireActivity().finish()
                }
            }
        }

        // Swaps the legend for the chart's region and hands the model to the chart
        precipitationPresenter.chartModel.observe(viewLifecycleOwner, Observer { model ->
            val layoutId = if(model.isEu) {
                R.layout.pss_legend_eu
            }
            else {
                R.layout.pss_legend_na
            }

            // Clearing first keeps exactly one legend; without it, each new model would append
            // another inflated legend.
            legendRoot.removeAllViews()
            legendRoot.addView(inflateLayout(layoutId, legendRoot, false))
            chart?.setModel(model)
        })
        // Each emitted column index is passed straight to the chart for highlighting.
        precipitationPresenter.columnIndex.observe(viewLifecycleOwner,
            Observer { columnIndex -> chart?.highlightColumn(columnIndex) })
        precipitationPresenter.summary.observe(viewLifecycleOwner,
            Observer { summary -> onSummaryChanged(view, summary) })
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The chart lines fill the graph area left over by the intensity label
        val labelHeight = intensityText?.let { measureHeight(it) } ?: 0
        // For example, a root spanning top 0 to bottom 600 with a 40-pixel label plus 8-pixel top
        // and bottom margins gives 600 - 56 = 544; with no label, the full 600 is used.
        val chartHeight = (bottom - top) - labelHeight
        chart?.setLineHeight(chartHeight)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the location is reloaded each time the fragment returns, before
        // the screen is reported as visible.
        loadLocationFromArguments()
        onScreenVisible()
    }

    private fun loadLocationFromArguments() {
        // The key must match the one written in newInstance; a missing or null location skips the
        // load and leaves the presenter untouched.
        val location = arguments?.getParcelable<LocationModel>("FragmentHubSspBar:locationModel") as? LocationModel
        location?.let {
            precipitationPresenter.loadLocation(it)
        }
    }

    private fun onSummaryChanged(view: View, summary: String?) {
        val summaryWrapper = view.findViewById<View>(R.id.precip_summary_wrapper)
        val summaryTextView = view.findViewById<TextView>(R.id.precip_summary_textview)

        // Null, empty or whitespace-only text hides the wrapper rather than showing an empty box.
        if (summary.isNullOrBlank()) {
            summaryWrapper.visibility = View.GONE
        }
        else {
            summaryTextView.text = summary
            summaryWrapper.visibility = View.VISIBLE
        }
    }

    private fun onPeriodSelected(period: PrecipitationPeriod) {
        // Fills the format string with the selected period's formatted time and its label.
        intensityText?.text =
                getString(R.string.ssp_intensity_format, period.formattedTime, period.label)
    }

    private fun measureHeight(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The cast requires the label's parent to be a LinearLayout; the margins are added because
        // measuredHeight excludes them.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        return view.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
    }

    companion object {
        /**
         * A null location is stored as given, and loadLocationFromArguments then skips loading.
         */
        fun newInstance(location: LocationModel?): FragmentPrecipitation {
            return FragmentPrecipitation().apply {
                arguments = Bundle().apply {
                    putParcelable("FragmentHubSspBar:locationModel", location)
                }
            }
        }
    }
}
